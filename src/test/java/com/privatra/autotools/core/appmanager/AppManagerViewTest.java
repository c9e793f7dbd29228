package com.privatra.autotools.core.appmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privatra.autotools.R;
import com.privatra.autotools.core.widget.ServiceRecyclerView;
import com.privatra.launch.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** "应用管理" of the developer service list lists the installed apps; the system filter narrows it; "run" launches the one shown, or asks the interval for several. */
@RunWith(RobolectricTestRunner.class)
public class AppManagerViewTest {

    @Test
    public void listsInstalledAppsFiltersAndLaunches() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Screens.waitForConfig();
        install("com.example.notes", "Notes", false);
        install("com.example.settings", "SysSettings", true);

        org.robolectric.android.controller.ActivityController<Activity> hostController = Robolectric.buildActivity(Activity.class).setup();
        Activity host = hostController.get();
        ServiceRecyclerView list = new ServiceRecyclerView(host);
        host.setContentView(list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder row = null;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h != null && text(h.itemView).contains(app.getString(R.string.text_app_manage))) row = h;
        }
        assertNotNull("no 应用管理 row", row);
        row.itemView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        dialog.getWindow().getDecorView().dispatchWindowVisibilityChanged(android.view.View.VISIBLE);
        RecyclerView apps = dialog.findViewById(R.id.list);

        // the type filter: system apps, then user apps
        dialog.findViewById(R.id.rb_user).performClick();
        Set<String> shown = waitForRows(apps, "com.example.notes", "com.example.settings");
        assertTrue(shown + " of " + apps.getAdapter().getItemCount(), shown.contains("com.example.notes") && !shown.contains("com.example.settings"));
        dialog.findViewById(R.id.rb_system).performClick();
        shown = waitForRows(apps, "com.example.settings", "com.example.notes");
        assertEquals(Collections.singleton("com.example.settings"), shown);

        // "run" with the one app shown launches it
        dialog.findViewById(R.id.tv_run).performClick();
        Intent launched = shadowOf(app).getNextStartedActivity();
        assertEquals("com.example.settings", launched.getComponent().getPackageName());

        // with several apps shown, "run" asks for the interval between their starts
        dialog.findViewById(R.id.rb_all).performClick();
        waitForRows(apps, "com.example.notes", "none");
        dialog.findViewById(R.id.tv_run).performClick();
        assertNotNull(Screens.waitForDialog("将依次启动App"));
        dialog.dismiss();
        hostController.destroy();
    }

    private static Set<String> waitForRows(RecyclerView apps, String expected, String absent) throws InterruptedException {
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < 100 && (!shown.contains(expected) || shown.contains(absent)); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            apps.measure(0, 0);
            apps.layout(0, 0, 1080, 20000);
            shown.clear();
            for (int p = 0; p < apps.getAdapter().getItemCount(); p++) {
                RecyclerView.ViewHolder h = apps.findViewHolderForAdapterPosition(p);
                if (h != null) shown.add(((TextView) h.itemView.findViewById(R.id.tv_package)).getText().toString());
            }
        }
        return shown;
    }

    private static String text(android.view.View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder sb = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) sb.append(text(g.getChildAt(i))).append('|');
        }
        return sb.toString();
    }

    private static void install(String pkg, String label, boolean system) {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = "1.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        try {
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
