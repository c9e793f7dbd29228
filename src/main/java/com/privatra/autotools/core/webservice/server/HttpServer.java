/*
 * Embedded HTTP server that answers CORS preflight requests and otherwise hands the URI to
 * registered providers in ascending priority order, returning the first non-null response. POST
 * bodies are parsed before lookup; if no provider answers, a JSON null body with CORS headers is
 * returned, and any unexpected error becomes a 500 plain-text reply.
 */
package com.privatra.autotools.core.webservice.server;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.privatra.autotools.core.webservice.provider.Web;

import fi.iki.elonen.NanoHTTPD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class HttpServer extends NanoHTTPD {
   

    /**
     * Keyed by priority, so iteration runs from the lowest number: with the defaults, FileWeb
     * (100), then RootPathWeb (200), then AssetsWeb (300).
     */
    private TreeMap<Integer, Web> webs = new TreeMap<>();

    public HttpServer(int port) {
        super(port); 
    }
    
    public void addWebs(Web web) {
        // A second provider with the same priority replaces the first.
        webs.put(web.getPriority(),web);
    }
    
    public void addWebs(int priority,Web web) {
        webs.put(priority,web);
    }
    
    public void removeWeb(Web web) {
        // Removes every entry whose value equals the given provider, whatever its key.
        webs.values().remove(web);
    }

    public List<Web> getWebs() {
        return new ArrayList<>(webs.values());
    }
    
    @Override
    public Response serve(IHTTPSession session) {
        
        String url = session.getUri();

        LogUtils.d("fileweb",url,session.getRemoteIpAddress());

        try {

            switch (session.getMethod().name()){
                case "OPTIONS":{
                    Response response = NanoHTTPD.newFixedLengthResponse("");

                    response.addHeader("Access-Control-Allow-Methods","POST");//允许POST方法
                    response.addHeader("Access-Control-Allow-Headers","content-source");//允许的接收请求头
                    // Echoes the request's Origin header back rather than allowing every origin.
                    response.addHeader("Access-Control-Allow-Origin",session.getHeaders().get("origin"));
                    response.addHeader("Access-Control-Max-Age","3600");//预检请求最多能缓存1小时
                    return response;
                }
                case "POST": {//接受请求数据

                    Map<String, String> files = new HashMap<String, String>();
                    session.parseBody(files);

                    String data = files.get("postData");

                    switch (url) {


                    }
                    break;
                }
                case "GET":{//获取数据
                    Map<String, String> parms = session.getParms();
                    switch (url){

                    }
                }



            }

            // A directory request such as "/docs/" is looked up as "/docs/index.html".
            if (url.endsWith("/")) {//访问目录的时候，返回index.html
                url = url + "index.html";
            }

            for (Map.Entry<Integer, Web> web : webs.entrySet()) {
                Response response;
                try {
                    response = web.getValue().getResponse(url);
                } catch (Exception e) {
                    LogUtils.d("fileweb", e.getLocalizedMessage());
                    continue;
                }
                if (response != null) {
                    return response;
                }
            }

            // Gson serializes null as the text "null", so callers get that body with status OK.
            Response response = NanoHTTPD.newFixedLengthResponse(new Gson().toJson((Object) null));

            response.addHeader("Access-Control-Allow-Methods","GET, POST");//允许GET、POST方法

            response.addHeader("Access-Control-Allow-Origin",session.getHeaders().get("origin"));

            return response;
        } catch (Exception e) {
         LogUtils.d("fileweb",e.getLocalizedMessage());
            return NanoHTTPD.newFixedLengthResponse(Response.Status.INTERNAL_ERROR, NanoHTTPD.MIME_PLAINTEXT, "Internal Error");
        }
    }
}
