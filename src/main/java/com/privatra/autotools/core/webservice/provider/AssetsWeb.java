/*
 * Serves files bundled in the app's assets under a root folder, as the lowest-preference default
 * provider.
 */
package com.privatra.autotools.core.webservice.provider;

import android.content.res.AssetManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

import fi.iki.elonen.NanoHTTPD;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class AssetsWeb extends Web{
    private String rootPath = "web";
    private AssetManager assetManager;
    public AssetsWeb(String rootPath) {
        if(!TextUtils.isEmpty(rootPath)) {
            this.rootPath = rootPath;
        }

        assetManager = Utils.getApp().getAssets();
    }
    
    @Override
    public NanoHTTPD.Response getResponse(String uri) throws IOException {
        // Joins the root and the URI and collapses each run of slashes, e.g. "web" + "//css/a.css"
        // becomes "web/css/a.css"; a missing asset makes open throw rather than return null.
        uri = (rootPath + uri).replaceAll("/+", File.separator);
        InputStream is = assetManager.open(uri);
 
        return NanoHTTPD.newChunkedResponse(NanoHTTPD.Response.Status.OK, getMimeType(uri), is);
    }

    @Override
    public Integer getPriority() {
        // Higher numbers are tried later by the server.
        return 300;
    }
}
