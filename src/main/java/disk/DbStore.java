/*
 * Keeps its tasks in its own file, tasks_DbStore, because the name comes from this class.
 */
package disk;

import android.content.Context;

import config.Config;

/**
 * Disk store for db tasks.
 */
public class DbStore extends DiskStore {

    public DbStore(Context context, Config config) {
        super(context, config);
    }
}
