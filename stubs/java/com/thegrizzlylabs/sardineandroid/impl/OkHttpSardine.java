// Stand-in for sardine-android (com.thegrizzlylabs.sardineandroid), served by no registry here: the
// WebDAV client over OkHttp; setCredentials makes every request of its client carry HTTP Basic auth.
package com.thegrizzlylabs.sardineandroid.impl;

import com.thegrizzlylabs.sardineandroid.Sardine;

import okhttp3.Credentials;
import okhttp3.OkHttpClient;

public class OkHttpSardine implements Sardine {
    private OkHttpClient client;

    public OkHttpSardine() {
        this(new OkHttpClient());
    }

    public OkHttpSardine(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public void setCredentials(String username, String password) {
        final String auth = Credentials.basic(username, password);
        client = client.newBuilder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("Authorization", auth).build()))
                .build();
    }

    public OkHttpClient getClient() {
        return client;
    }
}
