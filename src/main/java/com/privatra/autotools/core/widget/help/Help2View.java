/*
 * Sets itself up as a full-size vertical list whose rows come from Help2Adapter over the help
 * sections AppConfigManager returns at construction. No request is made here; a section's articles
 * load only when its row is expanded.
 */
package com.privatra.autotools.core.widget.help;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privatra.config.AppConfigManager;

public class Help2View extends RecyclerView {
    Help2Adapter helpAdapter;

    public Help2View(Context context) {
        super(context);
        init(context, null);
    }

    public Help2View(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attributeSet) {
        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), VERTICAL, false);
        setLayoutManager(layoutManager);
        helpAdapter = new Help2Adapter(context, AppConfigManager.INSTANCE.getHelp());
        setAdapter(helpAdapter);
    }
}
