/*
 * Hosts a reward-script run screen: the fragment inflates its layout, then in onViewCreated finds
 * the run view and titles it with the app name. Each time the fragment pauses, it asks the shared
 * reward data provider to save the run configuration that provider holds.
 */
package com.privatra.autotools.ui.rewardapp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.privatra.autotools.R;
import com.privatra.autotools.core.provide.RewardAppDataProvide;
import com.privatra.autotools.core.widget.RewardScriptRunView;
import com.privatra.utils.AppUtils;

public class RewardAppRunFragment extends Fragment {

    RewardScriptRunView rewardScriptRunView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rewardapprun, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initview();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saving here rather than in onDestroy means the save happens every time the screen leaves
        // the foreground.
        RewardAppDataProvide.getInstance().saveRunConfig();
    }

    private void initview() {
        // getView() is non-null only after onCreateView has returned, which is why initview runs
        // from onViewCreated.
        rewardScriptRunView = getView().findViewById(R.id.rewardscriptrunview);
        rewardScriptRunView.setTitle(AppUtils.getAppName());
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
