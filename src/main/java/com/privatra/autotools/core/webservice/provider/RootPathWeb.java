/*
 * Serves files from a directory tree on disk, rejecting any request whose resolved path falls
 * outside that directory.
 */
package com.privatra.autotools.core.webservice.provider;

import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;

import fi.iki.elonen.NanoHTTPD;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class RootPathWeb extends Web{
    private int priority = 200;
    public String rootPath = "";
    public RootPathWeb(int priority,String rootPath) {
        this.priority = priority;
        // An empty root keeps "" and skips directory creation, so paths are then resolved relative
        // to the process working directory.
        if(!TextUtils.isEmpty(rootPath)) {
            this.rootPath = rootPath;
            FileUtils.createOrExistsDir(rootPath);
        }
    }
    
    public RootPathWeb(String rootPath) {
        this(200,rootPath);
    }
    
    @Override
    public NanoHTTPD.Response getResponse(String url) throws IOException {
        LogUtils.d("fileweb",url);
        url = (rootPath + url).replaceAll("/+", File.separator);
        // Canonical paths resolve ".." and symlinks, so "/sdcard/www" + "/../etc/x" gives "/etc/x"
        // and is refused; appending the separator also refuses a sibling such as "/sdcard/www2/x".
        String root = new File(rootPath).getCanonicalPath();
        String target = new File(url).getCanonicalPath();
        if(!target.equals(root) && !target.startsWith(root.endsWith(File.separator) ? root : root + File.separator)) {
            return null;
        }
        if(FileUtils.isFileExists(url)) {
            File file = new File(url);
            FileInputStream is = new FileInputStream(file);
            return NanoHTTPD.newChunkedResponse(NanoHTTPD.Response.Status.OK, getMimeType(url), is);
        } 
        return null;
    }


    @Override
    public Integer getPriority() {
        return priority;
    }
}
