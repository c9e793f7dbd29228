package com.privatra.ui.open;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.privatra.autotools.R;
import com.privatra.launch.Screens;
import com.privatra.ui.edit.EditActivity;
import com.privatra.ui.edit.EditorView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** A .js file opened from another app shows in the editor, and save writes the edit back. */
@RunWith(RobolectricTestRunner.class)
public class EditIntentActivityTest {

    @Test
    public void viewIntentOpensTheEditorAndSaveWritesBack() throws Exception {
        Screens.waitForConfig();
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "shared.js");
        Files.write(file.toPath(), "log('old');".getBytes(StandardCharsets.UTF_8));

        EditIntentActivity open = Robolectric.buildActivity(EditIntentActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.fromFile(file))).setup().get();
        Intent next = shadowOf(open).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), next.getComponent().getClassName());

        EditActivity edit = Robolectric.buildActivity(EditActivity.class, next).setup().get();
        EditorView editor = edit.findViewById(R.id.editor_view);
        for (int i = 0; i < 400 && !"log('old');".equals(editor.getEditor().getText()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals("log('old');", editor.getEditor().getText());
        assertEquals("shared.js", editor.getName());

        editor.getEditor().setText("log('new');");
        editor.findViewById(R.id.save).performClick();
        for (int i = 0; i < 400 && editor.isTextChanged(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals("log('new');", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }
}
