// Stand-in for the old Shizuku API (moe.shizuku.api 3.x), which no Maven registry serves: the type
// of a process started through the Shizuku server. No server runs here, so none is ever made; the
// class wraps a java.lang.Process for the Process members the app calls.
package moe.shizuku.api;

import java.io.InputStream;
import java.io.OutputStream;

public class RemoteProcess extends Process {
    private final Process process;

    RemoteProcess(Process process) {
        this.process = process;
    }

    @Override
    public OutputStream getOutputStream() {
        return process.getOutputStream();
    }

    @Override
    public InputStream getInputStream() {
        return process.getInputStream();
    }

    @Override
    public InputStream getErrorStream() {
        return process.getErrorStream();
    }

    @Override
    public int waitFor() throws InterruptedException {
        return process.waitFor();
    }

    @Override
    public int exitValue() {
        return process.exitValue();
    }

    @Override
    public void destroy() {
        process.destroy();
    }
}
