package com.privatra.ui.jsonedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.privatra.autotools.R;
import com.privatra.autotools.core.widget.jsonedit.JsonEditView;
import com.privatra.launch.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The JSON editor (route /script/jsonedit) shows a JSON file and its save writes the edit back; an edited text without file goes back to the caller. */
@RunWith(RobolectricTestRunner.class)
public class JsonEditActivityTest {

    @Test
    public void savesTheEditedJsonToItsFile() throws Exception {
        Screens.waitForConfig();
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "invite.json");
        Files.write(file.toPath(), "{\"code\":\"abc\",\"coins\":5}".getBytes(StandardCharsets.UTF_8));

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/script/jsonedit").withString("path", file.getPath()).navigation(caller);
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(JsonEditActivity.class.getName(), intent.getComponent().getClassName());

        JsonEditActivity editor = Robolectric.buildActivity(JsonEditActivity.class, intent).setup().get();
        JsonEditView view = editor.findViewById(R.id.jsonedit);
        assertEquals(5, JSON.parseObject(view.getJson()).getIntValue("coins"));

        EditText text = (EditText) ((android.view.ViewGroup) view.getChildAt(0)).getChildAt(0);
        text.setText(view.getJson().replace("5", "8"));
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        for (int i = 0; i < 400 && !editor.isFinishing(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(editor.isFinishing());
        assertEquals(8, JSON.parseObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getIntValue("coins"));
    }

    @Test
    public void contentOpenedWithoutFileGoesBackToTheCaller() throws Exception {
        Screens.waitForConfig();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/script/jsonedit").withString("content", "{\"coins\":5}").navigation(caller);
        ShadowLooper.idleMainLooper();
        JsonEditActivity editor = Robolectric.buildActivity(JsonEditActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        JsonEditView view = editor.findViewById(R.id.jsonedit);
        EditText text = (EditText) ((android.view.ViewGroup) view.getChildAt(0)).getChildAt(0);
        text.setText(view.getJson().replace("5", "8"));
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        ShadowLooper.idleMainLooper();
        assertTrue(editor.isFinishing());
        assertEquals(8, JSON.parseObject(shadowOf(editor).getResultIntent().getStringExtra("content")).getIntValue("coins"));
    }
}
