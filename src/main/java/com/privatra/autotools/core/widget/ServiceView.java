package com.privatra.autotools.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.privatra.autotools.R;

/**
 * The service block of the developer "我" tab (DevelopUserFragment): a title over the
 * DevelopServiceRecyclerView, which lists the developer switches and tools, and the
 * ServiceRecyclerView, which lists the config's "popup_permissiondebug" services.
 */
public class ServiceView extends LinearLayout {

    public ServiceView(Context context) {
        super(context);
        init();
    }

    public ServiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.view_service, this);
    }
}
