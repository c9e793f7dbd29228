package com.privatra.taskbinder.runner;

import android.accessibilityservice.GestureDescription;
import android.graphics.Path;
import android.os.Build;

import com.privatra.automator.accessibility.AccessibilityService;
import com.privatra.autotools.core.accessibility.AccessibilityServiceTool;
import com.privatra.autotools.core.room.entity.TaskAction;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Runs the accessibility actions (type 3), the click floats: taps at a screen point through the
 * accessibility service. params are [interval ms, x, y, count]; "无限点击" taps until stopped.
 * A running click is paused, resumed and stopped by the action's tag.
 */
public class AutomatorActionRunner implements TaskActionRunner {

    private static final String NO_TAG = "";

    private static class ClickState {
        volatile boolean paused;
        volatile boolean stopped;
    }

    private final Map<String, ClickState> mRunning = new ConcurrentHashMap<>();

    @Override
    public boolean run(TaskAction taskAction) {
        if (taskAction.actionname == null || taskAction.getParams() == null || taskAction.getParams().size() < 3) {
            return false;
        }
        long interval = Long.parseLong(taskAction.getParams().get(0).trim());
        float x = Float.parseFloat(taskAction.getParams().get(1).trim());
        float y = Float.parseFloat(taskAction.getParams().get(2).trim());
        boolean endless = taskAction.actionname.equals("无限点击");
        int count = endless || taskAction.getParams().size() < 4 ? 1 : Integer.parseInt(taskAction.getParams().get(3).trim());

        String tag = taskAction.tag == null ? NO_TAG : taskAction.tag;
        ClickState state = new ClickState();
        ClickState previous = mRunning.put(tag, state);
        if (previous != null) {
            previous.stopped = true;
        }
        AccessibilityServiceTool.waitForAccessibilityServiceEnabled();
        try {
            for (int i = 0; (endless || i < count) && !state.stopped; ) {
                if (!state.paused) {
                    AccessibilityService service = AccessibilityService.Companion.getAccessibilityService();
                    if (service == null || !tap(service, x, y)) {
                        return false;
                    }
                    i++;
                }
                Thread.sleep(Math.max(interval, 10));
            }
        } catch (InterruptedException e) {
            return false;
        } finally {
            mRunning.remove(tag, state);
        }
        return true;
    }

    private boolean tap(AccessibilityService service, float x, float y) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return false;
        }
        Path path = new Path();
        path.moveTo(x, y);
        GestureDescription gesture = new GestureDescription.Builder()
                .addStroke(new GestureDescription.StrokeDescription(path, 0, 50))
                .build();
        return service.dispatchGesture(gesture, null, null);
    }

    @Override
    public int getType() {
        return 3;
    }

    @Override
    public void pauseTag(String tag) {
        ClickState state = mRunning.get(tag == null ? NO_TAG : tag);
        if (state != null) {
            state.paused = true;
        }
    }

    @Override
    public void resume(String tag) {
        ClickState state = mRunning.get(tag == null ? NO_TAG : tag);
        if (state != null) {
            state.paused = false;
        }
    }

    @Override
    public void stop() {
        for (ClickState state : mRunning.values()) {
            state.stopped = true;
        }
    }

    @Override
    public void stopTag(String tag) {
        ClickState state = mRunning.get(tag == null ? NO_TAG : tag);
        if (state != null) {
            state.stopped = true;
        }
    }
}
