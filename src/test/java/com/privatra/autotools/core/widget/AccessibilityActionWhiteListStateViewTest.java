package com.privatra.autotools.core.widget;

import com.privatra.launch.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privatra.autotools.R;
import com.privatra.constant.Pref;
import com.privatra.ui.rule.RuleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The whitelist row keeps its switch in the preferences; the rule row's settings open the rules screen. */
@RunWith(RobolectricTestRunner.class)
public class AccessibilityActionWhiteListStateViewTest {

    @Test
    public void whitelistSwitchIsStoredAndRuleSettingsOpenTheRulesScreen() throws Exception {
        Screens.waitForConfig();
        Screens.routeFromThisApp();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout page = new LinearLayout(host);
        page.setOrientation(LinearLayout.VERTICAL);
        AccessibilityActionWhiteListStateView white = new AccessibilityActionWhiteListStateView(host);
        RuleActionSettingStateView rule = new RuleActionSettingStateView(host);
        page.addView(white);
        page.addView(rule);
        host.setContentView(page);
        ShadowLooper.idleMainLooper();

        CompoundButton sw = white.findViewById(R.id.sw_button);
        assertEquals(host.getString(R.string.title_accessibilitactionwhite), ((TextView) white.findViewById(R.id.tv_title)).getText().toString());
        assertFalse(sw.isChecked());
        sw.performClick();
        assertTrue(Pref.isAccessibilityWhite());
        // shown again later: the row reads the stored state
        AccessibilityActionWhiteListStateView again = new AccessibilityActionWhiteListStateView(host);
        page.addView(again);
        ShadowLooper.idleMainLooper();
        assertTrue(((CompoundButton) again.findViewById(R.id.sw_button)).isChecked());
        sw.performClick();
        assertFalse(Pref.isAccessibilityWhite());

        // the rule row's switch keeps no state; its settings open the rules screen by route
        CompoundButton ruleSwitch = rule.findViewById(R.id.sw_button);
        assertFalse(ruleSwitch.isChecked());
        rule.findViewById(R.id.im_setting).performClick();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(RuleActivity.class.getName(), next.getComponent().getClassName());
    }
}
