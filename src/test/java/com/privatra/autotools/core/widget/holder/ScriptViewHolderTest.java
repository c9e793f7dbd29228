package com.privatra.autotools.core.widget.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.privatra.autotools.R;
import com.privatra.autotools.core.script.SimpleScriptItemListener;
import com.privatra.autotools.core.widget.ScriptPageView;
import com.privatra.config.bean.config.Script;
import com.privatra.constant.Pref;
import com.privatra.launch.Backend;
import com.privatra.launch.Screens;
import com.privatra.ui.market.ScriptMarketActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** A market script's download and run buttons; the download and run passwords stay in force. */
@RunWith(RobolectricTestRunner.class)
public class ScriptViewHolderTest {

    @BeforeClass
    public static void server() throws Exception {
        Backend.start();
    }

    @Test
    public void downloadSavesAsksBeforeOverwritingAndRunRuns() throws Exception {
        Screens.waitForConfig();
        ScriptMarketActivity market = Robolectric.buildActivity(ScriptMarketActivity.class).setup().get();
        // the user has watched a rewarded video in the last minutes: no ad before downloading (running asks for one)
        Pref.recordTime("lastrewarddownload");
        ScriptPageView[] page = new ScriptPageView[1];
        Screens.waitFor(() -> (page[0] = Screens.first(market.getWindow().getDecorView(), ScriptPageView.class)) != null && page[0].recyclerView.getAdapter().getItemCount() > 0);
        ScriptViewHolder hello = Screens.rowOf(page[0].recyclerView, (ScriptViewHolder h) -> h.tv_title, "你好世界");

        File dir = new File(Pref.getScriptDirPath());
        dir.mkdirs();
        hello.it_download.performClick();
        choose();
        Screens.waitFor(() -> dir.listFiles().length == 1);
        File saved = dir.listFiles()[0];
        Screens.waitFor(() -> read(saved).contains("你好，世界"));

        // a second download asks before it overwrites
        Files.write(saved.toPath(), "old".getBytes(StandardCharsets.UTF_8));
        hello.it_download.performClick();
        choose();
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(market.getString(R.string.confirm_overwrite_file), ask.getContentView().getText().toString());
        ask.getActionButton(DialogAction.POSITIVE).performClick();
        Screens.waitFor(() -> read(saved).contains("你好，世界"));

        // run: the script runs
        hello.it_run.performClick();
        Screens.waitFor(() -> toastText() != null && !toastText().startsWith("文件已保存"));
        assertEquals("你好，世界", toastText());
    }

    @Test
    public void passwordsAreEnforced() throws Exception {
        Screens.waitForConfig();
        ScriptMarketActivity market = Robolectric.buildActivity(ScriptMarketActivity.class).setup().get();
        Pref.recordTime("lastrewardadvice");
        List<String> results = new ArrayList<>();
        SimpleScriptItemListener listener = new SimpleScriptItemListener(market, 0, (ok, msg) -> results.add(msg));
        Script locked = JSON.parseObject("{\"name\":\"加密\",\"path\":\"http://127.0.0.1:8765/script/s1/locked.js\",\"password\":\"pw\",\"scriptapi\":1}", Script.class);
        // a download password: only a notice, no save dialog
        listener.dowonload(locked);
        ShadowLooper.idleMainLooper();
        MaterialDialog notice = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(market.getString(R.string.script_encode_line_authore), notice.getContentView().getText().toString());
        notice.dismiss();

        // a run password: a wrong one runs nothing, the right one runs the script
        Script coded = JSON.parseObject("{\"name\":\"口令\",\"code\":\"1234\",\"scriptapi\":1,\"type\":7}", Script.class);
        listener.payScriptWithRun(coded);
        enterPassword("0000");
        assertEquals(List.of(), results);
        listener.payScriptWithRun(coded);
        enterPassword("1234");
        assertEquals(List.of("runsuccee"), results);

        // a script for a newer app (scriptapi above 32) is refused before any password
        Script newer = JSON.parseObject("{\"name\":\"新版\",\"code\":\"1234\",\"scriptapi\":33}", Script.class);
        listener.payScriptWithRun(newer);
        ShadowLooper.idleMainLooper();
        MaterialDialog refused = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(refused.getContentView().getText().toString().contains("请先升级应用"));
    }

    private static void enterPassword(String pw) {
        ShadowLooper.idleMainLooper();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        EditText input = dialog.getInputEditText();
        input.setText(pw);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** the save-folder chooser: keep the scripts folder it opens in */
    private static void choose() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(chooser.isShowing());
        chooser.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        List<TextView> texts = new ArrayList<>();
        collect(toast.getView(), texts);
        return texts.isEmpty() ? null : texts.get(0).getText().toString();
    }

    private static void collect(View v, List<TextView> out) {
        if (v instanceof TextView) out.add((TextView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    private static String read(File f) {
        try {
            return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
