package com.privatra.autotools.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.privatra.autotools.core.script.Scripts;
import com.privatra.autotools.execution.ExecutionConfig;
import com.privatra.autotools.execution.ScriptExecution;
import com.privatra.autotools.execution.ScriptExecutionListener;
import com.privatra.autotools.runtime.api.Console;
import com.privatra.autotools.runtime.exception.ScriptInterruptedException;
import com.privatra.autotools.scriptsource.StringScriptSource;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The helper objects that scripts get, and the run rules of the Rhino engine. */
@RunWith(RobolectricTestRunner.class)
public class JavaScriptEngineTest {

    /** runs the code as a script of that name and waits for its end: the result, or the error */
    private static Object run(String name, String code, ExecutionConfig config) throws Exception {
        CompletableFuture<Object> end = new CompletableFuture<>();
        Scripts.runScriptSource(new StringScriptSource(name, code), config, new ScriptExecutionListener() {
            @Override
            public void onStart(ScriptExecution execution) {
            }

            @Override
            public void onSuccess(ScriptExecution execution, Object result) {
                end.complete(result);
            }

            @Override
            public void onException(ScriptExecution execution, Throwable e) {
                end.complete(e);
            }
        });
        return end.get(30, TimeUnit.SECONDS);
    }

    private static boolean logged(String text) {
        return String.join("\n", Console.getLines()).contains(text);
    }

    @Test
    public void scriptsKeepStorageAndTalkOverWebSockets() throws Exception {
        CountDownLatch started = new CountDownLatch(1);
        WebSocketServer server = new WebSocketServer(new InetSocketAddress("127.0.0.1", 0)) {
            @Override public void onOpen(WebSocket conn, ClientHandshake handshake) { }
            @Override public void onClose(WebSocket conn, int code, String reason, boolean remote) { }
            @Override public void onMessage(WebSocket conn, String message) { conn.send("echo " + message); }
            @Override public void onError(WebSocket conn, Exception ex) { }
            @Override public void onStart() { started.countDown(); }
        };
        server.start();
        try {
            assertTrue(started.await(5, TimeUnit.SECONDS));
            run("store", "storages.create('jobtest').put('count', 3);", null);
            run("read", "log('stored count', storages.create('jobtest').getNumber('count'));", null);
            assertTrue(logged("[read] stored count 3"));

            run("socket", "var ws = web.newWebSocket('ws://127.0.0.1:" + server.getPort() + "');\n"
                    + "var keep = setTimeout(function () { log('no answer'); }, 5000);\n"
                    + "ws.on('open', function () { ws.send('ping'); });\n"
                    + "ws.on('text', function (text) { log('socket got', text); clearTimeout(keep); ws.close(1000, 'done'); });", null);
            assertTrue(logged("[socket] socket got echo ping"));
        } finally {
            server.stop(1000);
        }
    }

    @Test
    public void errorsAreReportedAndRunsEndAsConfigured() throws Exception {
        Object syntax = run("bad", "var = ;", null);
        assertTrue(syntax instanceof Throwable);
        assertTrue(logged("运行出错 [bad]"));

        Object thrown = run("thrower", "throw new Error('broken on purpose');", null);
        assertTrue(((Throwable) thrown).getMessage().contains("broken on purpose"));

        assertTrue(ScriptInterruptedException.causedByInterrupted((Throwable) run("leaver", "exit(); log('after exit');", null)));
        assertTrue(!logged("after exit"));

        long start = System.currentTimeMillis();
        Object limited = run("limited", "while (true) { }", new ExecutionConfig().setTimerRunTime(300));
        assertTrue(ScriptInterruptedException.causedByInterrupted((Throwable) limited));
        assertTrue(System.currentTimeMillis() - start < 5000);

        assertEquals(3.0, run("looped", "var n = (typeof n == 'number' ? n : 0) + 1; n;", new ExecutionConfig().setLoopTimes(3)));
        assertEquals("early", run("timer", "var v = 'early'; setTimeout(function () { v = 'late'; log('timer', v); }, 50); v;", null));
        assertTrue(logged("[timer] timer late"));
    }
}
