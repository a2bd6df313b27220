package logging;

import android.util.Log;

/**
 * Writes a debug log line naming the calling method.
 */
public final class Logger {

    private static final String TAG = "Logger";

    private Logger() {
    }

    public static void log() {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        // On Android, 0 is VMStack, 1 is Thread.getStackTrace, 2 is log and 3 the caller.
        if (stack.length > 3) {
            StackTraceElement caller = stack[3];
            Log.d(TAG, caller.getClassName() + "." + caller.getMethodName());
        } else {
            Log.d(TAG, "unknown caller");
        }
    }
}
