/*
 * Runs one WebSocket server on a fixed port for remote debug devices and keeps a registry of them
 * keyed by the remote host name. A device enters the registry only when it sends a JSON message of
 * type hello. After that, text messages are routed by their type field and binary frames go
 * straight to the device, while open and close events go to devices already known. addressList
 * keeps hello order so that list positions map to devices. The public broadcast methods walk the
 * registry and forward a command to each device whose selected flag is set. start, stop and the
 * library's error and start callbacks keep the open flag current and post this server on the
 * default EventBus when it changes.
 */
package com.privatra.autotools.core.debug.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.privatra.autotools.core.room.entity.ScriptTask;
import com.privatra.config.bean.config.Script;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

public class DebugServer {
    public WebSocketServer webSocketServer;
    /**
     * Replaced wholesale rather than mutated when a new device registers, and volatile so loops on
     * other threads pick up the new map; a loop already running keeps iterating the old copy.
     */
    public volatile LinkedHashMap<String, DebugDevice> mdebugdevices = new LinkedHashMap<>();
    /**
     * Host names in registration order; an address is appended only once, so a device that
     * reconnects keeps its index for getDebugDevice.
     */
    public List<String> addressList = new CopyOnWriteArrayList<>();
    private volatile boolean open = false;
    private int ipport;

    public DebugServer(int port) {
        ipport = port;
        open = false;
    }

    /**
     * Returns a new server on every call and caches nothing, so DebugServerManager is what keeps
     * one instance per port.
     */
    public static synchronized DebugServer getInstance(int port) {

        return new DebugServer(port);
    }

    public boolean isOpen() {
        return open;
    }

    /**
     * Builds a fresh server object bound to the wildcard address on ipport; start calls this each
     * time, so a stopped server object is never started again.
     */
    private WebSocketServer getWebSocketServer() {
        return new WebSocketServer(new InetSocketAddress(ipport)) {
            @Override
            public void onOpen(WebSocket conn, ClientHandshake handshake) {
                // Only devices that have already said hello are found here; a brand-new connection
                // is ignored until its hello message arrives.
                if (mdebugdevices.get(conn.getRemoteSocketAddress().getHostName()) != null) {
                    mdebugdevices.get(conn.getRemoteSocketAddress().getHostName()).open();
                }
            }

            @Override
            public void onClose(WebSocket conn, int code, String reason, boolean remote) {
                String address = conn.getRemoteSocketAddress().getHostName();
                if (mdebugdevices.get(address) != null) {
                    mdebugdevices.get(address).close();
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, String message) {
                String address = webSocket.getRemoteSocketAddress().getHostName();
                // For every type except hello the device is looked up by host name, so those
                // branches rely on an earlier hello from the same host. Text without a type key,
                // and any unknown type, is dropped.
                JSONObject msg = JSON.parseObject(message);
                if (msg.containsKey("type")) {
                    String type = msg.getString("type");
                    switch (type) {
                        case "data":
                            mdebugdevices.get(address).receivedata(msg.getJSONObject("data"));
                            break;
                        case "log":
                            mdebugdevices.get(address).receivelog(msg.getJSONObject("data"));
                            break;
                        case "command":
                            mdebugdevices.get(address).command(msg.getJSONObject("data"));
                            break;
                        case "bytes_command":
                            mdebugdevices.get(address).receivebytescommand(msg.getJSONObject("data"));
                            break;
                        case "hello":
                            // Registration is serialized on addressList, so two hellos from one
                            // host cannot both create a device. For a new host the map is copied,
                            // extended and swapped in, so broadcast loops still iterating the old
                            // map never see it change. Example: hosts A then B say hello, giving
                            // addressList [A, B]; when A reconnects, its existing device gets the
                            // new socket and the list stays [A, B].
                            synchronized (addressList) {
                                if (mdebugdevices.containsKey(address)) {
                                    mdebugdevices.get(address).setWebSocket(webSocket).setPort(ipport).hello(msg.getJSONObject("data"));
                                    if (!addressList.contains(address)) {
                                        addressList.add(address);
                                    }
                                } else {
                                    LinkedHashMap<String, DebugDevice> devices = new LinkedHashMap<>(mdebugdevices);
                                    devices.put(address, new DebugDevice(address).setWebSocket(webSocket).setPort(ipport).hello(msg.getJSONObject("data")));
                                    mdebugdevices = devices;
                                    if (!addressList.contains(address)) {
                                        addressList.add(address);
                                    }
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
            }


            @Override
            public void onMessage(WebSocket webSocket, ByteBuffer byteBuffer) {
                String address = webSocket.getRemoteSocketAddress().getHostName();
                mdebugdevices.get(address).receivebytes(byteBuffer);
            }

            @Override
            public void onError(WebSocket conn, Exception ex) {
                // A null connection means the error belongs to the server itself, such as a failed
                // bind, so the server is marked closed and listeners are notified. An error on a
                // single connection leaves the server open.
                if (conn == null) {
                    open = false;
                    EventBus.getDefault().post(DebugServer.this);
                }
            }

            @Override
            public void onStart() {
                // Posted once the server is listening, so listeners can refresh.
                EventBus.getDefault().post(DebugServer.this);
            }
        };
    }

    public int getDebugDeivceSize() {
        return mdebugdevices.size();
    }

    /**
     * Counts devices whose state field equals 2; the same test picks the devices that close and
     * stopAlldeviceAllRunningScript act on.
     */
    public int getOpenDebugDeivceSize() {
        int i = 0;
        for (DebugDevice mDebugDevice : mdebugdevices.values()) {
            if (mDebugDevice.state == 2) {
                i = i + 1;
            }
        }
        return i;
    }

    /**
     * Maps a list position to a device through addressList; a position at or past the list's size
     * gives null.
     */
    public DebugDevice getDebugDevice(int i) {
        DebugDevice r = null;

        if (i < addressList.size()) {
            r = mdebugdevices.get(addressList.get(i));
        }

        return r;
    }

    /**
     * Does nothing while already open. Any exception from building or starting is only logged and
     * leaves open false.
     */
    public synchronized void start() {
        if (open) {
            return;
        }
        try {
            webSocketServer = getWebSocketServer();
            webSocketServer.start();
            // Set as soon as start returns, before onStart fires; a later bind failure reaches
            // onError and clears it again.
            open = true;
        } catch (Exception e) {
            LogUtils.d("debugserver", e.getLocalizedMessage());
            open = false;
        }


    }

    /**
     * Closes the devices with state 2 before stopping the socket server, then drops the server so
     * the next start builds a new one. Whatever fails, open ends false, but the event is posted
     * only when everything succeeds.
     */
    public synchronized void stop() {
        if (!open) {
            return;
        }
        try {
            close();
            webSocketServer.stop();
            webSocketServer = null;
            open = false;
            EventBus.getDefault().post(DebugServer.this);
        } catch (RuntimeException e) {
            e.printStackTrace();
            open = false;
        } catch (InterruptedException e) {
            e.printStackTrace();
            open = false;

        }

    }

    private void close() {
        for (DebugDevice mdebugdevice : mdebugdevices.values()) {
            if (mdebugdevice.state == 2) {
                mdebugdevice.close();
            }
        }
    }

    private void offline() {
        for (DebugDevice mdebugdevice : mdebugdevices.values()) {
            if (mdebugdevice.state == 2) {
                mdebugdevice.offline();
            }
        }
    }

    public int getIpport() {
        return ipport;
    }


    /**
     * Like most broadcast methods below, acts only on devices whose selected flag is set, which
     * the list row's checkbox controls.
     */
    public void runFileScript(File file) {
        for (DebugDevice mDebugDevice : mdebugdevices.values()) {
            if (mDebugDevice.isSelect()) {
                mDebugDevice.runFileScript(file);
            }
        }
    }

    public void runScript(Script script) {
        for (DebugDevice mdebugdevice : mdebugdevices.values()) {
            if (mdebugdevice.isSelect()) {
                mdebugdevice.runScript(script);
            }
        }
    }

    public void runString(String script,String scriptname) {
        for (DebugDevice mdebugdevice : mdebugdevices.values()) {
            if (mdebugdevice.isSelect()) {
                mdebugdevice.runString(script,scriptname);
            }
        }
    }

    public void stopDevice(int level) {

    }

    /**
     * Unlike the other broadcasts, this targets every device with state 2, whether selected or
     * not.
     */
    public void stopAlldeviceAllRunningScript(int group) {
        for (DebugDevice mDebugDevice : mdebugdevices.values()) {
            if (mDebugDevice.state == 2) {
                mDebugDevice.stopAllLevel(group);
            }
        }
    }


    public void addTask(ScriptTask scriptTask) {
        for (DebugDevice mDebugDevice : mdebugdevices.values()) {
            if (mDebugDevice.isSelect()) {
                mDebugDevice.addTask(scriptTask);
            }
        }
    }

    public void deleteTask(ScriptTask scriptTask) {
        for (DebugDevice mDebugDevice : mdebugdevices.values()) {
            if (mDebugDevice.isSelect()) {
                mDebugDevice.deleteTask(scriptTask);
            }
        }
    }

    public void runTask(ScriptTask scriptTask) {
        for (DebugDevice mDebugDevice : mdebugdevices.values()) {
            if (mDebugDevice.isSelect()) {
                mDebugDevice.runTask(scriptTask);
            }
        }
    }

    public void addGroupScripts(String group, List<Script> scripts, boolean b) {
        for (DebugDevice mDebugDevice : mdebugdevices.values()) {
            if (mDebugDevice.isSelect()) {
                mDebugDevice.addGroupScripts(group, scripts, b);
            }
        }
    }

    public void addTimerScripts(List<Script> scripts, boolean b) {
        for (DebugDevice mDebugDevice : mdebugdevices.values()) {
            if (mDebugDevice.isSelect()) {
                mDebugDevice.addTimerScripts(scripts, b);
            }
        }
    }

    public void runaction(int action) {
        for (DebugDevice mDebugDevice : mdebugdevices.values()) {
            if (mDebugDevice.isSelect()) {
                mDebugDevice.runAction(action);
            }
        }
    }

    public void runcommand(String action) {
        for (DebugDevice mDebugDevice : mdebugdevices.values()) {
            if (mDebugDevice.isSelect()) {
                mDebugDevice.runcommand(action);
            }
        }
    }
    public void applyconfig(String datastr) {
        for (DebugDevice mDebugDevice : mdebugdevices.values()) {
            if (mDebugDevice.isSelect()) {
                mDebugDevice.applyconfig(datastr);
            }
        }
    }

    public void launchApp(String packagename) {
        for (DebugDevice mDebugDevice : mdebugdevices.values()) {
            if (mDebugDevice.isSelect()) {
                mDebugDevice.launchapp(packagename);
            }
        }
    }


    public void stopGroupScript(String group) {
        for (DebugDevice mDebugDevice : mdebugdevices.values()) {
            if (mDebugDevice.isSelect()) {
                mDebugDevice.stopGroupScript(group);
            }
        }
    }

    public void deleteGroupTask(String group) {
        for (DebugDevice mDebugDevice : mdebugdevices.values()) {
            if (mDebugDevice.isSelect()) {
                mDebugDevice.deleteGroupTask(group);
            }
        }
    }

    public void setGroupWakeUp(boolean b) {
        for (DebugDevice mDebugDevice : mdebugdevices.values()) {
            if (mDebugDevice.isSelect()) {
                mDebugDevice.setGroupWakeUp(b);
            }
        }
    }

    public void deleteAllTask() {
        for (DebugDevice mDebugDevice : mdebugdevices.values()) {
            if (mDebugDevice.isSelect()) {
                mDebugDevice.deleteAllTask();
            }
        }
    }

    public void debugIp(String ip) {
        for (DebugDevice mDebugDevice : mdebugdevices.values()) {
            if (mDebugDevice.isSelect()) {
                mDebugDevice.debugIp(ip);
            }
        }
    }

    public void enableAccessibility() {
        for (DebugDevice mDebugDevice : mdebugdevices.values()) {
            if (mDebugDevice.isSelect()) {
                mDebugDevice.enableAccessibility();
            }
        }
    }


    public class DebugServerMessage {
        public String message;

        public DebugServerMessage(String message) {
            this.message = message;
        }
    }


}
