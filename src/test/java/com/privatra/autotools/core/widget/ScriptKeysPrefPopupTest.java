package com.privatra.autotools.core.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.privatra.autotools.R;
import com.privatra.config.bean.config.KeysItem;
import com.privatra.config.bean.config.Script;
import com.privatra.launch.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

/** The script key settings popup writes edited and added keys into Script.keys; a key without name or value is refused. */
@RunWith(RobolectricTestRunner.class)
public class ScriptKeysPrefPopupTest {

    @Test
    public void editedAndAddedKeysLandInTheScript() throws Exception {
        Screens.waitForConfig();
        Script script = new Script();
        script.setKeys(new ArrayList<>());
        script.getKeys().add(KeysItem.newStringKeysItem("city", "北京", "城市"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // as the script list's key button shows it
        new XPopup.Builder(activity).enableShowWhenAppBackground(true).asCustom(new ScriptKeysPrefPopup(activity, script)).show();
        ShadowLooper.idleMainLooper();
        View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();

        RecyclerView keys = popup.findViewById(R.id.rv_script_key_pref);
        keys.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        keys.layout(0, 0, 1080, 1920);
        ((EditText) keys.getChildAt(0).findViewById(R.id.et_key)).setText("上海");
        assertEquals("上海", script.getKeys().get(0).getValue());

        ((EditText) popup.findViewById(R.id.et_add_key)).setText("times");
        popup.findViewById(R.id.bt_add).performClick();
        assertEquals("a key without a value is refused", 1, script.getKeys().size());

        ((EditText) popup.findViewById(R.id.et_add_value)).setText("3");
        popup.findViewById(R.id.bt_add).performClick();
        assertEquals(2, script.getKeys().size());
        assertEquals("times", script.getKeys().get(1).getName());
        assertEquals("3", script.getKeys().get(1).getValue());
    }
}
