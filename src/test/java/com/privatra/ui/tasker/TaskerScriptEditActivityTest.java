package com.privatra.ui.tasker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.privatra.autotools.R;
import com.privatra.launch.Screens;
import com.privatra.ui.edit.EditorView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** The Tasker editor shows the given script without run and save, and returns the edited text. */
@RunWith(RobolectricTestRunner.class)
public class TaskerScriptEditActivityTest {

    @Test
    public void returnsTheEditedText() throws Exception {
        Screens.waitForConfig();
        Activity plugin = Robolectric.buildActivity(Activity.class).setup().get();
        TaskerScriptEditActivity.edit(plugin, "task", "summary", "log('a');");
        ShadowActivity.IntentForResult started = shadowOf(plugin).getNextStartedActivityForResult();
        assertEquals(TaskerScriptEditActivity.REQUEST_CODE, started.requestCode);

        TaskerScriptEditActivity editor = Robolectric.buildActivity(TaskerScriptEditActivity.class, started.intent).setup().get();
        ShadowLooper.idleMainLooper();
        EditorView view = editor.findViewById(R.id.editor_view);
        assertEquals("log('a');", view.getEditor().getText());
        assertEquals(View.GONE, view.findViewById(R.id.run).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.save).getVisibility());

        view.getEditor().setText("log('b');");
        editor.finish();
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        Intent result = shadowOf(editor).getResultIntent();
        assertEquals("log('b');", result.getStringExtra("content"));
    }
}
