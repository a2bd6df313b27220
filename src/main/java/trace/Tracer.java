/*
 * Logs the class and method that called trace, at verbose level under one tag; the class only has
 * static members and a private constructor.
 */
package trace;

import android.util.Log;

/**
 * Writes a verbose log line naming the calling method.
 */
public final class Tracer {

    private static final String TAG = "Tracer";

    private Tracer() {
    }

    public static void trace() {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        // The caller is the frame after trace's own. Its index differs between Android, where
        // VMStack comes first, and the JVM.
        for (int i = 1; i < stack.length; i++) {
            // The first frame whose predecessor is Tracer and which isn't Tracer itself is the
            // caller; when no frame matches, "unknown caller" is logged instead.
            if (stack[i - 1].getClassName().equals(Tracer.class.getName())
                    && !stack[i].getClassName().equals(Tracer.class.getName())) {
                StackTraceElement caller = stack[i];
                Log.v(TAG, caller.getClassName() + "." + caller.getMethodName());
                return;
            }
        }
        Log.v(TAG, "unknown caller");
    }
}
