package com.privatra.autotools.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.privatra.autotools.R;

/**
 * The service block of the developer "我" tab (DevelopUserFragment): a title over the
 * ServiceRecyclerView, which lists the service switches and tools that the config's
 * "popup_permissiondebug" names.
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
