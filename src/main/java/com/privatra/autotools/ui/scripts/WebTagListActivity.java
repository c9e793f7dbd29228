/*
 * An activity that shows the shared tag list, with a line of text giving the number of locally
 * saved tags. It registers with EventBus in onCreate and unregisters in onDestroy. Meanwhile, each
 * TagItemEvent delivered on the main thread refreshes the count from the event's list. Tapping the
 * count opens a popup anchored to it that holds a LocalTagConfigView.
 */
package com.privatra.autotools.ui.scripts;

import android.os.Bundle;
import android.widget.TextView;

import com.privatra.autotools.Pref;
import com.privatra.autotools.R;
import com.privatra.autotools.core.dialog.xpopup.EmptyCenterPopupView;
import com.privatra.autotools.core.widget.LocalTagConfigView;
import com.privatra.config.bean.config.TagItem;
import com.privatra.constant.TagItemEvent;
import com.privatra.ui.base.BaseActivity;
import com.lxj.xpopup.XPopup;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 云端口令
 */
public class WebTagListActivity extends BaseActivity {
    WebScriptTagManagerView scriptTagManagerView;
    TextView tagstate;
    List<TagItem> localtags;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the views exist; events are only delivered later on the main thread,
        // after onCreate has set them up.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_webtaglist);
        setToolbarTitle("共享工具源");
        tagstate = findViewById(R.id.tv_tagstate);
        tagstate.setOnClickListener(v->showLocalTags());
        scriptTagManagerView = findViewById(R.id.webscripttagmanager);
        // The shared list stays empty until this call starts its query.
        scriptTagManagerView.loadData();
        showLocalTagsState(null);
    }

    /**
     * A null argument rereads the list from Pref.getLocalSelfTags; otherwise the given list
     * replaces the cached one.
     */
    private void showLocalTagsState(List<TagItem> tagItems) {
        if (tagItems == null) {
            localtags = Pref.getLocalSelfTags();
        } else {
            localtags = tagItems;
        }
        // A null list shows a count of 0.
        if (localtags != null) {
            tagstate.setText(String.format(getString(R.string.text_tag_localstate),localtags.size()));
        } else {
            tagstate.setText(String.format(getString(R.string.text_tag_localstate),0));

        }

    }

    private void showLocalTags() {
        final EmptyCenterPopupView popupView = new EmptyCenterPopupView(this);
        LocalTagConfigView logView = new LocalTagConfigView(this);
        popupView.addRootView(logView);
        new XPopup.Builder(this)
                .atView(tagstate)
                .asCustom(popupView)
                .show();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveTagItemChange(TagItemEvent event) {
        // The event's list may be null, in which case the count is reread from Pref.
        showLocalTagsState(event.datas);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
