/*
 * Screen that hosts the shared-tag list and a label counting the user's local tags; tapping the
 * label opens the local tags. The count is read from Pref once in onCreate and shown on each
 * onResume. It is later updated from TagItemEvent messages received through EventBus while the
 * screen exists. Registering in onCreate is paired with unregistering in onDestroy.
 */
package com.privatra.ui.scripts;

import android.os.Bundle;
import android.widget.TextView;

import com.privatra.autotools.R;
import com.privatra.config.bean.config.TagItem;
import com.privatra.constant.Pref;
import com.privatra.constant.TagItemEvent;
import com.privatra.event.AppActionRunner;
import com.privatra.ui.BaseActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebTagListActivity extends BaseActivity {
    WebScriptTagManagerView scriptTagManagerView;
    TextView tagstate;
    List<TagItem> localtags;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_webtaglist);
        setToolbarTitle(getString(R.string.share_tags));

        tagstate = findViewById(R.id.tv_tagstate);

        tagstate.setOnClickListener(v -> {
            AppActionRunner.showLocalTags(this);
        });

        scriptTagManagerView = findViewById(R.id.webscripttagmanager);
        // Starts the shared-tag fetch or cache read; rows appear once it completes.
        scriptTagManagerView.loadData();

        localtags = Pref.getLocalSelfTags();
    }

    @Override
    protected void onResume() {
        super.onResume();
        showLocalTagsState(localtags);
    }

    public void showLocalTagsState(List<TagItem> tags) {
        String statefmt = getString(R.string.text_tag_localstate);
        // Having no stored local tags is shown as a count of zero.
        if(tags == null){
            tagstate.setText(String.format(statefmt, 0));
            return;
        }
        tagstate.setText(String.format(statefmt, tags.size()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveTagItemChange(TagItemEvent event){
        // Keeps the new list so that a later onResume shows this count instead of the one read in
        // onCreate.
        localtags = event.datas;
        String statefmt = getString(R.string.text_tag_localstate);
        tagstate.setText(String.format(statefmt, localtags.size()));
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
