/*
 * Base type for content providers: each subclass maps a request URI to a NanoHTTPD response or
 * null, reports a priority that orders it in the server, and uses the shared MIME lookup here.
 */
package com.privatra.autotools.core.webservice.provider;

import fi.iki.elonen.NanoHTTPD;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public abstract class Web {
	/**
	 * A fixed page with one multipart form that posts a field named "file" back to the current
	 * URL.
	 */
	public static final String HTML_STRING = "<html><head><title>Air Drop</title>"
			+ "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=utf-8\"></head>"
			+ "<body><form action=\"\" method=\"post\" enctype=\"multipart/form-data\" name=\"form1\" id=\"form1\">"
			+ "<label><input type=\"file\" name=\"file\" id=\"file\" /></label>"
			+ "<input type=\"submit\" name=\"button\" id=\"button\" value=\"Submit\" /></form></body></html>";
	
	/**
	 * Public and mutable, keyed by lowercase extension without the dot; entries added here only
	 * matter for suffixes the if-chain below does not handle.
	 */
	public static Map<String, String> extensions;

    /**
     * 设定某些扩展名的文件的mime-type
     */
	private static class ExtensionMap extends HashMap<String, String> implements Map<String, String> {
        public ExtensionMap() {
            put("htm","text/html");
            put("html","text/html");
            put("xml","text/xml");
            put("txt","text/plain");
            put("json","text/plain");
            put("css","text/css");
            put("ico","image/x-icon");
            put("png","image/png");
            put("gif","image/gif");
            put("jpg","image/jpg");
            put("jpeg","image/jpeg");
            put("zip","application/zip");
            put("rar","application/rar");
            put("js", "text/javascript");//初始化时添加
            put("wgt", "application/wgt");//初始化时添加
        }
    }

    static {
    	extensions = new ExtensionMap();
    }

	/**
	 * 获取MIME TYPE
	 */
	protected String getMimeType(String filename) {
	    // Fallback when no rule matches, including names without a dot.
	    String mimeType = "*/*";
	    int dot = filename.lastIndexOf(".");
	    // The last dot in the whole path is used, so "a.b/file" gives ".b/file", which matches
	    // nothing and stays at the fallback.
	    String suffix = dot >= 0 ? filename.substring(dot) : "";
	    // The if-chain wins over the map, so ".xml" gives text/plain and ".zip" gives
	    // application/x-zip-compressed although the map holds other values; ".json" reaches the
	    // map and gets text/plain.
	    if (suffix.equalsIgnoreCase(".html")||suffix.equalsIgnoreCase(".htm")){
	        mimeType = "text/html";
	    } else if (suffix.equalsIgnoreCase(".js")){
	        mimeType = "text/javascript";
	    } else if (suffix.equalsIgnoreCase(".css")){
	        mimeType = "text/css";
	    } else if (suffix.equalsIgnoreCase(".ico")){
	        mimeType = "image/x-icon";
	    } else if (suffix.equalsIgnoreCase(".apk")){
	        mimeType = "application/vnd.android.package-archive";
	    } else if (suffix.equalsIgnoreCase(".gif")){
	        mimeType = "image/gif";
	    } else if (suffix.equalsIgnoreCase(".png")){
	        mimeType = "image/png";
	    } else if (suffix.equalsIgnoreCase(".zip")){
	        mimeType = "application/x-zip-compressed";
	    } else if (suffix.equalsIgnoreCase(".txt")||suffix.equalsIgnoreCase(".xml")){
	        mimeType = "text/plain";
	    } else if (suffix.equalsIgnoreCase(".svg")){
	        mimeType = "image/svg+xml";
	    } else if (dot >= 0 && extensions.containsKey(suffix.substring(1).toLowerCase(Locale.ROOT))){
	        mimeType = extensions.get(suffix.substring(1).toLowerCase(Locale.ROOT));
	    }
	    return mimeType;
	}

	/**
	 * Returning null, or throwing, lets the server try the next provider.
	 */
	abstract public NanoHTTPD.Response getResponse(String url) throws IOException;

	abstract public Integer getPriority();


}
