package com.privatra.autotools.core.widget.adapter;

public interface DataLoadListener {
    void onDataLoadResult(Boolean success, int size);
}
