// Stand-in for sardine-android (com.thegrizzlylabs.sardineandroid), JitPack only, served by no
// registry here: the WebDAV client interface, with the member the app calls.
package com.thegrizzlylabs.sardineandroid;

public interface Sardine {
    void setCredentials(String username, String password);
}
