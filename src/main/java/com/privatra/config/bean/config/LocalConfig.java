package com.privatra.config.bean.config;

/**
 * The bundled assets/appconfig.json: the app config itself, and whether it is used as it is
 * (open) or fetched anew from baseurl.
 */
public class LocalConfig {

    public boolean open;
    public String baseurl;
    public AppConfig config;
}
