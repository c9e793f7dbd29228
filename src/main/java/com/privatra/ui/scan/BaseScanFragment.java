package com.privatra.ui.scan;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.privatra.event.AppActionRunner;
import com.privatra.event.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the user tabs: registers the fragment (and so the subclasses' own @Subscribe methods) on
 * EventBus while it lives, opens the scanner when the user view posts its scan action, and hands a
 * result picked from the gallery (posted as an EventMessage by CustomCaptureActivity) to
 * AppActionRunner. Camera results come as ScanResult and are handled by CommonApp.
 */
public abstract class BaseScanFragment extends Fragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanMessage(EventMessage message) {
        if (getContext() == null) {
            return;
        }
        if (message.action == EventMessage.ACTION_USER_SCAN) {
            AppActionRunner.scan(getContext(), EventMessage.ACTION_USER_SCAN_RESUPT);
        } else if (message.action == EventMessage.ACTION_USER_SCAN_RESUPT && message.message instanceof String) {
            AppActionRunner.handlerscanresult(getContext(), message.action, (String) message.message);
        }
    }
}
