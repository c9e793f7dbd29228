package com.privatra.launch;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.file.Files;

/**
 * Starts the backend replacement (stubs/server/backend.py) on 127.0.0.1:8765, where the bundled
 * assets/appconfig.json points the app, with a fresh data folder, unless one listens there already
 * (`mvn test` starts one for all test JVMs); it stops when the JVM ends.
 * Used by the start command and by the tests whose jobs talk to the backend.
 */
public final class Backend {
    public static final int PORT = 8765;

    private Backend() {
    }

    public static synchronized void start() throws IOException, InterruptedException {
        if (listening()) return;
        String data = Files.createTempDirectory("autotools-data").toString();
        Process server = new ProcessBuilder("python3", "stubs/server/backend.py", "--port", String.valueOf(PORT), "--data", data)
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        // (one started at the same moment by the build or another test JVM may take the port instead)
        for (int i = 0; i < 100 && !listening(); i++) {
            Thread.sleep(100);
        }
        if (!listening()) throw new IOException("the backend replacement does not listen on " + PORT
                + (server.isAlive() ? "" : ": it ended with " + server.exitValue()));
    }

    private static boolean listening() {
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress("127.0.0.1", PORT), 200);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
