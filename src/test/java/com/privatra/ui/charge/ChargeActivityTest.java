package com.privatra.ui.charge;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.privatra.autotools.R;
import com.privatra.launch.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The VIP charge screen reports that nothing was paid (no payment provider). */
@RunWith(RobolectricTestRunner.class)
public class ChargeActivityTest {

    @Test
    public void payingReportsUnpaid() throws Exception {
        Screens.waitForConfig();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChargeActivity.class).putExtra("chargetype", 6);
        ChargeActivity charge = Robolectric.buildActivity(ChargeActivity.class, intent).setup().get();
        charge.findViewById(R.id.bt_charge_pay).performClick();
        assertEquals(charge.getString(R.string.text_charge_unpaid) + "：支付服务不可用",
                ((TextView) charge.findViewById(R.id.tv_charge_result)).getText().toString());
    }
}
