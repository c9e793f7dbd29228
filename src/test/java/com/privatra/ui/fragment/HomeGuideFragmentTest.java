package com.privatra.ui.fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.privatra.config.UserManager;
import com.privatra.launch.Screens;
import com.privatra.launch.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The "工具" tab's help lists the server's articles of a section (up to the user's level); one opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeGuideFragmentTest {

    @BeforeClass
    public static void server() throws Exception {
        Backend.start();
    }

    @Test
    public void helpSectionListsItsArticlesAndOneOpens() throws Exception {
        // the device user (registered at start) asks for the articles with its token and level 0
        Screens.waitForConfig();
        assertTrue(Screens.waitUntil(() -> !UserManager.getInstance().getUserToken().isEmpty()));
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeGuideFragment()).commitNow();
        View root = activity.getWindow().getDecorView();

        View section = Screens.waitFor(root, "使用帮助");
        assertNotNull("no help section", section);
        section.performClick();
        View article = Screens.waitFor(root, "如何运行脚本");
        assertNotNull("the section's articles were not listed: " + Screens.texts(root), article);
        assertNotNull(Screens.find(root, "如何添加定时任务"));
        // a level-1 article is not listed for a level-0 user
        assertNull(Screens.find(root, "如何上传脚本"));

        article.performClick();
        assertNotNull("the article's summary is not shown", Screens.waitForDialog("本地脚本一键运行"));
    }
}
