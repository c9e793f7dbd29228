package com.privatra.ui.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTabHost;

import com.privatra.autotools.R;
import com.privatra.launch.Screens;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The video editor opens with its two tabs; a path given in 剪辑 is played in 播放. */
@RunWith(RobolectricTestRunner.class)
public class VideoEditActivityTest {

    @Test
    public void opensWithTwoTabsAndPlaysTheGivenPath() throws Exception {
        Screens.waitForConfig();
        VideoEditActivity activity = Robolectric.buildActivity(VideoEditActivity.class).setup().get();
        FragmentTabHost tabs = activity.findViewById(android.R.id.tabhost);
        // Robolectric's TabHost keeps the tab specs itself (it adds no indicator views to the TabWidget)
        assertEquals("剪辑", indicator(tabs, "0"));
        assertEquals("播放", indicator(tabs, "1"));
        assertEquals(null, shadowOf(tabs).getSpecByTag("2"));
        assertTrue(current(activity, tabs) instanceof VideoEditFragment);

        // an empty path plays nothing: the editor stays on 剪辑
        activity.findViewById(R.id.video_edit_play).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, tabs.getCurrentTab());

        ((EditText) activity.findViewById(R.id.video_edit_path)).setText("/sdcard/Movies/clip.mp4");
        activity.findViewById(R.id.video_edit_play).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, tabs.getCurrentTab());
        Fragment play = current(activity, tabs);
        assertTrue(play instanceof PlayFragment);
        StandardGSYVideoPlayer player = play.getView().findViewById(R.id.video_player);
        assertEquals("/sdcard/Movies/clip.mp4", player.getTitleTextView().getText().toString());
    }

    private static String indicator(FragmentTabHost tabs, String tag) {
        View view = shadowOf(shadowOf(tabs).getSpecByTag(tag)).getIndicatorAsView();
        return ((TextView) view.findViewById(R.id.img_tab_text)).getText().toString();
    }

    private static Fragment current(VideoEditActivity activity, FragmentTabHost tabs) {
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentByTag(tabs.getCurrentTabTag());
    }
}
