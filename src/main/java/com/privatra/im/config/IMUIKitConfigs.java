package com.privatra.im.config;

/**
 * The IM settings, one shared instance.
 */
public class IMUIKitConfigs {
    private static IMUIKitConfigs sConfigs;
    private GeneralConfig generalConfig;

    private IMUIKitConfigs() {
    }

    public static synchronized IMUIKitConfigs getConfigs() {
        if (sConfigs == null) {
            sConfigs = new IMUIKitConfigs();
        }
        return sConfigs;
    }

    public GeneralConfig getGeneralConfig() {
        return generalConfig;
    }

    public IMUIKitConfigs setGeneralConfig(GeneralConfig generalConfig) {
        this.generalConfig = generalConfig;
        return this;
    }
}
