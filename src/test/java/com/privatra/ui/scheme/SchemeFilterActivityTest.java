package com.privatra.ui.scheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.privatra.launch.Screens;
import com.privatra.event.ScriptEvent;
import com.privatra.ui.login.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** A link to SchemeFilterActivity (extra "url") is dispatched by AppActionRunner: a route opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class SchemeFilterActivityTest {

    public static class Scripts {
        final List<ScriptEvent> got = new ArrayList<>();

        @Subscribe
        public void on(ScriptEvent e) {
            got.add(e);
        }
    }

    private static SchemeFilterActivity open(String url) {
        Intent link = new Intent(RuntimeEnvironment.getApplication(), SchemeFilterActivity.class).putExtra("url", url);
        SchemeFilterActivity relay = Robolectric.buildActivity(SchemeFilterActivity.class, link).create().get();
        assertTrue(relay.isFinishing());
        ShadowLooper.idleMainLooper();
        return relay;
    }

    @Test
    public void routeOpensItsScreenAndOtherLinksGoWhereTheDispatcherSends() throws Exception {
        Screens.waitForConfig();
        Screens.routeFromThisApp();
        open("/script/login");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // an unknown route opens nothing
        open("/script/nosuchscreen");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // a script link goes to the script runner as event 400
        Scripts scripts = new Scripts();
        EventBus.getDefault().register(scripts);
        try {
            open("scriptname:你好世界");
        } finally {
            EventBus.getDefault().unregister(scripts);
        }
        assertEquals(1, scripts.got.size());
        assertEquals(400, scripts.got.get(0).action);
        assertEquals("scriptname:你好世界", scripts.got.get(0).content);
    }
}
