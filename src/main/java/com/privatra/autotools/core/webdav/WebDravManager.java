/*
 * Keeps one process-wide Sardine WebDAV client backed by OkHttp, with credentials set at
 * construction.
 */
package com.privatra.autotools.core.webdav;

import com.thegrizzlylabs.sardineandroid.Sardine;
import com.thegrizzlylabs.sardineandroid.impl.OkHttpSardine;

public class WebDravManager {

    Sardine sardine;

    private static WebDravManager instance;

    /**
     * The null check and creation both run under the class lock, so concurrent first calls create
     * only one instance.
     */
    public static WebDravManager getInstance() {
        synchronized (WebDravManager.class) {
            if (instance == null) {
                synchronized (WebDravManager.class) {
                    instance = new WebDravManager();
                }
            }
            return instance;
        }
    }

    WebDravManager() {
        sardine = new OkHttpSardine();
        sardine.setCredentials("username", "password");
    }
}
