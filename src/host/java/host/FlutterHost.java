/*
 * The host example's engine part: plays what the Flutter engine and Android do for the plug-ins,
 * and no more. It starts a host FragmentActivity, attaches the three real plug-ins through the
 * Flutter stand-in's binding, listens on the ad event channel as Dart would, sends method calls,
 * creates platform views from the registered factories and adds them to the screen, and starts
 * the activities that the plug-ins ask for. Runs under Robolectric.
 */
package host;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.norvalor.flutter_sy_plugin.FlutterSyPlugin;
import com.norvalor.flutter_xuanshang_plugin.FlutterXuanshangPlugin;
import com.telnono.flutter_plugin_ad.FlutterPluginAdPlugin;

import io.flutter.embedding.engine.dart.DartMessenger;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;
import io.flutter.plugin.platform.PlatformViewRegistryImpl;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

public class FlutterHost {
    public final FragmentActivity hostActivity;
    /** Events that reached Dart on the ad event channel, in order. */
    public final List<Object> events = new ArrayList<>();
    private final List<Activity> started = new ArrayList<>();
    private final List<PluginRegistry.ActivityResultListener> resultListeners = new ArrayList<>();
    private final DartMessenger dart;
    private final PlatformViewRegistryImpl registry = new PlatformViewRegistryImpl();
    private int nextViewId;

    public FlutterHost() {
        hostActivity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DartMessenger platform = new DartMessenger();
        dart = new DartMessenger(platform);
        FlutterPlugin.FlutterPluginBinding binding = new FlutterPlugin.FlutterPluginBinding(
                hostActivity.getApplicationContext(), platform, registry);
        FlutterPlugin[] plugins = {new FlutterSyPlugin(), new FlutterXuanshangPlugin(), new FlutterPluginAdPlugin()};
        ActivityPluginBinding activityBinding = new ActivityPluginBinding() {
            @Override
            public Activity getActivity() {
                return hostActivity;
            }

            @Override
            public void addActivityResultListener(PluginRegistry.ActivityResultListener listener) {
                resultListeners.add(listener);
            }

            @Override
            public void removeActivityResultListener(PluginRegistry.ActivityResultListener listener) {
                resultListeners.remove(listener);
            }
        };
        for (FlutterPlugin plugin : plugins) {
            plugin.onAttachedToEngine(binding);
            ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
        }
        dart.setMessageHandler(FlutterPluginAdPlugin.EVENT_CHANNEL, (event, reply) -> events.add(event));
        dart.send(FlutterPluginAdPlugin.EVENT_CHANNEL, new MethodCall("listen", null), null);
    }

    /** Sends a method call as Dart does and gives its reply: "success ...", "error ..." or "notImplemented". */
    public String call(String channel, String method, Map<String, Object> arguments) {
        final String[] reply = {"no reply"};
        new MethodChannel(dart, channel).invokeMethod(method, arguments, new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                reply[0] = "success " + result;
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                reply[0] = "error " + errorCode + " " + errorMessage;
            }

            @Override
            public void notImplemented() {
                reply[0] = "notImplemented";
            }
        });
        settle();
        return reply[0];
    }

    /** Creates a platform view of a registered type and shows it on the host screen, as Flutter does. */
    public PlatformView createView(String viewType, Map<String, Object> params) {
        PlatformViewFactory factory = registry.getFactory(viewType);
        if (factory == null) {
            throw new IllegalArgumentException("no factory registered for view type " + viewType);
        }
        PlatformView view = factory.create(hostActivity, nextViewId++, params);
        hostActivity.addContentView(view.getView(), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        settle();
        return view;
    }

    /** Starts, as Android does, the next activity that was asked for; null when there is none. */
    public ActivityController<? extends Activity> launchNext() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            started.add(controller.get());
            settle();
            return controller;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Ends the activity that the host activity started for a result, as Android does, and hands
     * its result to the plug-ins' listeners until one takes it, as Flutter does.
     */
    public void answerStartedForResult(int resultCode, Intent data) {
        ShadowActivity.IntentForResult request = shadowOf(hostActivity).getNextStartedActivityForResult();
        for (PluginRegistry.ActivityResultListener listener : new ArrayList<>(resultListeners)) {
            if (listener.onActivityResult(request.requestCode, resultCode, data)) {
                break;
            }
        }
        settle();
    }

    /** Starts all activities that were asked for; gives the last one or null. */
    public Activity launchStarted() {
        Activity last = null;
        for (ActivityController<? extends Activity> c; (c = launchNext()) != null; ) {
            last = c.get();
        }
        return last;
    }

    /** The activity in front: the last started one that is not finishing, else the host. */
    public Activity front() {
        for (int i = started.size() - 1; i >= 0; i--) {
            if (!started.get(i).isFinishing()) {
                return started.get(i);
            }
        }
        return hostActivity;
    }

    /** Lets the main thread run what is due after the given time. */
    public void waitFor(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public View findView(String idName) {
        Activity activity = front();
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        return id == 0 ? null : activity.findViewById(id);
    }

    /** Named arguments, as Dart sends them: key, value, key, value... */
    public static Map<String, Object> args(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** The texts (and web addresses) that a view tree shows, for printing and checking. */
    public static String describe(View view) {
        if (view instanceof WebView) {
            return "web page " + ((WebView) view).getUrl();
        }
        if (view instanceof TextView) {
            return String.valueOf(((TextView) view).getText());
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String text = describe(group.getChildAt(i));
                if (!text.isEmpty()) {
                    texts.append(texts.length() == 0 ? "" : " | ").append(text);
                }
            }
        }
        return texts.toString();
    }

    public static String describeLatestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : describe(dialog.getWindow().getDecorView());
    }
}
