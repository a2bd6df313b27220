/*
 * Keeps its tasks in its own file, tasks_CacheStore, because the name comes from this class.
 */
package disk;

import android.content.Context;

import config.Config;

/**
 * Disk store for cache tasks.
 */
public class CacheStore extends DiskStore {

    public CacheStore(Context context, Config config) {
        super(context, config);
    }
}
