/*
 * Runs shell commands through Shizuku remote processes, in two forms. The instance form keeps one
 * remote process in mProcess: init starts it, or exec starts an "sh" process on demand. exec
 * writes the commands, reads the output, then destroys the process and clears the field. The
 * static execCommand starts and tears down its own "sh" process on every call. Both forms first
 * confirm that Shizuku is marked active, that its binder answers and that the permission is held.
 * When a Callback is set, each stdout line goes to onNewLine and the joined output goes to
 * onOutput.
 */
package com.privatra.autotools.core.shell;

import android.content.pm.PackageManager;
import android.os.RemoteException;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.privatra.autotools.core.shizuku.ShizukuProvider;
import com.privatra.autotools.runtime.api.BaseShell;
import com.privatra.utils.PermissionUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

import moe.shizuku.api.RemoteProcess;
import moe.shizuku.api.ShizukuService;

public class ShizukuShell extends BaseShell {

    private static final String TAG = "shizukushell";

    /**
     * When true, exec and execCommand skip the permission lookup; volatile so a value set on one
     * thread is seen by others.
     */
    private static volatile boolean shizukupermission = false;

    /**
     * Lazily creates the shared instance under the class lock; the field it fills is declared
     * further down.
     */
    public static ShizukuShell getInstance() {
        synchronized (ShizukuShell.class) {
            if (sInstance == null) {
                sInstance = new ShizukuShell();
            }
            return sInstance;
        }
    }


    public static boolean checkShizukuPermission() {
        // 检查是否已经授权
        return PackageManager.PERMISSION_GRANTED == Utils.getApp().checkSelfPermission("moe.shizuku.manager.permission.API_V23");
    }
    /**
     * Returns true only if the permission is already granted; otherwise it starts a request and
     * returns false at once without waiting, so the caller must try again after the user answers.
     */
    public static boolean requestPermission() {
        if (Utils.getApp().checkSelfPermission("moe.shizuku.manager.permission.API_V23") == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            PermissionUtils.permission("moe.shizuku.manager.permission.API_V23").request();//申请权限
        }
        return false;
    }
    /**
     * Three checks in order: the Shizuku package is installed, its binder answers a ping, and the
     * permission is granted; the first failure returns false.
     */
    public boolean checkPermission() {
        // 检查是否已经安装了Shizuku应用
        if (!AppUtils.isAppInstalled("moe.shizuku.privileged.api")) {
            return false;
        }

        // 检查Shizuku服务是否可用
        if (!ShizukuService.pingBinder()) {
            return false;
        }

        // 检查是否已经授权
        return Utils.getApp().checkSelfPermission("moe.shizuku.manager.permission.API_V23") == PackageManager.PERMISSION_GRANTED;
    }
    public ShizukuShell() {
        super(false);
    }

    @Override
    public void init(String initialCommand) {
        try {
            // If Shizuku is inactive or its binder does not answer, mProcess is left unchanged.
            if(ShizukuProvider.shizukuactive && ShizukuService.pingBinder()) {
                if (TextUtils.isEmpty(initialCommand)) {
                    mProcess = ShizukuService.newProcess(  new String[]{"sh"},null,null);

                } else {
                    // The whole string becomes the single argv element, so it names a program and
                    // is not split into arguments.
                    mProcess = ShizukuService.newProcess(  new String[]{initialCommand},null,null);
                }
            }
        } catch (RemoteException e) {
            // A RemoteException is only printed, and mProcess keeps its earlier value.
            e.printStackTrace();
        }
    }

    @Override
    public Result exec(String command) {
        // Each line is written to the shell separately, e.g. "ls\npwd" sends "ls" and then "pwd".
        String[] commands = command.split("\n");
        if (commands == null || commands.length == 0) {
            return null;
        }
        Result result = new Result();
        // No live process: after the availability checks pass, an "sh" process is started for this
        // call.
        if(mProcess == null) {
            LogUtils.d("shizukushell","process 为空");
            if(!ShizukuProvider.shizukuactive) {
                result.error = "Shizuku没有激活";
                return  result;
            }
            if(!ShizukuService.pingBinder()) {
                result.error = "Shizuku binder null";
                return  result;
            }

            if(!ShizukuProvider.shizukuactive) {
                result.error = "Shizuku没有激活";
                return  result;
            }
            if(!ShizukuService.pingBinder()) {
                result.error = "Shizuku binder null";
                return  result;
            }
            // The lookup runs only while the flag is false; a missing permission triggers a
            // request, and this call returns an error without waiting for the answer.
            if(!shizukupermission && Utils.getApp().checkSelfPermission("moe.shizuku.manager.permission.API_V23") != PackageManager.PERMISSION_GRANTED) {
                PermissionUtils.permission("moe.shizuku.manager.permission.API_V23").request();//申请权限

                result.error = "Shizuku 没有权限";
                return  result;
            }
            try {
                mProcess = ShizukuService.newProcess( new String[]{"sh"},null,null);
            } catch (RemoteException e) {
                e.printStackTrace();
                result.error = e.getLocalizedMessage();
                return result;
            }
        }
        OutputStream outputStream = null;
        try {
                outputStream = mProcess.getOutputStream();

                for (String com : commands) {
                    if (com != null){
                        outputStream.write(com.getBytes());
                        outputStream.write("\n".getBytes());
                        outputStream.flush();
                    }
                }
                // The trailing "exit" ends the shell, so readLine reaches end of stream and
                // waitFor can return.
                outputStream.write("exit\n".getBytes());
                outputStream.flush();

            // Stdout is read to its end before stderr is read. For output "a\nb", onNewLine gets
            // "a" and then "b", and onOutput gets "a\nb\n".
            if(mCallback != null) {
                StringBuilder input = new StringBuilder();
                BufferedReader in = new BufferedReader(new InputStreamReader(mProcess.getInputStream()));
                String line;
                while ((line = in.readLine()) != null) {
                    input.append(line).append('\n');

                    mCallback.onNewLine(line);
                }
                result.result = input.toString();
                mCallback.onOutput(input.toString());
                input = new StringBuilder();
                in = new BufferedReader(new InputStreamReader(mProcess.getErrorStream()));
                while ((line = in.readLine()) != null) {
                    input.append(line).append('\n');
                }
                result.error = input.toString();
                // The exit code is read only after both streams are drained.
                result.code = mProcess.waitFor();
                // The process is destroyed and cleared, so the next exec starts a fresh "sh"
                // process, and a command given to init is not used again.
                mProcess.destroy();
                mProcess = null;
                return result;
            }
            // Without a callback, both streams are collected whole through readAll.
            result.result = readAll(mProcess.getInputStream());
            result.error = readAll(mProcess.getErrorStream());
            result.code = mProcess.waitFor();
            mProcess.destroy();
            mProcess = null;
            return result;
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
        }
        // Reached only when an IOException or InterruptedException was caught above.
        return null;



    }

    public static Result execCommand(String command, Callback callback){
        String[] commands = command.split("\n");
        return execCommand(commands, callback);
    }
    private static ShizukuShell sInstance;
    /**
     * Uses its own process on every call and never touches mProcess. An empty array throws
     * IllegalArgumentException; the catch blocks do not handle it, but the finally block still
     * runs.
     */
    public static Result execCommand(String[] command,Callback callback) {
        RemoteProcess process = null;
        OutputStream outputStream = null;
        Result result = new Result();
        try {
            if (command == null || command.length == 0) {
                throw new IllegalArgumentException("shizuku command is empty");
            }

            if(!ShizukuProvider.shizukuactive) {
                result.error = "Shizuku没有激活";
                return  result;
            }
            if(!ShizukuService.pingBinder()) {
                result.error = "Shizuku binder null";
                return  result;
            }
            // 检查是否已经授权
            boolean permission = shizukupermission || requestPermission();
            // Without the permission, the result goes back with no output and no error text.
            if(!permission) {
                return result;
            }
            try {
                // A RemoteException leaves process null, and the null check below returns the
                // empty result.
                process = ShizukuService.newProcess( new String[]{"sh"},null,null);
            } catch (RemoteException e) {
                e.printStackTrace();
            }


            if (process== null) {
                return result;
            }

            outputStream    = process.getOutputStream();
            for (String com : command) {
                if (com != null){
                    outputStream.write(com.getBytes());
                    outputStream.write("\n".getBytes());
                    outputStream.flush();
                }
            }
            outputStream.write("exit\n".getBytes());
            outputStream.flush();

            if(callback != null) {
                StringBuilder input = new StringBuilder();
                BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
                String line;
                while ((line = in.readLine()) != null) {
                    input.append(line).append('\n');

                    callback.onNewLine(line);
                }
                result.result = input.toString();
                callback.onOutput(input.toString());
                input = new StringBuilder();
                in = new BufferedReader(new InputStreamReader(process.getErrorStream()));
                while ((line = in.readLine()) != null) {
                    input.append(line).append('\n');
                }
                result.error = input.toString();
            }else {
                result.result = readAll(process.getInputStream());
                result.error = readAll(process.getErrorStream());
            }
            // waitFor is called only after stdout and stderr have both reached end of stream.
            result.code = process.waitFor();
        } catch (IOException e) {
            // I/O failures leave as an unchecked RuntimeException, while an interrupt restores the
            // thread's interrupt flag and records the exception text in error.
            throw new RuntimeException(e);
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
            result.error = String.valueOf(e);

        }finally {
            // Streams are closed before destroy so the remote side sees end of input; a close
            // failure is printed and destroy still runs.
            try {
                if (outputStream != null)
                {
                    outputStream.close();
                }
                if(process != null){
                    process.getInputStream().close();
                    process.getOutputStream().close();
                    process.getErrorStream().close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            if(process !=null){
                process.destroy();
            }
        }
        return result;
    }

    @Override
    public void exit() {
        // Delegates to exitAndWaitFor, which blocks until the shell ends.
        exitAndWaitFor();
    }

    @Override
    public void exitAndWaitFor() {
        // Only an existing shell is told to exit; none is started here.
        if(mProcess != null) {
            try {
                // Sends "exit", then closes stdin and waits, so the remote shell finishes before
                // the process is destroyed and cleared.
                mProcess.getOutputStream().write("exit\n".getBytes());
                mProcess.getOutputStream().flush();
                mProcess.getOutputStream().close();
                mProcess.waitFor();
                mProcess.destroy();
                mProcess = null;
            } catch (IOException | InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * These accessors return null when no process is held. Because exec clears mProcess, they
     * point at a process only between init and the next exec.
     */
    public OutputStream getOutputStream(){

        return mProcess != null ? mProcess.getOutputStream() : null;
    }
    public InputStream getInputStream() {
       return mProcess != null ? mProcess.getInputStream() : null;
    }
    public InputStream getErrStream() {
        return mProcess != null ? mProcess.getErrorStream() : null;
    }

    /**
     * Shared by init, exec, exitAndWaitFor and the stream accessors; it is set to null after each
     * exec and after exitAndWaitFor succeeds.
     */
    public RemoteProcess mProcess;
}
