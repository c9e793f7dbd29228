/*
 * Keeps one WebSocket link from the device to a debug server, reports its state, and relays server
 * commands and device data over it. connectToServer splits an address into host and port, socket()
 * opens a JsonWebSocket, subscribes to its JSON and binary streams and sends a hello, and the
 * server's hello marks the link CONNECTED. Every state change is written into the one shared
 * ClientState object and posted on EventBus. Socket errors schedule delayed reconnects unless
 * canclose is set, and keepConnect can also re-dial every 30 seconds. Outgoing traffic goes
 * through log and debugdata, which drop data silently while disconnected.
 */
package com.privatra.autotools.core.debug.client;

import android.graphics.Color;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.privatra.autotools.R;
import com.privatra.autotools.core.auto.DeveloperAutoJs;
import com.privatra.autotools.core.room.AppDatabase;
import com.privatra.autotools.core.tool.Observers;
import com.privatra.config.UserManager;
import com.privatra.config.bean.device.DeviceInfo;
import com.privatra.config.bean.user.User;
import com.privatra.utils.MapBuilder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class DebugClientService {

    /**
     * Forwards to log only when the singleton already exists; it never creates one, so text logged
     * before getInstance is first called is dropped.
     */
    public static void logifneed(String log) {
        DebugClientService instance = sInstance;
        if (instance != null) instance.log(log);
    }

    private static final int CLIENT_VERSION = 2;
    private static final String LOG_TAG = "DebugClientService";
    private static final int PORT = 9317;
    /**
     * Serves both as the wait for the server hello and as the starting value of nextreconnecttime,
     * which grows by 1000 ms on each reconnect attempt.
     */
    private static final long HANDSHAKE_TIMEOUT = 10 * 1000;
    private static DebugClientService sInstance;
    private volatile JsonWebSocket mSocket;
    private final DebugClientResponseHandler mResponseHandler;
    /**
     * The same instance is mutated and re-posted on every change, so EventBus subscribers all hold
     * one object whose fields can change after they receive it.
     */
    private volatile ClientState clientState = new ClientState(ClientState.DISCONNECTED);
    private int trytime = 0;
    private long nextreconnecttime = HANDSHAKE_TIMEOUT;

    /**
     * mBytes holds binary payloads whose bytes_command has not arrived yet, and
     * mRequiredBytesCommands holds commands still waiting for their payload; both are keyed by
     * md5, and whichever half arrives second removes the entry and triggers handleBytes.
     */
    private final HashMap<String, JsonWebSocket.Bytes> mBytes = new HashMap<>();
    private final HashMap<String, JsonObject> mRequiredBytesCommands = new HashMap<>();
    /**
     * Bound to the main looper; it runs both the handshake timeout check and the delayed
     * reconnects.
     */
    private final android.os.Handler mHandler = new android.os.Handler(Looper.getMainLooper());

    private static final String TYPE_HELLO = "hello";
    private static final String TYPE_BYTES_COMMAND = "bytes_command";
    private User user;
    private String username;
    private String userid;
    private long starttime = System.currentTimeMillis();
    /**
     * When true, socket errors do not reconnect and the keepConnect loop disposes itself;
     * disconnect and stopKeepConnect set it, and each new socket() call clears it.
     */
    public boolean canclose = false;
    private Disposable keepdisposable;
    /**
     * Longest log text sent in one message; longer text is cut into pieces of this length.
     */
    final int logmaxlength = 21829;
    /**
     * Consulted in order for messages that are neither hello nor bytes_command; the first handler
     * returning true consumes the message, otherwise mResponseHandler gets it.
     */
    public List<Handler> handlerList;

    public static class ClientState {
        public int mState;
        private Throwable mException;
        public String mhost;
        public int mport;

        /**
         * Takes the host from the static lasthostip at construction time, but always uses the
         * fixed port 9317 rather than lasthostport.
         */
        public ClientState(int state, Throwable exception) {
            mState = state;
            mException = exception;
            mhost = lasthostip;
            mport = 9317;
        }

        public String getHost() {
            return mhost;
        }

        public int getPort() {
            return mport;
        }

        public ClientState(int state) {
            this(state, null);
        }

        public int getState() {
            return mState;
        }

        public Throwable getException() {
            return mException;
        }

        public static final int DISCONNECTED = 0;
        public static final int CONNECTING = 1;
        public static final int CONNECTED = 2;
        public static final int RECONNECTING = 3;

    }

    public int getTrytime() {
        return trytime;
    }

    public void setTrytime(int trytime) {
        this.trytime = trytime;
    }


    /**
     * The display name is the user's nickname, or _id when the nickname is empty, and the id is
     * user.username; with no logged-in user, the name is a fixed prefix plus the Android ID and
     * the id is the unique device id. Remote project data goes under the cache subdirectory
     * remote_project.
     */
    public DebugClientService() {
        File file = new File(Utils.getApp().getCacheDir(), "remote_project");
        mResponseHandler = new DebugClientResponseHandler(file);
        user = UserManager.getInstance().getUser();
        if (user != null) {
            if (TextUtils.isEmpty(user.nickname)) {
                username = user._id;
            } else username = user.nickname;
            userid = user.username;
        } else {
            username = "未命名" + DeviceUtils.getAndroidID();
            userid = DeviceUtils.getUniqueDeviceId();
        }

        handlerList = new ArrayList<>();
    }

    /**
     * Lazily creates the single instance under a class lock, so concurrent callers all get the
     * same object.
     */
    public static DebugClientService getInstance() {
        synchronized (DebugClientService.class) {
            if (sInstance == null) {
                sInstance = new DebugClientService();
            }
            return sInstance;
        }
    }


    public ClientState getClientState() {
        return clientState;
    }

    
    /**
     * duration is in seconds: intervalRange emits duration / 30 ticks, the first 30 s after
     * subscribing, then one every 30 s, so 300 gives 10 checks over five minutes, and
     * Integer.MAX_VALUE gives about 71.5 million. On each tick, a disconnected link is re-dialled
     * to originaldebugurl unless canclose is set, and once canclose is set the loop disposes
     * itself. starttime is only reset for a positive duration.
     */
    public void keepConnect(long duration) {
        if (duration > 0) {
            starttime = System.currentTimeMillis();
        }
        // Cancels any earlier loop so that only one keep-alive loop polls at a time.
        if (keepdisposable != null && !keepdisposable.isDisposed()) {
            keepdisposable.dispose();
            keepdisposable = null;
        }
        keepdisposable = Observable.intervalRange(0, duration / 30, 30, 30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (!canclose) {
                            if (isDisconnected()) {
                                if (originaldebugurl != null)
                                    redebugip(originaldebugurl);
                            }

                        } else {
                            if (keepdisposable != null && !keepdisposable.isDisposed()) {
                                keepdisposable.dispose();
                                keepdisposable = null;

                            }
                        }
                    }
                }).doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        LogUtils.d("devpluginservice", "守护调试结束");
                    }
                }).subscribe();
    }

    /**
     * canclose is set only when a loop was actually running; with no active loop, later socket
     * errors still trigger reconnects.
     */
    public void stopKeepConnect() {
        if (keepdisposable != null && !keepdisposable.isDisposed()) {
            keepdisposable.dispose();
            canclose = true;
        }
    }

    /**
     * Static so ClientState's constructor can read them; originaldebugurl is the last address
     * given to connectToServer, which reconnect and keepConnect re-dial.
     */
    private static String lasthostip;
    private static int lasthostport = PORT;
    private static String originaldebugurl = "";

    public boolean isConnected() {
        return mSocket != null && !mSocket.isClosed();
    }

    /**
     * True when there is no open socket or the state says DISCONNECTED, so an open socket whose
     * handshake timed out also counts as disconnected.
     */
    public boolean isDisconnected() {
        return !(mSocket != null && !mSocket.isClosed()) || clientState.mState == ClientState.DISCONNECTED;
    }

    /**
     * Stops the keep-alive loop first so it cannot re-dial right after the link drops; if the link
     * is already down, the state is just posted again.
     */
    public void disconnectIfNeeded() {
        if (keepdisposable != null) {
            keepdisposable.dispose();
            keepdisposable = null;
        }
        if (isDisconnected()) {
            clientState.mState = clientState.DISCONNECTED;
            EventBus.getDefault().post(clientState);
        } else {
            disconnect();
        }
    }

    /**
     * canclose is set before closing, so errors or stream completion caused by the close take the
     * no-reconnect branch in onSocketError.
     */
    public void disconnect() {
        canclose = true;

        mSocket.close();
        mSocket = null;
        clientState.mState = ClientState.DISCONNECTED;
        EventBus.getDefault().post(clientState);
    }

    public Observable<JsonWebSocket> connectToServer(String ip) {
        if (TextUtils.isEmpty(ip)) {
            return null;
        }
        DebugClientService.originaldebugurl = ip;
        String host = ip;
        int port = PORT;
        int i = host.lastIndexOf(':');
        if (i > 0 && !host.startsWith("//", i + 1)) {
            if (i < host.length() - 1) {
                port = Integer.parseInt(host.substring(i + 1));
                host = host.substring(0, i);
            }
        }
        DebugClientService clientService = this;
        // Errors go through onSocketError, which may schedule a reconnect, and still reach the
        // caller's error consumer.
        return socket(host, port)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError((e) -> clientService.onSocketError(e));
    }

    /**
     * When hu is true, a successful connect also starts an effectively endless keepConnect loop; a
     * failure shows a red toast with the error message.
     */
    public void debugtoip(String ip, boolean hu) {
        connectToServer(ip).subscribe(new Consumer<JsonWebSocket>() {
            @Override
            public void accept(JsonWebSocket webSocket) throws Exception {
                if (hu) {
                    keepConnect(Integer.MAX_VALUE);
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtils.make().setBgColor(Color.RED).show(R.string.error_connect_to_remote, throwable.getMessage());
            }
        });
    }

    /**
     * Same as debugtoip without starting a keep-alive loop; keepConnect uses it, so the loop never
     * nests another loop.
     */
    public void redebugip(String ip) {
        connectToServer(ip).subscribe(Observers.emptyConsumer(), new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtils.make().setBgColor(Color.RED).show(R.string.error_connect_to_remote, throwable.getMessage());
            }
        });
    }


    private Observable<JsonWebSocket> socket(String host, int port) {
        canclose = false;
        DebugClientService.lasthostip = host;
        DebugClientService.lasthostport = port;
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(0, TimeUnit.MILLISECONDS)
                .build();
        String url = lasthostip + ":" + lasthostport;

        clientState.mState = ClientState.CONNECTING;
        clientState.mhost = lasthostip;
        clientState.mport = port;
        EventBus.getDefault().post(clientState);
        if (!url.startsWith("ws://") && !url.startsWith("wss://")) {
            url = "ws://" + url;
        }
        return Observable.just(new JsonWebSocket(client, new Request.Builder()
                .url(url)
                .build()))
                .doOnNext(socket -> {
                    mSocket = socket;
                    subscribeMessage(socket);
                    sayHelloToServer(socket);
                });
    }

    /**
     * JSON frames are handled on the main thread, while binary frames stay on the socket's own
     * thread. Completion of either stream posts DISCONNECTED, and errors from either stream go to
     * onSocketError.
     */
    private void subscribeMessage(JsonWebSocket socket) {
        DebugClientService client = this;
        socket.data()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                    clientState.mState = ClientState.DISCONNECTED;
                    EventBus.getDefault().post(clientState);

                })
                .subscribe((data) -> onSocketData(socket, data), (error) -> client.onSocketError(error));
        socket.bytes()
                .doOnComplete(() -> {
                    clientState.mState = ClientState.DISCONNECTED;
                    EventBus.getDefault().post(clientState);
                })
                .subscribe(bytes -> onSocketData(socket, bytes), (error) -> client.onSocketError(error));
    }

    /**
     * Drops the current socket in both cases; only the canclose branch records the error on the
     * state, whereas a reconnect posts RECONNECTING instead.
     */
    private void onSocketError(Throwable err) {
        err.printStackTrace();
        LogUtils.d(LOG_TAG, "debug  error", err.getLocalizedMessage());
        if (mSocket != null) {
            mSocket.close();
            mSocket = null;
        }

        //断线重连
        if (!canclose) {
            reconnect();
        } else {
            clientState.mState = ClientState.DISCONNECTED;
            clientState.mException = err;
            EventBus.getDefault().post(clientState);
        }
    }


    /**
     * Each attempt adds 1 s to the delay, so from the initial 10 s the first retry waits 11 s and
     * the 19th waits 29 s. The 20th call resets the counter and sets the delay to 30 s but
     * schedules nothing; after that, a retry comes only from a later error or the keep-alive loop,
     * and the next error waits 31 s. A server hello resets trytime but not the delay.
     */
    private void reconnect() {
        trytime += 1;
        if (trytime >= 20) {
            nextreconnecttime = HANDSHAKE_TIMEOUT * 3;
            trytime = 0;
            clientState.mState = ClientState.RECONNECTING;
            clientState.mException = new Throwable("重试次数" + trytime);
            EventBus.getDefault().post(clientState);
        } else {
            nextreconnecttime = nextreconnecttime + 1000;
            clientState.mState = ClientState.RECONNECTING;
            clientState.mException = new Throwable("重试次数" + trytime);
            EventBus.getDefault().post(clientState);
            if (originaldebugurl != null) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Passes false so that a scheduled retry never starts another keep-alive
                        // loop.
                        debugtoip(originaldebugurl, false);
                    }
                }, nextreconnecttime);
            }
        }

    }

    /**
     * Non-object frames are logged and dropped, and a missing or non-primitive type is ignored. A
     * bytes_command without md5 throws inside the try and is only printed, as are all other
     * handler exceptions.
     */
    private void onSocketData(JsonWebSocket socket, JsonElement data) {
        if (!data.isJsonObject()) {
            LogUtils.d("DebugClientService", "onSocketData: not json object: " + data);
            return;
        }
        try {
            JsonObject object = data.getAsJsonObject();
            JsonElement type = object.get("type");
            if (type == null || !type.isJsonPrimitive()) {
                return;
            }
            String typeString = type.getAsString();
            if (typeString.equals(TYPE_HELLO)) {
                onServerHello(socket, object);
            } else if (TYPE_BYTES_COMMAND.equals(typeString)) {
                String md5 = object.get("md5").getAsString();
                JsonWebSocket.Bytes bytes = mBytes.remove(md5);
                if (bytes != null) {
                    handleBytes(object, bytes);
                } else {
                    mRequiredBytesCommands.put(md5, object);
                }
            } else {
                // The loop stops at the first handler returning true; if none does, the message
                // falls through to mResponseHandler.
                if (handlerList.size() > 0) {
                    for (int i = 0; i < handlerList.size(); i++) {
                        boolean handle = handlerList.get(i).handle(object);
                        if (handle) {
                            return;
                        } else {
                            continue;
                        }
                    }

                }
                mResponseHandler.handle(object);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * mResponseHandler turns the payload into a directory asynchronously; the directory's path is
     * then added as "dir" to the command's data object, which must be a JSON object, and the
     * command is handled like any other message.
     */
    private void handleBytes(JsonObject object, JsonWebSocket.Bytes bytes) {
        mResponseHandler.handleBytes(object, bytes)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dir -> {
                    object.get("data").getAsJsonObject().add("dir", new JsonPrimitive(dir.getPath()));
                    mResponseHandler.handle(object);
                }, Throwable::printStackTrace);
    }

    /**
     * Binary counterpart of the bytes_command branch: the payload runs its waiting command at
     * once, or else waits in mBytes for that command.
     */
    private void onSocketData(JsonWebSocket socket, JsonWebSocket.Bytes bytes) {
        JsonObject command = mRequiredBytesCommands.remove(bytes.md5);
        if (command != null) {
            handleBytes(command, bytes);
        } else {
            mBytes.put(bytes.md5, bytes);
        }
    }


    /**
     * Sends device, app and user identity, then checks after 10 s. The timeout fires only if this
     * socket is still the current one, still open and not yet CONNECTED, so a stale timer cannot
     * close a newer connection.
     */
    private void sayHelloToServer(JsonWebSocket socket) {
        writeMap(socket, TYPE_HELLO, new MapBuilder<String, Object>()
                .put("device_name", Build.BRAND + " " + Build.MODEL)
                .put("client_version", CLIENT_VERSION)
                .put("app_version", "2.1.2")
                .put("app_version_code", 32)
                .put("userid", userid)
                .put("username", username)
                .put("userinfo", GsonUtils.toJson(user))
                .build());
        mHandler.postDelayed(() -> {
            if (mSocket == socket && clientState.mState != ClientState.CONNECTED && !socket.isClosed()) {
                onHandshakeTimeout(socket);
            }
        }, HANDSHAKE_TIMEOUT);
    }

    /**
     * Only closes and reports the timeout; the retry comes from any error the close produces or
     * from the keep-alive loop.
     */
    private void onHandshakeTimeout(JsonWebSocket socket) {
        socket.close();
        clientState.mState = ClientState.DISCONNECTED;
        clientState.mException = new SocketTimeoutException("handshake timeout");
        EventBus.getDefault().post(clientState);
    }

    /**
     * The hello payload is ignored; receiving it resets the retry counter and publishes CONNECTED
     * with the host and port used for this connection.
     */
    private void onServerHello(JsonWebSocket socket, JsonObject object) {
        trytime = 0;
        mSocket = socket;
        clientState.mState = ClientState.CONNECTED;
        clientState.mhost = lasthostip;
        clientState.mport = lasthostport;
        EventBus.getDefault().post(clientState);
    }


    /**
     * Wraps data in a {"type", "data"} envelope and returns whether the socket accepted the write.
     */
    private static boolean write(JsonWebSocket socket, String type, JsonObject data) {
        JsonObject object = new JsonObject();
        object.addProperty("type", type);
        object.add("data", data);

        return socket.write(object);
    }

    /**
     * Uses fastjson rather than Gson and always sends type "data" with an {action, data} body,
     * written as a string frame.
     */
    private static boolean senddebugdata(JsonWebSocket socket, String action, JSONObject data) {

        JSONObject jsobject = new JSONObject();
        jsobject.put("type", "data");
        JSONObject dataobject = new JSONObject();
        dataobject.put("action", action);
        dataobject.put("data", data);
        jsobject.put("data", dataobject);


        return socket.sendString(jsobject.toJSONString());
    }

    /**
     * Sends a data object holding exactly one property, the pair's key and value.
     */
    private static boolean writePair(JsonWebSocket socket, String type, Pair<String, String> pair) {
        JsonObject data = new JsonObject();
        data.addProperty(pair.first, pair.second);
        return write(socket, type, data);
    }

    /**
     * Only strings, characters, numbers, booleans and JsonElements are accepted; any other value,
     * including null, throws IllegalArgumentException before anything is sent, so a null userid
     * would make the hello throw.
     */
    private static boolean writeMap(JsonWebSocket socket, String type, Map<String, ?> map) {
        JsonObject data = new JsonObject();
        Set<? extends Map.Entry<String, ?>> entries = map.entrySet();
        for (Map.Entry<String, ?> entry : entries) {
            Object value = entry.getValue();
            if (value instanceof String) {
                data.addProperty(entry.getKey(), (String) value);
            } else if (value instanceof Character) {
                data.addProperty(entry.getKey(), (Character) value);
            } else if (value instanceof Number) {
                data.addProperty(entry.getKey(), (Number) value);
            } else if (value instanceof Boolean) {
                data.addProperty(entry.getKey(), (Boolean) value);
            } else if (value instanceof JsonElement) {
                data.add(entry.getKey(), (JsonElement) value);
            } else {
                throw new IllegalArgumentException("cannot put value " + value + " into json");
            }

        }
        return write(socket, type, data);
    }

    public static String getOriginaldebugurl() {
        return originaldebugurl;
    }

    public static void setOriginaldebugurl(String originaldebugurl) {
        DebugClientService.originaldebugurl = originaldebugurl;
    }


    public interface ConnectCallback {
        void onState(ClientState state);
    }

    /**
     * Runs on a cached background thread because actions such as gettask read the database;
     * unknown action names do nothing, and onSuccess ignores the null result.
     */
    public void rundebugaction(String action) {
        ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                switch (action) {
                    case "getdeviceinfo":
                        getdeviceinfo();
                        break;
                    case "getrunningscript":
                        getrunningscript();
                        break;
                    case "getuserinfo":
                        getuserinfo();
                        break;
                    case "gettask":
                        gettask();
                        break;
                }
                return null;
            }

            @Override
            public void onSuccess(Object result) {

            }
        });
    }

    /**
     * Each get* method wraps its value as {"data": value} and hands it to debugdata under its own
     * action name.
     */
    public void getdeviceinfo() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("data", DeviceInfo.getThisDeviceInfo());
        debugdata("getdeviceinfo", jsonObject);
    }

    public void getuserinfo() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("data", UserManager.getInstance().getUser());
        debugdata("getuserinfo", jsonObject);
    }

    public void getrunningscript() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("data", DeveloperAutoJs.getInstance().getScriptEngineService().getScriptExecutionInfo());
        debugdata("getrunningscript", jsonObject);
    }

    public void gettask() {
        JSONObject jsonObject = new JSONObject();
        // Reads every stored script task, which is why rundebugaction calls this off the main
        // thread.
        jsonObject.put("data", AppDatabase.getInstance().scriptTaskDao().findAll());
        debugdata("gettask", jsonObject);
    }

    /**
     * Reads mSocket once into a local so a concurrent disconnect cannot null it between the check
     * and the send; while disconnected, data is dropped and the send result is ignored.
     */
    public void debugdata(String action, JSONObject data) {
        JsonWebSocket socket = mSocket;
        if (socket == null || isDisconnected()) {
            return;
        }
        senddebugdata(socket, action, data);


    }

    /**
     * Text longer than logmaxlength goes out as consecutive pieces. For 50000 characters the cuts
     * are 0–21829 and 21829–43658, and the rest (6342 characters) is sent from 43658 to the end,
     * making three messages, while text of exactly 21829 characters goes out whole.
     */
    public void log(String text) {

        JsonWebSocket socket = mSocket;
        if (socket == null || isDisconnected()) {
            return;
        }

        if (text.length() > logmaxlength) {
            int num = 0;
            int length = text.length();

            while ((num * logmaxlength) < length) {//切割字符串
                int temp1 = logmaxlength * (num + 1);
                String temp2;
                if (temp1 > length) {
                    temp2 = text.substring(num * logmaxlength);
                } else {
                    temp2 = text.substring(num * logmaxlength, logmaxlength * (num + 1));
                }
                writePair(socket, "log", new Pair<>("log", temp2));
                ++num;
            }
        } else {
            writePair(socket, "log", new Pair<>("log", text));
        }
    }


}
