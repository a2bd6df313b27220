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
        // On Android, 0 is VMStack, 1 is Thread.getStackTrace, 2 is trace and 3 the caller.
        if (stack.length > 3) {
            StackTraceElement caller = stack[3];
            Log.v(TAG, caller.getClassName() + "." + caller.getMethodName());
        } else {
            Log.v(TAG, "unknown caller");
        }
    }
}
