package com.privatra.ui.scripts;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.privatra.autotools.R;
import com.privatra.autotools.core.widget.ScriptMarketView;
import com.privatra.config.AppConfigManager;
import com.privatra.config.UserManager;
import com.privatra.config.bean.config.TagItem;
import com.privatra.constant.Pref;
import com.privatra.launch.Backend;
import com.privatra.launch.Screens;
import com.privatra.ui.user.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/** A shared tag added from the tag list becomes a local tag and a new market tab. */
@RunWith(RobolectricTestRunner.class)
public class WebTagListActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        Backend.start();
    }

    @Test
    public void addedSharedTagBecomesAMarketTab() throws Exception {
        Screens.waitForConfig();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserManager users = UserManager.getInstance();
        Screens.waitFor(() -> users.getUser() != null && users.getUser().token != null);
        // another user has shared a tag on the server
        String tag = "共享标签" + System.nanoTime();
        try (InputStream in = new URL(AppConfigManager.INSTANCE.getKeyValue("tagsurl") + "?action=addtag&name="
                + URLEncoder.encode(tag, "UTF-8") + "&uniIdToken=" + users.getUser().token).openStream()) {
            in.readAllBytes();
        }
        ScriptMarketView market = Screens.first(main.getWindow().getDecorView(), ScriptMarketView.class);
        ViewPager pager = market.findViewById(R.id.viewpager);
        Screens.waitFor(() -> pager.getAdapter().getCount() >= 2);
        int tabs = pager.getAdapter().getCount();
        List<TagItem> before = Pref.getLocalSelfTags();
        int local = before == null ? 0 : before.size();

        WebTagListActivity tags = Robolectric.buildActivity(WebTagListActivity.class).setup().get();
        WebScriptTagManagerView list = tags.findViewById(R.id.webscripttagmanager);
        ScriptTagViewHolder[] row = new ScriptTagViewHolder[1];
        Screens.waitFor(() -> (row[0] = Screens.row(list, (ScriptTagViewHolder h) -> h.tvname, tag)) != null);
        row[0].tvadd.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(tags.getString(R.string.text_tag_localstate, local + 1), ((TextView) tags.findViewById(R.id.tv_tagstate)).getText().toString());

        // the market shows the tag as a new tab
        Screens.waitFor(() -> pager.getAdapter().getCount() == tabs + 1);
        ViewGroup strip = (ViewGroup) ((ViewGroup) market.findViewById(R.id.tbl_type)).getChildAt(0);
        assertEquals(tag, ((TextView) strip.getChildAt(tabs)).getText().toString());
    }
}
