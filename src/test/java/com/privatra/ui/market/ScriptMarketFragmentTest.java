package com.privatra.ui.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.privatra.autotools.R;
import com.privatra.autotools.core.widget.ScriptMarketView;
import com.privatra.autotools.core.widget.ScriptPageView;
import com.privatra.autotools.core.widget.holder.ScriptViewHolder;
import com.privatra.launch.Backend;
import com.privatra.launch.Screens;
import com.privatra.ui.user.MainActivity;
import com.privatra.widget.search.SearchView;
import com.privatra.widget.tablayout.SlidingTabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The main screen's first tab is the market: the config's tags as tabs, a tag's scripts from the server, and search. */
@RunWith(RobolectricTestRunner.class)
public class ScriptMarketFragmentTest {

    @BeforeClass
    public static void server() throws Exception {
        Backend.start();
    }

    @Test
    public void marketShowsTagTabsTheServersScriptsAndSearches() throws Exception {
        Screens.waitForConfig();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ScriptMarketView market = find(main.getWindow().getDecorView(), ScriptMarketView.class).get(0);
        ViewPager pager = market.findViewById(R.id.viewpager);
        waitFor(() -> pager.getAdapter().getCount() >= 2);
        // the bundled config's tags "推荐" and "工具" are the tabs (the first page is the search page)
        ViewGroup strip = (ViewGroup) ((ViewGroup) market.findViewById(R.id.tbl_type)).getChildAt(0);
        assertEquals("推荐", ((TextView) strip.getChildAt(0)).getText().toString());
        assertEquals("工具", ((TextView) strip.getChildAt(1)).getText().toString());

        // the tab "工具" lists the server's scripts of that tag
        strip.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        ScriptPageView page = null;
        for (ScriptPageView p : find(pager, ScriptPageView.class)) if (p.getTagName().equals("工具")) page = p;
        RecyclerView list = page.recyclerView;
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertTrue(titles(list).contains("你好世界"));
        assertTrue(!titles(list).contains("自动签到"));

        // the search page: a word returns the matching scripts; an empty word keeps what is shown
        strip.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        View searchPage = pager.getChildAt(0);
        for (int i = 0; i < pager.getChildCount(); i++) if (!(pager.getChildAt(i) instanceof ScriptPageView)) searchPage = pager.getChildAt(i);
        SearchView search = searchPage.findViewById(R.id.sesearch);
        RecyclerView found = searchPage.findViewById(R.id.rv_data);
        search.setQuery("签到", true);
        waitFor(() -> found.getAdapter().getItemCount() > 0);
        assertEquals(List.of("自动签到"), titles(found));
        search.setQuery("", false);
        searchPage.findViewById(R.id.bt_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("自动签到"), titles(found));
    }

    @SuppressWarnings("unchecked")
    private static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            out.add(((ScriptViewHolder) holder).tv_title.getText().toString());
        }
        return out;
    }

    static <T> List<T> find(View v, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(find(((ViewGroup) v).getChildAt(i), type));
        return out;
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
        assertTrue("timed out", done.getAsBoolean());
    }
}
