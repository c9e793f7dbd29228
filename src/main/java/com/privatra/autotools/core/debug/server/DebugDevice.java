/*
 * Stands for one remote device connected over a WebSocket, turning local requests into JSON
 * messages and keeping the data the device sends back. Most outgoing methods build a small object
 * with a "command" key and pass it to sendCommand. sendCommand wraps it as
 * {"type":"command","data":...} and sends it only while the socket is open. stopAll, stopAllLevel,
 * stopGroupScript and setGroupWakeUp build the same envelope through getCommandData and send it
 * without that check. On the incoming side, open sets state 1, hello replies and records device
 * details before setting state 2, and receivedata caches replies in datas. open, hello and close
 * post this object on the default EventBus so that subscribers such as the device list can redraw.
 */
package com.privatra.autotools.core.debug.server;

import static android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_BACK;
import static android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_HOME;
import static android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN;
import static android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_NOTIFICATIONS;
import static android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_POWER_DIALOG;
import static android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_QUICK_SETTINGS;
import static android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_RECENTS;
import static android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_TAKE_SCREENSHOT;
import static android.accessibilityservice.AccessibilityService.GLOBAL_ACTION_TOGGLE_SPLIT_SCREEN;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonObject;
import com.privatra.autotools.core.pio.PFiles;
import com.privatra.autotools.core.room.entity.ScriptTask;
import com.privatra.config.UserManager;
import com.privatra.config.bean.config.Script;
import com.privatra.theme.ThemeColorMaterialDialogBuilder;
import com.lxj.xpopup.XPopup;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.java_websocket.WebSocket;

public class DebugDevice {
    /**
     * Attached through setWebSocket and set to null by close(); every sending method dereferences
     * it, so nothing may be sent after close().
     */
    public WebSocket webSocket;
    /**
     * Set to 0 by close(), 1 by open() and 2 by hello().
     */
    public int state;          //0为断开，1为已打开,2为已收到hello
    public String name;        //设备名称
    public boolean select;     //选择中状态
    /**
     * Only stored and returned here; nothing else in this class reads it.
     */
    public int port;

    public WebSocket getWebSocket() {
        return webSocket;
    }

    public DebugDevice setWebSocket(WebSocket webSocket) {
        this.webSocket = webSocket;
        return this;
    }

    /**
     * Gates receivelog(JSONObject): while false, incoming log messages are dropped.
     */
    public boolean receivelog=false;               //是否接收日志
    public boolean isReceivelog() {
        return receivelog;
    }

    public void setReceivelog(boolean receivelog) {
        this.receivelog = receivelog;
    }
    //移动设备信息
    public String devicename;
    public String appversion;
    public int appversioncode;
    public int clientversion;
    /**
     * Parsed in hello() from a string field that holds JSON, not from a nested object.
     */
    public JSONObject userinfo;

    public long updatetime;
    /**
     * Latest reply per action name, filled by receivedata and read by getData; each stored message
     * carries an added "time" stamp.
     */
    public Map<String, JSONObject> datas = new HashMap<>();
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getPort() {
        return port;
    }

    public DebugDevice setPort(int port) {
        this.port = port;
        return this;
    }

    /**
     * Wall-clock milliseconds at the moment this object was created.
     */
    public long starttime=System.currentTimeMillis();

    public DebugDevice(String name) {
        this.name = name;
    }


    /**
     * Uses the given name as both "name" and "id", so the same string is what stop(String) must
     * send to address this run.
     */
    public void runString(String name,String string){
        JSONObject command = new JSONObject();
        command.put("command","run");
        command.put("name",name);
        command.put("id",name);
        command.put("script",string);
        sendCommand(command);
    }

    /**
     * Reads the whole file with PFiles.read and sends its text inline; the file name becomes both
     * name and id.
     */
    public void runFileScript(File file){
        JSONObject command = new JSONObject();
        command.put("command","run");
        command.put("name",file.getName());
        command.put("id",file.getName());
        command.put("script",PFiles.read(file));
        sendCommand(command);
    }

    /**
     * The Script is serialized with fastjson into a string, so the device receives JSON text
     * inside the "script" field rather than a nested object.
     */
    public void runScript(Script script){
        JSONObject command = new JSONObject();
        command.put("command","runScript");
        command.put("script", JSON.toJSONString(script));
        sendCommand(command);
    }

    public void saveScript(Script script){
        JSONObject command = new JSONObject();
        command.put("command","saveScript");
        command.put("script", JSON.toJSONString(script));
        sendCommand(command);
    }

    /**
     * Same payload as runFileScript but with the "save" command and no id.
     */
    public void saveFile(File file){
        JSONObject command = new JSONObject();
        command.put("command","save");
        command.put("name",file.getName());
        command.put("script",PFiles.read(file));
        sendCommand(command);
    }

    public void saveString(String name,String string){
        JSONObject command = new JSONObject();
        command.put("command","save");
        command.put("name",name);
        command.put("script",string);
        sendCommand(command);
    }
    /**
     * Sends a raw binary frame; it is dropped silently when the socket is not open.
     */
    public void sendBytes(ByteBuffer bytes){
        if(webSocket.isOpen()){
            webSocket.send(bytes);
        }
    }

    /**
     * Adds a "commond" key to the caller's jsonObject, so the argument is changed. The Gson object
     * is converted to fastjson by a round trip through its string form and placed under "data",
     * with md5 beside it at the top level of a "bytes_command" envelope.
     */
    public void sendBytesCommand(String commond,String md5,JsonObject jsonObject){
        jsonObject.addProperty("commond",commond);
        JSONObject command = new JSONObject();
        command.put("type","bytes_command");
        command.put("md5",md5);
        command.put("data",JSON.parseObject(jsonObject.toString()));
        if(webSocket.isOpen()){
            webSocket.send(command.toString());
        }
    }

    /**
     * Every command built in this class passes through here unless it is sent directly; when the
     * socket is not open the message is discarded and no error is raised.
     */
    public void sendCommand(JSONObject data){
        JSONObject command = new JSONObject();
        command.put("type","command");
        command.put("data",data);
        if(webSocket.isOpen()){
            webSocket.send(command.toString());
        }
    }

    /**
     * Level 0 is the default; the message is sent even when the socket is closed, unlike the
     * sendCommand path.
     */
    public void stopAll(){
        webSocket.send(getCommandData("stopAll","level",0).toString());
    }

    public void stopAllLevel(int level){
        webSocket.send(getCommandData("stopAll","level",level).toString());
    }

    public void edit(String path){
        JSONObject command = new JSONObject();
        command.put("command","edit");
        command.put("path",path);
        sendCommand(command);
    }

    public void delete(String path){
        JSONObject command = new JSONObject();
        command.put("command","delete");
        command.put("path",path);
        sendCommand(command);
    }

    /**
     * The order matters: state becomes 0 and the socket is released before posting, so subscribers
     * see a disconnected device. A second call would throw because webSocket is then null.
     */
    public void close(){
        this.state=0;
        this.webSocket.close();
        this.webSocket=null;
        EventBus.getDefault().post(this);
    }

    /**
     * Sends the same payload as debugIp(String).
     */
    public void debugtoIp(String ip) {
        JSONObject command = new JSONObject();
        command.put("command","debugip");
        command.put("ip",ip);
        sendCommand(command);
    }

    //command
    public void saveToDevice(String name, String script, String savepath){
        JSONObject command = new JSONObject();
        command.put("command","save");
        command.put("id",name);
        command.put("name",name);
        command.put("script",script);
        command.put("savepath",savepath);
        sendCommand(command);
    }

    public void getUserInfo(){
        JSONObject command = new JSONObject();
        command.put("command","getuserinfo");
        sendCommand(command);
    }

    public void click(float x, float y, long time,long sleeptime) {
        JSONObject command = new JSONObject() ;
        command.put("command","click");
        command.put("x",x);
        command.put("y",y);
        command.put("time",time);
        command.put("sleeptime",sleeptime);
        sendCommand(command);
    }

    public void stop(String id) {
        JSONObject command = new JSONObject() ;
        command.put("command","stop");
        command.put("id",id);
        sendCommand(command);
    }

    public void swipe(float x1,float y1,float x2,float y2,long t) {
        JSONObject command = new JSONObject() ;
        command.put("command","swipe");
        command.put("x1",x1);
        command.put("y1",y1);
        command.put("x2",x2);
        command.put("y2",y2);
        command.put("t",t);
        sendCommand(command);
    }

    /**
     * Sends the same "swipe" command as swipe(); y1..y4 are placed into x1, y1, x2, y2 in that
     * order.
     */
    public void gesture(float y1,float y2,float y3,float y4,long time) {
        JSONObject command = new JSONObject() ;
        command.put("command","swipe");
        command.put("x1",y1);
        command.put("y1",y2);
        command.put("x2",y3);
        command.put("y2",y4);
        command.put("t",time);
        sendCommand(command);
    }

    /**
     * Builds a full envelope, not only the inner data. For example, ("stopAll","level",0) gives
     * {"type":"command","data":{"command":"stopAll","level":0}}; a null key leaves out the extra
     * field.
     */
    public JSONObject getCommandData(String commnd,String key,Object value){
        JSONObject command = new JSONObject() ;
        command.put("type","command");
        JSONObject data = new JSONObject() ;
        data.put("command",commnd);
        if(key!=null){
            data.put(key,value);
        }
        command.put("data",data);
        return command;
    }

    //receive
    public DebugDevice hello(JSONObject message){
        JSONObject hello = new JSONObject() ;
        hello.put("type","hello");
        webSocket.send(hello.toString());
        devicename = message.getString("device_name");
        appversion = message.getString("app_version");
        appversioncode = message.getInteger("app_version_code");
        clientversion = message.getInteger("client_version");
        userinfo= JSON.parseObject(message.getString("userinfo"));
        state=2;
        EventBus.getDefault().post(this);
        return this;
    }




    /**
     * Called when the socket opens; at this point no device details are known yet.
     */
    public void open(){
        state=1;
        EventBus.getDefault().post(this);
    }

    public DebugDevice command(JSONObject message){
        String commond = message.getString("command");
        switch (commond){
            case "": break;
            case "result":

                break;
        }
        return null;
    }

    /**
     * Writes the log line tagged with this device's name, only while receivelog is enabled.
     */
    public void receivelog(JSONObject message){
        if(receivelog) {
            String log = message.getString("log");
            LogUtils.d("log ", name, log);
        }
    }

    /**
     * Sends text to the device under the "log" command, with the text in "data".
     */
    public void log(String s){
        JSONObject message = new JSONObject() ;
        message.put("command","log");
        message.put("data",s);
        sendCommand(message);
    }


    public void back(){
        runAction(GLOBAL_ACTION_BACK);
    }

    public void home(){
        runAction(GLOBAL_ACTION_HOME);
    }

    public void recents(){
        runAction(GLOBAL_ACTION_RECENTS);
    }

    public void notifications(){
        runAction(GLOBAL_ACTION_NOTIFICATIONS);
    }

    public void quicksettings(){
        runAction(GLOBAL_ACTION_QUICK_SETTINGS);
    }

    public void powerdialog(){
        runAction(GLOBAL_ACTION_POWER_DIALOG);
    }

    public void takescreenshot(){
        runAction(GLOBAL_ACTION_TAKE_SCREENSHOT);
    }

    public void lockscreen(){
        runAction(GLOBAL_ACTION_LOCK_SCREEN);
    }

    public void togglesplitscreen(){
        runAction(GLOBAL_ACTION_TOGGLE_SPLIT_SCREEN);
    }

    /**
     * The value is one of the AccessibilityService GLOBAL_ACTION_* constants used by the wrappers
     * above; the device is expected to perform it as a global action.
     */
    public void runAction(int gobal_action){
        JSONObject message = new JSONObject() ;
        message.put("command","runaction");
        message.put("action",gobal_action);
        sendCommand(message);
    }

    /**
     * Goes straight to the socket through getCommandData, skipping the open check in sendCommand.
     */
    public void stopGroupScript(String group){
        webSocket.send(getCommandData("stopGroupScript","group",group).toString());
    }

    public void setGroupWakeUp(boolean isgroupwakeup){
        webSocket.send(getCommandData("setGroupWakeUp","groupwakeup",isgroupwakeup).toString());
    }

    public void launchapp(String appname){
        JSONObject message = new JSONObject() ;
        message.put("command","launchapp");
        message.put("appname",appname);
        sendCommand(message);
    }

    public void launchpackage(String packagename){
        JSONObject message = new JSONObject() ;
        message.put("command","launchpackage");
        message.put("package",packagename);
        sendCommand(message);
    }

    /**
     * Sends a plain "lockscreen" command, which differs from lockscreen(), which sends "runaction"
     * with GLOBAL_ACTION_LOCK_SCREEN.
     */
    public void closeScreen(){
        JSONObject message = new JSONObject() ;
        message.put("command","lockscreen");
        sendCommand(message);
    }

    /**
     * Sends a message whose only field is the command name; the get* helpers below use it, and
     * their names match the actions that receivedata caches.
     */
    public void simplycommand(String command){
        JSONObject message = new JSONObject() ;
        message.put("command",command);
        sendCommand(message);
    }
    public void arouter(String url){
        JSONObject message = new JSONObject() ;
        message.put("command","arouter");
        message.put("url",url);
        sendCommand(message);
    }

    public void appmain(){
        simplycommand("appmain");
    }
    public void gettask(){
        simplycommand("gettask");
    }

    public void getrunningtask(){
        // The command name "getrunningscript" matches the key under which receivedata stores the
        // reply.
        simplycommand("getrunningscript");
    }
    public void getuserinfo(){
        simplycommand("getuserinfo");
    }

    public void getdeviceinfo(){
        simplycommand("getdeviceinfo");
    }


    public void wakeup(){
        JSONObject message = new JSONObject() ;
        message.put("command","wakeup");
        sendCommand(message);
    }

    /**
     * Asks for a new debug server address and forwards it through debugtoIp.
     */
    public void showChangeDebugIp(Context context){
        new ThemeColorMaterialDialogBuilder(context)
                .title("输入新的调试服务器")
                .input("在此输入新的调试服务器地址","",false,new MaterialDialog.InputCallback(){
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        String debugserverurl=input.toString();
                        // Full-width colons typed with a Chinese keyboard are turned into ASCII
                        // ones, so "host：9317" becomes "host:9317".
                        if(debugserverurl.contains("：")){
                            debugserverurl=debugserverurl.replace("：",":");
                        }
                        debugtoIp(debugserverurl);

                    }
                }).build().show();
    }

    /**
     * The task is serialized with Gson into a string field, like deleteTask and runTask below.
     */
    public void addTask(ScriptTask task){
        JSONObject message = new JSONObject() ;
        message.put("command","addtask");
        message.put("scripttask",GsonUtils.toJson(task));
        sendCommand(message);
    }
    public void addTimeTask(String group,String time,int year,int month,int day){
    }

    public void deleteTask(ScriptTask task){
        JSONObject message = new JSONObject() ;
        message.put("command","deletetask");
        message.put("scripttask",GsonUtils.toJson(task));
        sendCommand(message);
    }

    public void deleteAllTask(){
        JSONObject message = new JSONObject() ;
        message.put("command","deletealltask");
        sendCommand(message);
    }

    public void runTask(ScriptTask task){
        JSONObject message = new JSONObject() ;
        message.put("command","runtask");
        message.put("scripttask",GsonUtils.toJson(task));
        sendCommand(message);
    }

    /**
     * Stamps the receive time onto the message before the switch, so even uncached actions are
     * changed. Only gettask, getuserinfo, getdeviceinfo and getrunningscript are stored, and a
     * newer reply replaces the older one.
     */
    public void receivedata(JSONObject message) {
        String action = message.getString("action");
        message.put("time",System.currentTimeMillis());
        switch (action){
            case "gettask":
                datas.put(action,message);
                break;
            case "getuserinfo":
                datas.put(action,message);
                break;
            case "getdeviceinfo":
                datas.put(action,message);
                break;
            case "getrunningscript":
                datas.put(action,message);
                break;
        }
    }

    public void receivebytes(ByteBuffer byteBuffer) {
    }

    public void receivebytescommand(JSONObject message){
    }



    /**
     * Returns the cached reply for an action name, or null if none has arrived yet.
     */
    public Object getData(String key){
        return datas.get(key);
    }

    public void showControlView(Context context) {
        new XPopup.Builder(context)
                .asCustom(new DeviceControlPopup(context, this))
                .show();
    }

    /**
     * The group name is sent under "type" and the save flag under "sort".
     */
    public void addGroupScripts(String group, List<Script> list,boolean save){
        JSONObject message = new JSONObject() ;
        message.put("command","addscripts");
        message.put("scripts",GsonUtils.toJson(list));
        message.put("type",group);
        message.put("sort",save);
        sendCommand(message);
    }

    /**
     * Same as addGroupScripts with the type fixed to "timer".
     */
    public void addTimerScripts(List<Script> list,boolean save){
        JSONObject message = new JSONObject() ;
        message.put("command","addscripts");
        message.put("scripts",GsonUtils.toJson(list));
        message.put("type","timer");
        message.put("sort",save);
        sendCommand(message);
    }

    public void selectScriptRun(Context context) {

    }

    public void runcommand(String command) {
        simplycommand(command);
    }

    public void selectScriptAddTask(Context context) {

    }

    public void getfile() {

    }

    public void pushfile(String file) {

    }
    public void filemanage(Context context) {

    }

    public void allowuser() {

    }

    public void activevip(Context context) {

    }

    public void importtag(Context context) {

    }

    public void saveProject(String path) {

    }

    public void importscript(Context context) {

    }

    public void screencontrol(Context context) {

    }
    public void configmanage(Context context) {

    }

    public void taskmanage(Context context) {

    }

    /**
     * Always sends force=false, and includes the current user's level from UserManager, so a user
     * must be logged in.
     */
    public void applyconfig(String configName) {
        JSONObject message = new JSONObject() ;
        message.put("command","applyconfig");
        message.put("config",configName);
        message.put("force",false);
        message.put("userlevel",UserManager.getInstance().getUser().level);
        sendCommand(message);
    }

    public void updateApp() {
    }

    public void deleteGroupTask(String group) {
        JSONObject message = new JSONObject() ;
        message.put("command","deletegroup");
        message.put("group",group);
        sendCommand(message);
    }
    /**
     * Sends the bare "closedebug" command through simplycommand.
     */
    public void closeDebug() {
        simplycommand("closedebug");
    }

    public void debugIp(String clientip) {
        JSONObject message = new JSONObject() ;
        message.put("command","debugip");
        message.put("ip",clientip);
        sendCommand(message);
    }

    public void offline() {
        JSONObject message = new JSONObject() ;
        message.put("command","offline");
        sendCommand(message);
    }

    public void enableAccessibility() {
        simplycommand("enableaccessibility");
    }


}
