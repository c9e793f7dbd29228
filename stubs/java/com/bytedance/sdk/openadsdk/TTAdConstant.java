// Stand-in for the ByteDance Pangle ad SDK (not served by any registry): the constants the app uses.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int NETWORK_STATE_2G = 2;
    int NETWORK_STATE_3G = 3;
    int NETWORK_STATE_WIFI = 4;
    int NETWORK_STATE_4G = 5;
    int INTERACTION_TYPE_BROWSER = 2;
    int INTERACTION_TYPE_DOWNLOAD = 4;
    int HORIZONTAL = 2;
    int VERTICAL = 1;
    int AD_TYPE_COMMON_VIDEO = 0;
    int AD_TYPE_PLAYABLE_VIDEO = 1;
    int AD_TYPE_PLAYABLE = 2;

    enum RitScenes {
        GAME_GIFT_BONUS
    }
}
