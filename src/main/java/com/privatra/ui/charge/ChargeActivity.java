package com.privatra.ui.charge;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.privatra.autotools.R;

/**
 * VIP recharge screen, opened with the extra "chargetype" (6 = VIP). Paying goes through
 * ChargePay, which answers unpaid, so the result line tells the user that nothing was bought.
 */
public class ChargeActivity extends AppCompatActivity {
    private int chargetype;
    private TextView tvResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge);
        setTitle(R.string.text_charge_title);
        chargetype = getIntent().getIntExtra("chargetype", 6);
        tvResult = findViewById(R.id.tv_charge_result);
        findViewById(R.id.bt_charge_pay).setOnClickListener(v -> ChargePay.pay(chargetype, (paid, message) -> {
            if (paid) {
                tvResult.setText(message);
            } else {
                tvResult.setText(getString(R.string.text_charge_unpaid) + "：" + message);
            }
        }));
    }
}
