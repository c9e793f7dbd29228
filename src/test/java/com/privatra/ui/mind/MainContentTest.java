package com.privatra.ui.mind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privatra.autotools.R;
import com.privatra.launch.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each entry of the graph list opens its graph screen, which lays out the graph's nodes. */
@RunWith(RobolectricTestRunner.class)
public class MainContentTest {

    @Test
    public void eachGraphEntryOpensAScreenShowingItsNodes() throws Exception {
        Screens.waitForConfig();
        assertEquals(3, MainContent.INSTANCE.getITEMS().size());
        for (MainContent.GraphItem item : MainContent.INSTANCE.getITEMS()) {
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) item.getClazz()).setup().get();
            RecyclerView graph = screen.findViewById(R.id.graph_recycler);
            graph.measure(0, 0);
            graph.layout(0, 0, 1080, 1920);
            assertTrue(item.getTitle() + " shows no nodes", graph.getAdapter().getItemCount() > 1);
            assertTrue(item.getTitle() + " lays out no nodes", graph.getChildCount() > 0);
            TextView first = graph.getChildAt(0).findViewById(R.id.graph_node_text);
            assertTrue(first.getText().toString().startsWith("节点 "));
        }
    }
}
