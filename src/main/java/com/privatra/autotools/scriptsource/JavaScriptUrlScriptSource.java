/*
 * Loads script text from a URL over HTTP and keeps the first successful response body in mScript.
 * getScript fetches only while mScript is still null, so a failed request is retried on the next
 * call. The URL serves as both the script path and the path saved in the usage history.
 */
package com.privatra.autotools.scriptsource;

import com.blankj.utilcode.util.LogUtils;
import com.privatra.autotools.core.room.entity.HistoryUsage;
import com.privatra.autotools.core.util.OkHttpUtils;
import com.privatra.utils.UriUtils;

import java.io.IOException;
import java.io.Reader;

import okhttp3.Response;

public class JavaScriptUrlScriptSource extends JavaScriptSource {


    public String url;
    protected String mScript;
    public JavaScriptUrlScriptSource(String url) {
        // The name comes from the file-name part of the URL.
        this(UriUtils.getFileNameFromFileUrl(url), url);
    }

    public JavaScriptUrlScriptSource(String name, String url) {
        super(name);
        this.url = url;
    }


    @Override
    public String getScriptPath() {
        return url;
    }

    protected String LoadScriptContentFromUrl(String url) {
        Response response = null;
        try {
            response = OkHttpUtils.getInstance().getData(url);
            if (response.isSuccessful()) {
                // Caches the body as a side effect, so later getScript calls skip the network.
                return mScript = response.body().string();
            } else {

                LogUtils.d("urlscript Unexpected code response nosuccessful");
                // On a non-success status the response is closed and null is returned, which
                // leaves mScript unset.
                response.close();
            }
        } catch (IOException e) {
            LogUtils.d("urlscript", e.getMessage());
        }
        return null;
    }

    @Override
    public Reader getScriptReader() {
        return null;
    }

    @Override
    public String getScript() {
        return mScript==null?LoadScriptContentFromUrl(url):mScript;
    }

    @Override
    public int getSource() {
        return 2;
    }

    @Override
    public HistoryUsage getHistoryUsage() {
        return new HistoryUsage().setName(mName).setSource(2)
                .setPath(getScriptPath()).setTime(System.currentTimeMillis());
    }

}
