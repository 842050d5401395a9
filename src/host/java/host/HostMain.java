/*
 * The start: the host example that plays Flutter's part for the three plug-ins (see FlutterHost)
 * and runs a plain text file of steps given by -Dsteps=FILE, one per line ('#' starts a comment):
 *   call CHANNEL METHOD [JSON arguments]   a method call from Dart
 *   view VIEW_TYPE [JSON parameters]       the creation of a platform view
 *   wait SECONDS                           time passing on the main thread
 *   click ID_NAME                          a tap on a view of the screen in front
 *   swipe ID_NAME X1 Y1 X2 Y2 MILLIS       GestureSimulation.simulateSwipe on that view
 *   back                                   the back key on the screen in front
 * After each step it prints the reply, the events that reached Dart, the activities started,
 * and the dialogs and toasts shown. Run under Robolectric by the README's start command.
 */
package host;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.telnono.flutter_plugin_ad.GestureSimulation;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HostMain {
    private FlutterHost host;
    private int eventsPrinted;
    private String lastDialog;
    private Toast lastToast;

    @Test
    public void run() throws IOException, JSONException {
        String steps = System.getProperty("steps");
        if (steps == null || steps.isEmpty()) {
            throw new IllegalArgumentException("give the steps file with -Dsteps=FILE");
        }
        host = new FlutterHost();
        System.out.println("host activity started; plug-ins attached");
        for (String line : Files.readAllLines(Paths.get(steps))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            try {
                step(line);
            } catch (RuntimeException e) {
                System.out.println("  throws " + e);
            }
            report();
        }
    }

    private void step(String line) throws JSONException {
        String[] words = line.split("\\s+");
        switch (words[0]) {
            case "call":
                String[] call = line.split("\\s+", 4);
                System.out.println("  " + host.call(call[1], call[2], json(call, 3)));
                break;
            case "view":
                View view = host.createView(words[1], json(line.split("\\s+", 3), 2)).getView();
                System.out.println("  view shown: " + FlutterHost.describe(view));
                break;
            case "wait":
                host.waitFor(Duration.ofMillis((long) (Double.parseDouble(words[1]) * 1000)));
                break;
            case "click":
                System.out.println("  clicked: " + target(words[1]).performClick());
                break;
            case "swipe":
                View swiped = target(words[1]);
                final int[] touches = {0};
                swiped.setOnTouchListener((v, event) -> ++touches[0] < 0);
                new GestureSimulation(swiped).simulateSwipe(Float.parseFloat(words[2]), Float.parseFloat(words[3]),
                        Float.parseFloat(words[4]), Float.parseFloat(words[5]), Long.parseLong(words[6]));
                System.out.println("  touch events delivered: " + touches[0]);
                break;
            case "back":
                host.front().onBackPressed();
                break;
            default:
                throw new IllegalArgumentException("unknown step " + words[0]);
        }
        host.settle();
    }

    private View target(String idName) {
        View view = host.findView(idName);
        if (view == null) {
            throw new IllegalArgumentException("no view " + idName + " on " + host.front().getClass().getSimpleName());
        }
        return view;
    }

    private void report() {
        Activity launched = host.launchStarted();
        if (launched != null) {
            System.out.println("  activity started: " + launched.getClass().getSimpleName() + " extras "
                    + launched.getIntent().getExtras() + " shows: "
                    + FlutterHost.describe(launched.getWindow().getDecorView()));
        }
        for (; eventsPrinted < host.events.size(); eventsPrinted++) {
            System.out.println("  event to Dart: " + host.events.get(eventsPrinted));
        }
        String dialog = FlutterHost.describeLatestDialog();
        if (dialog != null && !dialog.equals(lastDialog)) {
            System.out.println("  dialog: " + dialog);
            lastDialog = dialog;
        }
        if (ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast() != lastToast) {
            lastToast = ShadowToast.getLatestToast();
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        System.out.println("  in front: " + host.front().getClass().getSimpleName());
    }

    private static Map<String, Object> json(String[] words, int index) throws JSONException {
        return words.length > index ? toMap(new JSONObject(words[index])) : null;
    }

    private static Map<String, Object> toMap(JSONObject object) throws JSONException {
        Map<String, Object> map = new HashMap<>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, object.get(key));
        }
        return map;
    }
}
