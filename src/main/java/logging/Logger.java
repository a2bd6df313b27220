/*
 * Logs the class and method of whoever called log(), at debug level under the tag Logger, by
 * walking the current thread's stack.
 */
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
        // The caller is the frame after log's own. Its index differs between Android, where
        // VMStack comes first, and the JVM.
        for (int i = 1; i < stack.length; i++) {
            // Matching on class names instead of a fixed index works on both runtimes, and frames
            // from inside Logger itself are skipped over.
            if (stack[i - 1].getClassName().equals(Logger.class.getName())
                    && !stack[i].getClassName().equals(Logger.class.getName())) {
                StackTraceElement caller = stack[i];
                Log.d(TAG, caller.getClassName() + "." + caller.getMethodName());
                return;
            }
        }
        Log.d(TAG, "unknown caller");
    }
}
