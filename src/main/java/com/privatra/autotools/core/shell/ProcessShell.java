package com.privatra.autotools.core.shell;

import android.text.TextUtils;

import com.privatra.autotools.runtime.api.BaseShell;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;

/**
 * A shell in a process of its own: "su" as root, else "sh". Each exec runs its commands in a new
 * shell process and waits for it.
 */
public class ProcessShell extends BaseShell {

    private String mInitialCommand;

    public ProcessShell(boolean root) {
        super(root);
    }

    @Override
    public void init(String initialCommand) {
        mInitialCommand = initialCommand;
    }

    @Override
    public Result exec(String command) {
        Result result = new Result();
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(mRoot ? "su" : "sh");
            mProcess = process;
            OutputStream out = process.getOutputStream();
            if (!TextUtils.isEmpty(mInitialCommand)) {
                out.write((mInitialCommand + "\n").getBytes());
            }
            for (String line : command.split("\n")) {
                out.write(line.getBytes());
                out.write('\n');
            }
            out.write("exit\n".getBytes());
            out.flush();
            // The error output is drained beside the standard output, so that neither pipe fills
            // and blocks the shell.
            final Process shellProcess = process;
            final String[] error = new String[1];
            Thread errorReader = new Thread(() -> {
                try {
                    error[0] = readAll(shellProcess.getErrorStream());
                } catch (IOException e) {
                    error[0] = e.getMessage();
                }
            });
            errorReader.start();
            if (mCallback != null) {
                StringBuilder sb = new StringBuilder();
                BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
                String line;
                while ((line = in.readLine()) != null) {
                    sb.append(line).append('\n');
                    mCallback.onNewLine(line);
                }
                result.result = sb.toString();
                mCallback.onOutput(result.result);
            } else {
                result.result = readAll(process.getInputStream());
            }
            errorReader.join();
            result.error = error[0];
            result.code = process.waitFor();
        } catch (IOException e) {
            result.error = e.getMessage();
        } catch (InterruptedException e) {
            result.error = e.getMessage();
            Thread.currentThread().interrupt();
        } finally {
            if (process != null) {
                process.destroy();
            }
            mProcess = null;
        }
        return result;
    }

    @Override
    public void exit() {
        Process process = mProcess;
        if (process != null) {
            process.destroy();
        }
    }

    @Override
    public void exitAndWaitFor() {
        Process process = mProcess;
        if (process != null) {
            process.destroy();
            try {
                process.waitFor();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
