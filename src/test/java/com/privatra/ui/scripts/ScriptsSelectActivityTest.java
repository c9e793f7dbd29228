package com.privatra.ui.scripts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privatra.autotools.R;
import com.privatra.config.bean.config.Script;
import com.privatra.launch.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The script choice offered for a spoken search shows a check only on the script that was checked, however far the list scrolls. */
@RunWith(RobolectricTestRunner.class)
public class ScriptsSelectActivityTest {

    @Test
    public void checkStaysWithItsScriptWhileScrolling() throws Exception {
        Screens.waitForConfig();
        Screens.routeFromThisApp();
        List<Script> found = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            Script script = new Script();
            script.setName("script" + i);
            found.add(script);
        }
        ScriptsSelectActivity.showScriptsSelect(found);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ScriptsSelectActivity screen = Robolectric.buildActivity(ScriptsSelectActivity.class, open).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_data);
        layout(list);
        ((CheckBox) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_select)).performClick();

        List<String> checked = new ArrayList<>();
        for (int step = 0; step < 60; step++) {
            list.scrollBy(0, step < 30 ? 100 : -100);
            layout(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (((CheckBox) row.findViewById(R.id.cb_select)).isChecked()) {
                    String name = ((TextView) row.findViewById(R.id.name)).getText().toString();
                    if (!checked.contains(name)) checked.add(name);
                }
            }
        }
        assertEquals(List.of("script0"), checked);
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 600);
    }
}
