/*
 * Replays a straight-line swipe on one view. It dispatches a down event at the start point, a move
 * event every 16 ms of the duration, and an up event at the end point timed at start plus
 * duration.
 */
package com.telnono.flutter_plugin_ad;

import android.view.MotionEvent;
import android.view.View;

public class GestureSimulation {

    private View view;

    public GestureSimulation(View view) {
        this.view = view;
    }

    public void simulateSwipe(float startX, float startY, float endX, float endY, long duration) {
        long startTime = System.currentTimeMillis();
        long endTime = startTime + duration;

        // 创建起始滑动事件
        MotionEvent startEvent = MotionEvent.obtain(startTime, startTime, MotionEvent.ACTION_DOWN, startX, startY, 0);
        view.dispatchTouchEvent(startEvent);

        // 创建滑动事件序列
        for (long i =0; i < duration; i += 16) {
            // i / duration as a float, e.g. duration 320 and i 160 give 0.5, so points are spread
            // evenly along the line. The last move lands one step short of the end, and the up
            // event covers the rest.
            float fraction = (float) i / duration;
            float x = startX + (endX - startX) * fraction;
            float y = startY + (endY - startY) * fraction;
            MotionEvent moveEvent = MotionEvent.obtain(startTime + i, startTime + i, MotionEvent.ACTION_MOVE, x, y, 0);
            view.dispatchTouchEvent(moveEvent);
            // Each move event is recycled right after dispatch; the start and end events are
            // recycled once the whole gesture has been sent.
            moveEvent.recycle();
        }

        // 创建结束滑动事件
        MotionEvent endEvent = MotionEvent.obtain(endTime, endTime, MotionEvent.ACTION_UP, endX, endY, 0);
        view.dispatchTouchEvent(endEvent);

        startEvent.recycle();
        endEvent.recycle();
    }
}
