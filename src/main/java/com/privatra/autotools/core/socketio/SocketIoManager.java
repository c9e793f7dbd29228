package com.privatra.autotools.core.socketio;

import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.privatra.autotools.core.debug.client.DebugClientResponseHandler;
import com.privatra.autotools.core.room.entity.ScriptTask;
import com.privatra.config.bean.config.Script;
import com.privatra.constant.Pref;

import java.io.File;
import java.util.List;

import io.socket.client.IO;
import io.socket.client.Socket;

/**
 * The cloud control centre ("云控中心") over socket.io. A scanned "openwebcontrol:" code or a shared
 * config carries {"webcontrolurl", "beizhu", "checkpassword", "group"}; opening it stores it and
 * connects. On connect the device joins its group ("join"); the centre then sends "command" events
 * that carry the same commands a group-control host sends ({"command":"run"|"runScript"|"runtask"|
 * "addtask"|...}), carried out by the debug client's response handler. The webcontrol* actions of
 * Scripts send such a command for the group through the centre ("groupcommand").
 */
public class SocketIoManager {

    private static final String KEY_CONFIG = "webcontrolconfig";

    private static volatile SocketIoManager instance;

    private JSONObject config;
    private Socket socket;
    private final DebugClientResponseHandler handler =
            new DebugClientResponseHandler(new File(Utils.getApp().getCacheDir(), "webcontrol_project"));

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
     * "checkpassword", "group"}), keeps it as the current one and connects to that centre.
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
        connect();
    }

    private synchronized void connect() {
        disconnect();
        String url = config.getString("webcontrolurl");
        try {
            socket = IO.socket(url);
        } catch (Exception e) {
            ToastUtils.showLong("云控中心地址无效：" + url);
            return;
        }
        final Socket s = socket;
        s.on(Socket.EVENT_CONNECT, args -> {
            JSONObject join = new JSONObject();
            join.put("group", config.getString("group"));
            join.put("checkpassword", config.getString("checkpassword"));
            join.put("beizhu", config.getString("beizhu"));
            join.put("deviceid", DeviceUtils.getUniqueDeviceId());
            join.put("devicename", Build.BRAND + " " + Build.MODEL);
            s.emit("join", join.toJSONString());
            ToastUtils.showShort("已连接云控中心：" + url);
        });
        s.on(Socket.EVENT_CONNECT_ERROR, args ->
                LogUtils.d("SocketIoManager", "connect error", args.length > 0 ? args[0] : null));
        s.on(Socket.EVENT_DISCONNECT, args -> LogUtils.d("SocketIoManager", "disconnected"));
        s.on("command", args -> {
            if (args.length == 0 || args[0] == null) {
                return;
            }
            try {
                JsonElement data = JsonParser.parseString(args[0].toString());
                if (!data.isJsonObject()) {
                    return;
                }
                JsonObject message = new JsonObject();
                message.addProperty("type", "command");
                message.add("data", data);
                handler.handle(message);
            } catch (Exception e) {
                LogUtils.e("SocketIoManager", e);
            }
        });
        s.connect();
    }

    private synchronized void disconnect() {
        if (socket != null) {
            socket.off();
            socket.disconnect();
            socket = null;
        }
    }

    /**
     * Sends one command to every device of the configured group through the centre.
     */
    private void sendGroupCommand(JSONObject command) {
        if (socket == null || !socket.connected()) {
            ToastUtils.showLong("云控中心未连接，请先扫码连接云控中心");
            return;
        }
        JSONObject message = new JSONObject();
        message.put("group", config.getString("group"));
        message.put("checkpassword", config.getString("checkpassword"));
        message.put("data", command);
        socket.emit("groupcommand", message.toJSONString());
        ToastUtils.showShort("已发送到云控中心");
    }

    public void runScript(Script script) {
        JSONObject command = new JSONObject();
        command.put("command", "runScript");
        command.put("script", JSON.toJSONString(script));
        sendGroupCommand(command);
    }

    public void runTask(ScriptTask task) {
        JSONObject command = new JSONObject();
        command.put("command", "runtask");
        command.put("scripttask", GsonUtils.toJson(task));
        sendGroupCommand(command);
    }

    public void addTask(ScriptTask task) {
        JSONObject command = new JSONObject();
        command.put("command", "addtask");
        command.put("scripttask", GsonUtils.toJson(task));
        sendGroupCommand(command);
    }

    /** the group name travels in "type" and the save flag in "sort", as DebugDevice sends them */
    public void addGroupScripts(String group, List<Script> scripts, boolean sort) {
        JSONObject command = new JSONObject();
        command.put("command", "addscripts");
        command.put("scripts", GsonUtils.toJson(scripts));
        command.put("type", group);
        command.put("sort", sort);
        sendGroupCommand(command);
    }

    public void addTimerScripts(List<Script> scripts, boolean sort) {
        addGroupScripts("timer", scripts, sort);
    }
}
