package com.privatra.ui.scan;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.privatra.event.EventMessage;
import com.privatra.event.ScanResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the user tabs: registers the fragment (and so the subclasses' own @Subscribe methods) on
 * EventBus while it lives and opens the scanner when the user view posts its scan action. The
 * camera result comes back as a ScanResult, which CommonApp hands to AppActionRunner; a code read
 * from a gallery picture comes back as an EventMessage and is passed on the same way.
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
        if (message.action == EventMessage.ACTION_USER_SCAN) {
            if (getContext() != null) {
                // the scanner asks for the camera permission itself
                startActivity(new Intent(getContext(), CustomCaptureActivity.class)
                        .putExtra(CustomCaptureActivity.KEY_REQUEST_ACTION, EventMessage.ACTION_USER_SCAN_RESUPT));
            }
        } else if (message.action == EventMessage.ACTION_USER_SCAN_RESUPT && message.message instanceof String) {
            EventBus.getDefault().post(new ScanResult(message.action, (String) message.message));
        }
    }
}
