/*
 * Holds one Sardine WebDAV client backed by OkHttp, created lazily on the first getInstance call
 * while the class lock is held; credentials are set once in the constructor and the client sits in
 * a package-visible field.
 */
package com.privatra.autotools.webdrav;

import com.thegrizzlylabs.sardineandroid.Sardine;
import com.thegrizzlylabs.sardineandroid.impl.OkHttpSardine;

public class WebDravManager {
    private static WebDravManager instance;
    Sardine sardine;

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
