/*
 * Hosts two fragment tabs, an editing one and a playback one, and switches between them when
 * EventBus messages arrive. onCreate registers with EventBus before building the tabs, and
 * onDestroy clears the tabs and unregisters, so the subscription lasts as long as the activity.
 * Key presses go first to the playback fragment when it is the current tab and fall back to
 * default handling otherwise.
 */
package com.privatra.ui.media;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTabHost;

import com.privatra.autotools.R;
import com.privatra.event.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoEditActivity extends AppCompatActivity implements View.OnClickListener {

  private static final String TAG = "VideoEditActivity";
  /**
   * Tab labels; index i pairs with mFragment[i], and initTabHost takes its tab count from this
   * array, so both arrays must keep the same length.
   */
  private String[] homeTabTexts = new String[] {"剪辑","播放"};

  private Class[] mFragment = new Class[] {VideoEditFragment.class,PlayFragment.class};

  private FragmentTabHost myTabhost;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_videoedit);
    EventBus.getDefault().register(this);

    initTabHost();
  }


  private void initTabHost() {
    myTabhost =findViewById(android.R.id.tabhost);
    // setup must come before any addTab call, since it tells the host which fragment manager and
    // container to use.
    myTabhost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
    myTabhost.getTabWidget().setDividerDrawable(null);
    for (int i = 0; i < homeTabTexts.length ; i++) {
      // Each tab's tag is its index as a string, "0" or "1"; onKeyDown looks the current fragment
      // up by this tag.
      TabHost.TabSpec mTabSpec = myTabhost.newTabSpec("" + i).setIndicator(getHomeTabItem(i));
      myTabhost.addTab(mTabSpec, mFragment[i], null);
    }
  }


  private View getHomeTabItem(int position) {
    View view = getLayoutInflater().inflate(R.layout.home_tab_item, null);
    TextView text=view.findViewById(R.id.img_tab_text);
    text.setText(homeTabTexts[position]);
    return view;
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void handlerEventMessage(EventMessage eventMessage) {
    // An ACTION_MEDIA_VIDEO_PAGE_PLAY message selects tab 0, the first entry of the arrays above.
    if (eventMessage.action == EventMessage.ACTION_MEDIA_VIDEO_PAGE_PLAY) {
      myTabhost.setCurrentTab(0);
    }else {
      //其他的动作，导致切换到播放界面
      myTabhost.setCurrentTab(1);
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    Fragment f = getSupportFragmentManager().findFragmentByTag(myTabhost.getCurrentTabTag());
    PlayFragment playFragment=null;
    // A null or non-playback fragment leaves playFragment null, so the key goes straight to
    // default handling.
    if(f instanceof PlayFragment) {
      playFragment = (PlayFragment) f;
    }
    if(playFragment!=null){
      if(playFragment.onKeyDown(keyCode,event))
      {
        return true;
      }else {
        return super.onKeyDown(keyCode, event);
      }
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (myTabhost != null) {
      myTabhost.clearAllTabs();
      myTabhost = null;
    }
    Utils.fixInputMethodManagerLeak(this);
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void onClick(View view) {

  }
}
