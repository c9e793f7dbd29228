package com.privatra.taskbinder.bindui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privatra.autotools.R;
import com.privatra.autotools.core.auto.DeveloperAutoJs;
import com.privatra.autotools.core.room.AppDatabase;
import com.privatra.autotools.core.room.entity.HistoryUsage;
import com.privatra.autotools.core.room.entity.TaskAction;
import com.privatra.constant.FloatAction;
import com.privatra.launch.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.concurrent.TimeUnit;

/** The floating-ball switch adds the ball's overlay window (and removes it); a tap on the ball runs the script bound to 单击. A click-float row shows its interval. */
@RunWith(RobolectricTestRunner.class)
public class FloatyActionSettingViewTest {

    @Test
    public void switchShowsTheBallAndATapRunsTheBoundScript() throws Exception {
        Screens.waitForConfig();
        Application app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(true); // the user has granted the overlay permission
        DeveloperAutoJs.initInstance(app); // made by the splash screen
        FloatyActionSettingView setting = new FloatyActionSettingView(new ContextThemeWrapper(app, R.style.AppTheme));
        setting.setFloattag(TaskAction.DEFAULT_FLOAT_TAG);

        // the card opens the ball's actions; a script is bound to 单击 as the action picker stores it
        setting.performClick();
        for (int i = 0; i < 100 && setting.floatyTaskActionList == null; i++) idle();
        String script = "var tapped = " + System.nanoTime() + ";";
        for (TaskAction action : setting.floatyTaskActionList) {
            if (FloatAction.SINGLE_CLICK.getName().equals(action.name)) {
                action.setActiontype(TaskAction.TYPE_SCRIPT);
                action.setActionname("脚本");
                action.setScript(script);
                AppDatabase.getInstance().taskactionDao().update(action);
            }
        }

        setting.swfloat.performClick(); // on
        View ball = ball();
        assertNotNull("the ball's overlay window is added", ball);
        idle();
        long t = SystemClock.uptimeMillis();
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 40, 40, 0));
        ball.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 40, 40, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // past the double-click wait
        for (int i = 0; i < 200 && !ran(script); i++) idle();
        assertTrue("the bound script ran", ran(script));

        setting.swfloat.performClick(); // off
        assertNull("the overlay window is removed", ball());
    }

    @Test
    public void clickFloatRowShowsItsInterval() throws Exception {
        Screens.waitForConfig();
        ClickFloatSwitchSettingView setting = new ClickFloatSwitchSettingView(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // no click-float is stored yet: the new one that the list offers clicks every 1000 ms
        setting.aSwitch.performClick();
        RecyclerView rows = setting.recyclerView;
        for (int i = 0; i < 100 && rows.getAdapter().getItemCount() == 0; i++) idle();
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 2000);
        assertEquals("间隔时间:1000ms", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_interval)).getText().toString());
    }

    private static View ball() {
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.WINDOW_SERVICE);
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            View ball = view.findViewById(R.id.floatbutton);
            if (ball != null) return ball;
        }
        return null;
    }

    private static boolean ran(String script) {
        for (HistoryUsage usage : AppDatabase.getInstance().historyUsageDao().loadAllHistoryUsages().blockingFirst()) {
            if (script.equals(usage.getPath())) return true;
        }
        return false;
    }

    private static void idle() throws InterruptedException {
        ShadowLooper.idleMainLooper();
        Thread.sleep(25);
    }
}
