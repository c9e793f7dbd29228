/*
 * Serves individual filesystem files from a fixed table that maps exact request URIs to file
 * paths.
 */
package com.privatra.autotools.core.webservice.provider;

import com.blankj.utilcode.util.LogUtils;

import fi.iki.elonen.NanoHTTPD;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Map;

public class FileWeb extends Web{
    private int priority = 100;
    /**
     * Keys must equal the URI as the server passes it, including the leading slash and any
     * appended index.html.
     */
    private Map<String,String> files;
    public FileWeb(int priority,Map<String,String> files) {
        this.priority = priority;
        this.files = files;
    }
    
    public FileWeb(Map<String,String> files) {
        this(100,files);
    }
    
    @Override
    public NanoHTTPD.Response getResponse(String url) throws IOException {
        LogUtils.d("fileweb",url,files.get(url));
        // An unmapped URI yields null so the server moves on to the next provider; a mapped but
        // missing file makes FileInputStream throw instead.
        if(files.get(url) != null) {
            String filePath = files.get(url) ;
            File file = new File(filePath);
            FileInputStream is = new FileInputStream(file);
            
            return NanoHTTPD.newChunkedResponse(NanoHTTPD.Response.Status.OK, getMimeType(filePath), is);
        } else {
            LogUtils.d("fileweb file  no have",url);
        }
        return null;
    }

    @Override
    public Integer getPriority() {
        return priority;
    }
}
