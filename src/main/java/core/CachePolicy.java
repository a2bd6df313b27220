/*
 * Returns the memoryCacheEnabled flag, which is on by default; the context argument does not
 * change the answer.
 */
package core;

import android.content.Context;

/**
 * Decides whether tasks are also kept in memory; when off, tasks go to disk only.
 */
public class CachePolicy {

    public boolean memoryCacheEnabled = true;

    public boolean isMemoryCacheEnabled(Context context) {
        return memoryCacheEnabled;
    }
}
