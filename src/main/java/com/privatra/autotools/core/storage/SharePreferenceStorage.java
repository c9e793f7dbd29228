package com.privatra.autotools.core.storage;

import android.content.Context;

/**
 * The named preference storage the uni-app bridge reads and writes: a LocalStorage.
 */
public class SharePreferenceStorage extends LocalStorage {

    public SharePreferenceStorage(Context context, String name) {
        super(context, name);
    }
}
