package com.privatra.ui.cointask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privatra.autotools.R;
import com.privatra.config.AppConfigManager;
import com.privatra.launch.Screens;
import com.privatra.ui.market.ScriptMarketActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The market's sign button opens the sign screen, which lists the config's reward activities; "签到" opens the reward popup. */
@RunWith(RobolectricTestRunner.class)
public class SignActivityTest {

    @Test
    public void signScreenListsTheActivitiesAndSigns() throws Exception {
        Screens.waitForConfig();
        Screens.routeFromThisApp();
        ScriptMarketActivity market = Robolectric.buildActivity(ScriptMarketActivity.class).setup().get();
        market.findViewById(R.id.sign).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(market).getNextStartedActivity();
        if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SignActivity.class.getName(), next.getComponent().getClassName());

        SignActivity sign = Robolectric.buildActivity(SignActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = Screens.first(sign.findViewById(R.id.fl_sign_activities), RecyclerView.class);
        assertEquals(com.privatra.config.AppConfigManager.INSTANCE.getActivity().size(), list.getAdapter().getItemCount());
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(row, 0);
        assertEquals("每日签到", ((TextView) row.itemView.findViewById(R.id.tv_activity_name)).getText().toString());
        TextView state = row.itemView.findViewById(R.id.tv_activity_state);
        assertEquals("签到", state.getText().toString());
        state.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(((View) ShadowDialog.getLatestDialog().getWindow().getDecorView()).findViewById(R.id.tv_reward_fanbei) != null);
    }
}
