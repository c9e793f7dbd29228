package com.privatra.ui.explorer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privatra.autotools.R;
import com.privatra.constant.Pref;
import com.privatra.launch.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The "本地" tab's explorer lists the groups (folders) under the script root and creates, renames and deletes them. */
@RunWith(RobolectricTestRunner.class)
public class ScriptExplorerViewTest {

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(30);
        }
    }

    private static List<String> texts(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null && name.getVisibility() == View.VISIBLE) out.add(name.getText().toString());
        }
        return out;
    }

    /** types the text into the latest input popup and confirms it */
    private static void answer(String text) throws InterruptedException {
        settle();
        View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Screens.first(popup, EditText.class).setText(text);
        Screens.firstText(popup, "确定").performClick();
        settle();
    }

    private static View child(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.tv_name);
            if (t != null && t.getText().toString().equals(name)) return t;
        }
        return null;
    }

    /** the "本地" tab's fragment shows the explorer as its view */
    private static ScriptExplorerView showExplorer() throws InterruptedException {
        org.robolectric.android.controller.ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        Activity activity = controller.get();
        ScriptExplorerView explorer = new ScriptExplorerView(activity);
        activity.setContentView(explorer);
        controller.start().resume().visible();
        explorer.dispatchWindowVisibilityChanged(View.VISIBLE); // the system shows the window (Robolectric leaves it GONE)
        settle();
        return explorer;
    }

    @Test
    public void fileRowsOpenNoFolderAndRefreshAddsSubfoldersOnce() throws Exception {
        Screens.waitForConfig();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File root = new File(Pref.getScriptDirPath());
        assertTrue(new File(root, "alpha/sub").mkdirs());
        assertTrue(new File(root, "alpha/sub/c.js").createNewFile());
        assertTrue(new File(root, "beta").mkdirs());
        assertTrue(new File(root, "beta/w.js").createNewFile());

        ScriptExplorerView explorer = showExplorer();
        RecyclerView groups = explorer.findViewById(R.id.rv_dir);
        RecyclerView files = explorer.findViewById(R.id.rv_file);

        // the row that showed the folder "sub" now shows the file w.js: tapping it opens nothing
        child(groups, "alpha").performClick();
        settle();
        assertEquals(List.of("sub"), texts(files));
        child(groups, "beta").performClick();
        settle();
        assertEquals(List.of("w.js"), texts(files));
        child(files, "w.js").performClick();
        settle();
        assertEquals(List.of("w.js"), texts(files));

        // pulled twice in the group "alpha", the group bar shows its subfolder once
        child(groups, "alpha").performClick();
        settle();
        com.scwang.smart.refresh.layout.SmartRefreshLayout refresh = explorer.findViewById(R.id.refreshLayout);
        for (int pull = 0; pull < 2; pull++) {
            explorer.onRefresh(refresh); // what the layout calls when pulled down
            settle();
        }
        assertEquals(1, texts(groups).stream().filter("sub"::equals).count());
    }

    @Test
    public void listsGroupsAndCreatesRenamesAndDeletesThem() throws Exception {
        Screens.waitForConfig();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File root = new File(Pref.getScriptDirPath());
        assertTrue(new File(root, "daily").mkdirs());
        assertTrue(new File(root, "daily/a.js").createNewFile());

        ScriptExplorerView explorer = showExplorer();
        RecyclerView groups = explorer.findViewById(R.id.rv_dir);
        RecyclerView files = explorer.findViewById(R.id.rv_file);
        assertEquals(List.of("daily"), texts(groups));
        child(groups, "daily").performClick();
        settle();
        assertTrue(texts(files).contains("a.js"));

        groups.getChildAt(0).findViewById(R.id.im_add).performClick();
        answer("work");
        assertTrue(new File(root, "work").isDirectory());
        assertTrue(texts(groups).contains("work"));

        child(groups, "daily").performLongClick();
        settle();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.rename).performClick();
        answer("");
        assertTrue("an empty name is refused", new File(root, "daily").isDirectory());

        child(groups, "daily").performLongClick();
        settle();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.rename).performClick();
        answer("weekly");
        assertFalse(new File(root, "daily").exists());
        assertTrue(new File(root, "weekly/a.js").isFile());

        assertTrue(new File(root, "work/b.js").createNewFile());
        child(groups, "work").performLongClick();
        settle();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.delete).performClick();
        settle();
        ((com.afollestad.materialdialogs.MaterialDialog) ShadowDialog.getLatestDialog())
                .getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        settle();
        assertArrayEquals(new String[0], new File(root, "work").list());
    }
}
