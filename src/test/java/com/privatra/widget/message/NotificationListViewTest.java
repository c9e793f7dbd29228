package com.privatra.widget.message;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.privatra.autotools.R;
import com.privatra.launch.Screens;
import com.privatra.launch.Backend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/** The messages inbox (opened from the profile's message icon) lists the server's messages. */
@RunWith(RobolectricTestRunner.class)
public class NotificationListViewTest {

    @BeforeClass
    public static void server() throws Exception {
        Backend.start();
    }

    @Test
    public void inboxListsTheServersMessages() throws Exception {
        Screens.waitForConfig();
        String title = "消息" + System.nanoTime();
        HttpURLConnection add = (HttpURLConnection) new URL("http://127.0.0.1:" + Backend.PORT + "/messages?action=add&title="
                + URLEncoder.encode(title, "UTF-8") + "&summary=s&time=2099-01-01%2000:00:00").openConnection();
        try (InputStream in = add.getInputStream()) {
            in.readAllBytes();
        }

        NotificationActivity inbox = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView list = inbox.findViewById(R.id.rv_message);
        // the user pulls the list down: its refresh listener reloads it
        NotificationListView inboxList = (NotificationListView) list.getParent();
        inboxList.onRefresh(inboxList);
        Screens.waitFor(list, title);
        String shown = Screens.texts(list);
        // the newest message first, then the seeded welcome message
        assertTrue(shown, shown.contains(title));
        assertTrue(shown, shown.contains("欢迎使用自动化工具"));
        assertTrue(shown.indexOf(title) < shown.indexOf("欢迎使用自动化工具"));
    }
}
