/*
 * Keeps one DebugServer per port in a shared map and offers per-port start and stop, device
 * counts, a status text and a set of broadcast methods. Each broadcast walks the map and forwards
 * the call to the open servers, which pass it on to their selected devices. A command therefore
 * reaches only devices that are on an open server and marked selected. The selectDevice methods
 * put a device selection popup in front of such a broadcast and run it only when the user
 * confirms. The port getters and start create servers on demand, and stopped servers stay in the
 * map so that openAll and toggle can restart them; only removeport takes one out.
 */
package com.privatra.autotools.core.debug.server;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.privatra.autotools.R;
import com.privatra.autotools.core.room.entity.ScriptTask;
import com.privatra.config.AppConfigManager;
import com.privatra.config.bean.config.Script;
import com.privatra.widget.popup.DebugDeviceSelectPopup;
import com.privatra.widget.popup.SelectCallback;
import com.lxj.xpopup.XPopup;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class DebugServerManager {
    public static DebugServerManager debugServerManager;
    /**
     * Entries stay after their server stops, so the map's size counts configured ports, not
     * running ones.
     */
    public HashMap<Integer, DebugServer> debugServerHashMap = new HashMap<>();

    /**
     * Creates the shared manager on a call that finds it null and returns the same object
     * afterwards.
     */
    public static DebugServerManager getInstance() {


        if (debugServerManager == null) {
            synchronized (DebugServerManager.class) {
                debugServerManager = new DebugServerManager();
            }
        }
        return debugServerManager;
    }

    /**
     * Returns the map's live key set, so later additions and removals show through it.
     */
    public Set<Integer> getDebugServerPorts() {
        return debugServerHashMap.keySet();
    }

    /**
     * Get-or-create: an unknown port gets a new, unstarted server that is registered before it is
     * returned. getDebugServer below behaves the same way.
     */
    public DebugServer getPortDebugServer(int port) {

        if (debugServerHashMap.get(port) != null) {
            return debugServerHashMap.get(port);
        } else {
            DebugServer debugServer = DebugServer.getInstance(port);
            debugServerHashMap.put(port, debugServer);
            return debugServer;
        }

    }

    /**
     * Starts the server for port, creating and registering it first if needed. Starting a server
     * that is already open does nothing, and a server whose start fails stays registered, closed.
     */
    public void start(int port) {
        if (debugServerHashMap.get(port) != null) {
            debugServerHashMap.get(port).start();
        } else {
            DebugServer debugServer = DebugServer.getInstance(port);
            debugServer.start();
            debugServerHashMap.put(port, debugServer);
        }
    }

    /**
     * Stops the server but keeps its entry, so a later openAll or toggle can start it again; an
     * unknown port is ignored.
     */
    public synchronized void stop(int port) {


        if (debugServerHashMap.get(port) != null) {
            debugServerHashMap.get(port).stop();
        }
    }

    /**
     * Returns 0 for a port with no server; a registered but stopped server still reports the
     * devices it registered earlier.
     */
    public int getDebugDeivceSize(int port) {
        if (debugServerHashMap.get(port) != null) {
            return debugServerHashMap.get(port).getDebugDeivceSize();
        }
        return 0;
    }

    public DebugServer getDebugServer(int i) {
        DebugServer debugServer;
        if (debugServerHashMap.get(i) != null) {
            debugServer = debugServerHashMap.get(i);
        } else {
            debugServer = DebugServer.getInstance(i);
            debugServerHashMap.put(i, debugServer);
        }
        return debugServer;
    }


    /**
     * Like the other broadcasts here, skips closed servers and leaves the choice of devices to
     * DebugServer.
     */
    public void runFileScript(File file) {

        for (DebugServer debugServer : debugServerHashMap.values()) {
            if (debugServer.isOpen()) {
                debugServer.runFileScript(file);
            }
        }

    }


    public void addTask(ScriptTask scriptTask) {

        for (DebugServer debugServer : debugServerHashMap.values()) {
            if (debugServer.isOpen()) {
                debugServer.addTask(scriptTask);
            }
        }

    }

    public void deleteTask(ScriptTask scriptTask) {
        for (DebugServer debugServer : debugServerHashMap.values()) {
            if (debugServer.isOpen()) {
                debugServer.deleteTask(scriptTask);
            }
        }
    }

    public void runTask(ScriptTask scriptTask) {
        for (DebugServer debugServer : debugServerHashMap.values()) {
            if (debugServer.isOpen()) {
                debugServer.runTask(scriptTask);
            }
        }
    }

    public void runScript(Script script) {
        for (DebugServer debugServer : debugServerHashMap.values()) {
            if (debugServer.isOpen()) {
                debugServer.runScript(script);
            }
        }
    }

    public void runString(String script,String scriptname) {
        for (DebugServer debugServer : debugServerHashMap.values()) {
            if (debugServer.isOpen()) {
                debugServer.runString(script,scriptname);
            }
        }
    }
    /**
     * The level is passed as the group argument of stopAlldeviceAllRunningScript, which acts on
     * devices with state 2 regardless of selection.
     */
    public void stopAll(int level) {
        for (DebugServer debugServer : debugServerHashMap.values()) {
            if (debugServer.isOpen()) {
                debugServer.stopAlldeviceAllRunningScript(level);
            }
        }
    }

    /**
     * True when at least one registered server is open; with an empty map it is false.
     */
    public boolean isOpen() {
        for (DebugServer debugServer : debugServerHashMap.values()) {
            if (debugServer.isOpen()) {
                return true;
            }
        }
        return false;
    }

    public void addGroupScripts(String group, List<Script> scripts, boolean b) {
        for (DebugServer debugServer : debugServerHashMap.values()) {
            if (debugServer.isOpen()) {
                debugServer.addGroupScripts(group, scripts, b);
            }
        }
    }

    public void addTimerScripts(List<Script> scripts, boolean b) {
        for (DebugServer debugServer : debugServerHashMap.values()) {
            if (debugServer.isOpen()) {
                debugServer.addTimerScripts(scripts, b);
            }
        }
    }

    /**
     * While any server is open, the text lists this host's IPv4 address, the number of configured
     * ports (closed ones included) and the devices on open servers. Otherwise it falls back to a
     * configurable description keyed groupcontroldesc, with a string resource as default.
     */
    public String getDesc() {
        if (isOpen()) {
            return "主机：" + NetworkUtils.getIPAddress(true) + "\n服务端口数：" + debugServerHashMap.size() + "  连接设备数:" + getAllDeviceSize();
        } else {
            return AppConfigManager.INSTANCE.getKeyValueWithDefualt("groupcontroldesc", Utils.getApp().getString(R.string.desc_groupcontrol));
        }
    }

    private int getAllDeviceSize() {
        int i = 0;
        for (DebugServer debugServer : debugServerHashMap.values()) {
            if (debugServer.isOpen()) {
                i = i + debugServer.getDebugDeivceSize();
            }
        }
        return i;
    }

    /**
     * Closes everything if anything is open. Otherwise it tries to start every configured server,
     * and only when no port is configured at all does it start a default server on port 9317. For
     * example, with ports 9317 and 9400 registered but both stopped, openAll returns 2 and the
     * default branch is skipped.
     */
    public void toggle() {
        if (isOpen()) {
            closeAll();
        } else {
            if (openAll() < 1) {
                start(9317);
            }
        }
    }

    /**
     * Returns the number of registered servers, including ones that were already open or whose
     * start failed, not the number that ended up running.
     */
    public int openAll() {
        int ret = 0;
        for (DebugServer debugServer : debugServerHashMap.values()) {
            if (!debugServer.isOpen()) {
                debugServer.start();
            }
            ret++;
        }
        return ret;
    }

    public void closeAll() {
        for (DebugServer debugServer : debugServerHashMap.values()) {
            if (debugServer.isOpen()) {
                debugServer.stop();
            }
        }
    }

    /**
     * Stops the server before dropping its entry so its socket is released; removing an unknown
     * port changes nothing.
     */
    public void removeport(int port) {
        DebugServer debugServer = debugServerHashMap.get(port);
        if (debugServer != null) {
            debugServer.stop();
        }
        debugServerHashMap.remove(port);
    }


    public void runaction(int action) {
        for (DebugServer debugServer : debugServerHashMap.values()) {
            if (debugServer.isOpen()) {
                debugServer.runaction(action);
            }
        }
    }

    public void stopGroupScript(String group) {
        for (DebugServer debugServer : debugServerHashMap.values()) {
            if (debugServer.isOpen()) {
                debugServer.stopGroupScript(group);
            }
        }
    }

    public void runcommand(String action) {
        for (DebugServer debugServer : debugServerHashMap.values()) {
            if (debugServer.isOpen()) {
                debugServer.runcommand(action);
            }
        }
    }

    public void applyconfig(String datastr) {
        for (DebugServer debugServer : debugServerHashMap.values()) {
            if (debugServer.isOpen()) {
                debugServer.applyconfig(datastr);
            }
        }
    }

    public void launchApp(String appname) {

        for (DebugServer debugServer : debugServerHashMap.values()) {
            if (debugServer.isOpen()) {
                debugServer.launchApp(appname);
            }
        }
    }

    /**
     * The popup offers close and run buttons; on confirm the run goes to selected devices on open
     * servers, and cancel does nothing. The other selectDevice methods follow the same pattern
     * with their own action label.
     */
    public void selectDeviceRunTask(Context context, ScriptTask task) {
        new XPopup.Builder(context)
                .asCustom(new DebugDeviceSelectPopup(context, "关闭", "运行", new SelectCallback() {
                    @Override
                    public void onOk() {
                        runTask(task);
                    }

                    @Override
                    public void onCancel() {

                    }
                })).show();

    }

    public void selectDeviceAddGroupScripts(Context context, String group, List<Script> scripts, boolean b) {
        new XPopup.Builder(context)
                .asCustom(new DebugDeviceSelectPopup(context, "关闭", "添加", new SelectCallback() {
                    @Override
                    public void onOk() {
                        addGroupScripts(group, scripts, b);
                    }

                    @Override
                    public void onCancel() {

                    }
                })).show();

    }
    public void selectDeviceAddTimerScripts(Context context, List<Script> scripts, boolean b) {
        new XPopup.Builder(context)
                .asCustom(new DebugDeviceSelectPopup(context, "关闭", "添加", new SelectCallback() {
                    @Override
                    public void onOk() {
                        addTimerScripts(scripts, b);
                    }

                    @Override
                    public void onCancel() {

                    }
                })).show();

    }
    public void selectDeviceRunScript(Context context, final Script script) {
        new XPopup.Builder(context)
                .asCustom(new DebugDeviceSelectPopup(context, "关闭", "运行", new SelectCallback() {
                    @Override
                    public void onOk() {
                        runScript(script);
                    }

                    @Override
                    public void onCancel() {

                    }
                })).show();

    }

    public void selectDeviceRunFile(Context context, final File file) {
        new XPopup.Builder(context)
                .asCustom(new DebugDeviceSelectPopup(context, "关闭", "运行", new SelectCallback() {
                    @Override
                    public void onOk() {
                        runFileScript(file);
                    }

                    @Override
                    public void onCancel() {

                    }
                })).show();


    }

    public void selectDeviceDelectTask(Context context, ScriptTask script) {
        new XPopup.Builder(context)
                .asCustom(new DebugDeviceSelectPopup(context, "关闭", "删除任务", new SelectCallback() {
                    @Override
                    public void onOk() {
                        deleteTask(script);
                    }

                    @Override
                    public void onCancel() {

                    }
                })).show();

    }


    public void selectDeviceAddTask(Context context, ScriptTask script) {
        new XPopup.Builder(context)
                .asCustom(new DebugDeviceSelectPopup(context, "关闭", "添加任务", new SelectCallback() {
                    @Override
                    public void onOk() {
                        addTask(script);
                    }

                    @Override
                    public void onCancel() {

                    }
                })).show();

    }

    public void deleteGroupTask(String group) {
        for (DebugServer debugServer : debugServerHashMap.values()) {
            if (debugServer.isOpen()) {
                debugServer.deleteGroupTask(group);
            }
        }
    }

    public void setGroupWakeUp(boolean b) {
        for (DebugServer debugServer : debugServerHashMap.values()) {
            if (debugServer.isOpen()) {
                debugServer.setGroupWakeUp(b);
            }
        }
    }

    public void deleteAllTask() {
        for (DebugServer debugServer : debugServerHashMap.values()) {
            if (debugServer.isOpen()) {
                debugServer.deleteAllTask();
            }
        }
    }

    public void debugIp(String ip) {
        for (DebugServer debugServer : debugServerHashMap.values()) {
            if (debugServer.isOpen()) {
                debugServer.debugIp(ip);
            }
        }
    }

    public void enableAccessibility() {
        for (DebugServer debugServer : debugServerHashMap.values()) {
            if (debugServer.isOpen()) {
                debugServer.enableAccessibility();
            }
        }
    }
}
