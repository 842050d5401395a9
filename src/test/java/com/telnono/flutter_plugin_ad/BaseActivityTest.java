/*
 * Checks two helpers: BaseActivity, whose subclasses give a layout id and an initView step, and
 * GestureSimulation, which replays a swipe on a view as touch events that the test records.
 */
package com.telnono.flutter_plugin_ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    public static class TitledActivity extends BaseActivity {
        @Override
        public int getLayoutId() {
            // include_title holds the tv_title and iv_back views that initTitle fills and wires.
            return R.layout.include_title;
        }

        @Override
        public void initView() {
            initTitle("Rewards");
        }
    }

    @Test
    public void titleBarShowsTheTitleAndItsBackIconCloses() {
        TitledActivity activity = Robolectric.buildActivity(TitledActivity.class).setup().get();
        assertEquals("Rewards", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void simulatedSwipeGoesDownAlongTheLineAndUpAtTheEnd() {
        View view = new View(RuntimeEnvironment.getApplication());
        List<float[]> touches = new ArrayList<>();
        // Records action, x and y of each event; add returns true, so the listener reports every
        // event as handled.
        view.setOnTouchListener((v, event) -> touches.add(new float[]{event.getAction(), event.getX(), event.getY()}));
        new GestureSimulation(view).simulateSwipe(0, 0, 100, 200, 160);
        // Twelve events from down to up; index 6 is a move halfway along the line from (0, 0) to
        // (100, 200), at (50, 100).
        assertEquals(12, touches.size());
        assertEquals(MotionEvent.ACTION_DOWN, (int) touches.get(0)[0]);
        float[] middle = touches.get(6);
        assertEquals(MotionEvent.ACTION_MOVE, (int) middle[0]);
        assertEquals(50f, middle[1], 0.01f);
        assertEquals(100f, middle[2], 0.01f);
        float[] up = touches.get(11);
        assertEquals(MotionEvent.ACTION_UP, (int) up[0]);
        assertEquals(200f, up[2], 0.01f);
    }
}
