package com.privatra.ui.scripts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.privatra.autotools.R;
import com.privatra.autotools.core.widget.holder.MyScriptViewHolder;
import com.privatra.config.UserManager;
import com.privatra.launch.Backend;
import com.privatra.launch.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** A script uploaded from the upload screen lists under "my cloud scripts", where its coin cost is edited and saved. */
@RunWith(RobolectricTestRunner.class)
public class ScriptUploadActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        Backend.start();
    }

    @Test
    public void uploadedScriptListsUnderMyScripts() throws Exception {
        String name = upload();
        MyScriptViewHolder mine = mine(name);
        assertEquals(name, mine.tvname.getText().toString());
    }

    @Test
    public void editedCoinCostIsShownAndSaved() throws Exception {
        String name = upload();
        MyScriptViewHolder mine = mine(name);
        // a cost that is not a number changes nothing
        mine.tvcoin.performClick();
        ShadowLooper.idleMainLooper();
        MaterialDialog input = (MaterialDialog) ShadowDialog.getLatestDialog();
        input.getInputEditText().setText("abc");
        input.getActionButton(DialogAction.POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        mine.tvcoin.performClick();
        ShadowLooper.idleMainLooper();
        input = (MaterialDialog) ShadowDialog.getLatestDialog();
        input.getInputEditText().setText("5");
        input.getActionButton(DialogAction.POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView list = lastList;
        Screens.waitFor(() -> Screens.row(list, (MyScriptViewHolder h) -> h.tvname, name).tvcoin.getText().toString().equals("每次运行扣金币：5"));
        Screens.row(list, (MyScriptViewHolder h) -> h.tvname, name).btsave.performClick();
        // saved on the server: a fresh "my cloud scripts" screen shows the new cost
        Screens.waitFor(() -> mineQuiet(name).tvcoin.getText().toString().equals("每次运行扣金币：5"));
    }

    @Test
    public void levelThatIsNotANumberStillUploads() throws Exception {
        String name = upload("五级");
        assertEquals(name, mine(name).tvname.getText().toString());
    }

    private static RecyclerView lastList;

    private static String upload() throws Exception {
        return upload(null);
    }

    private static String upload(String level) throws Exception {
        Screens.waitForConfig();
        ScriptUploadActivity upload = Robolectric.buildActivity(ScriptUploadActivity.class).setup().get();
        UserManager users = UserManager.getInstance();
        Screens.waitFor(() -> users.getUser() != null && users.getUser().token != null);
        String name = "上传测试" + System.nanoTime();
        ((EditText) upload.findViewById(R.id.ti_name)).setText(name);
        ((EditText) upload.findViewById(R.id.ti_desc)).setText("测试&描述");
        if (level != null) ((EditText) upload.findViewById(R.id.ti_level)).setText(level);
        upload.findViewById(R.id.bt_save).performClick();
        return name;
    }

    private static MyScriptViewHolder mineQuiet(String name) {
        try {
            return mine(name);
        } catch (Throwable t) {
            return null;
        }
    }

    private static MyScriptViewHolder mine(String name) throws Exception {
        MyWebScriptActivity activity = Robolectric.buildActivity(MyWebScriptActivity.class).setup().get();
        RecyclerView list = lastList = Screens.first(activity.getWindow().getDecorView(), RecyclerView.class);
        MyScriptViewHolder[] found = new MyScriptViewHolder[1];
        for (int i = 0; i < 10 && found[0] == null; i++) {
            if (i > 0) ((MyWebScriptAdapter) list.getAdapter()).loadData();
            Screens.poll(() -> (found[0] = Screens.row(list, (MyScriptViewHolder h) -> h.tvname, name)) != null, 40);
        }
        assertTrue("not listed: " + name, found[0] != null);
        return found[0];
    }
}
