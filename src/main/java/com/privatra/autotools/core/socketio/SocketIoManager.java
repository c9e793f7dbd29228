package com.privatra.autotools.core.socketio;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.privatra.constant.Pref;

/**
 * Holds the cloud-control ("云控中心") configuration that a scanned "openwebcontrol:" code or a
 * shared config carries: the centre's url, a note, the check password and the device group. The
 * socket.io client that would connect to the centre is not part of this build (no served
 * library), so opening a config stores it and says that cloud control is not connected.
 */
public class SocketIoManager {

    private static final String KEY_CONFIG = "webcontrolconfig";

    private static volatile SocketIoManager instance;

    private JSONObject config;

    public static SocketIoManager getInstance() {
        if (instance == null) {
            synchronized (SocketIoManager.class) {
                if (instance == null) {
                    instance = new SocketIoManager();
                }
            }
        }
        return instance;
    }

    private SocketIoManager() {
        String saved = Pref.getAppSp().getString(KEY_CONFIG, null);
        if (!TextUtils.isEmpty(saved)) {
            config = JSON.parseObject(saved);
        }
    }

    /**
     * Takes a config as the JSON of shareWebControlConfig ({"webcontrolurl", "beizhu",
     * "checkpassword", "group"}) and keeps it as the current one.
     */
    public void openConfig(String json) {
        JSONObject parsed;
        try {
            parsed = JSON.parseObject(json);
        } catch (Exception e) {
            parsed = null;
        }
        if (parsed == null || TextUtils.isEmpty(parsed.getString("webcontrolurl"))) {
            ToastUtils.showLong("云控中心配置无效");
            return;
        }
        config = parsed;
        Pref.getAppSp().put(KEY_CONFIG, parsed.toJSONString());
        ToastUtils.showLong("已保存云控中心配置：" + parsed.getString("webcontrolurl") + "（云控未接入，无法连接）");
    }
}
