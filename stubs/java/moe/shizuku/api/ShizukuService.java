// Stand-in for the old Shizuku API (moe.shizuku.api 3.x), which no Maven registry serves (the served
// dev.rikka.shizuku is a different API): a plain stand-in for a Shizuku server that is not running.
package moe.shizuku.api;

import android.os.RemoteException;

public class ShizukuService {
    /** Whether the Shizuku server answers: never, here. */
    public static boolean pingBinder() {
        return false;
    }

    /** Starting a process through the server fails, as it does when the server is gone. */
    public static RemoteProcess newProcess(String[] cmd, String[] env, String dir) throws RemoteException {
        throw new RemoteException("Shizuku is not running");
    }
}
