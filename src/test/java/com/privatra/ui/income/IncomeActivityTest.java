package com.privatra.ui.income;

import com.privatra.launch.Screens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.afollestad.materialdialogs.MaterialDialog;
import com.privatra.autotools.R;
import com.privatra.autotools.ui.tomoney.TomoneyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The income screen explains its rules, and "提现" follows the config's tomoneyurl route to the withdrawal screen. */
@RunWith(RobolectricTestRunner.class)
public class IncomeActivityTest {

    @Test
    public void rulesAndWithdrawal() throws Exception {
        Screens.waitForConfig();
        Screens.routeFromThisApp();
        IncomeActivity income = Robolectric.buildActivity(IncomeActivity.class).setup().get();
        assertEquals(income.getString(R.string.text_my_income), income.getSupportActionBar().getTitle().toString());
        income.findViewById(R.id.tv_income_descibe).performClick();
        MaterialDialog rules = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(income.getString(R.string.text_income_rule_content), rules.getContentView().getText().toString());

        income.findViewById(R.id.tv_tomoney).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TomoneyActivity.class.getName(), next.getComponent().getClassName());
        TomoneyActivity tomoney = Robolectric.buildActivity(TomoneyActivity.class, next).setup().get();
        assertEquals("提现", tomoney.getSupportActionBar().getTitle().toString());
    }
}
