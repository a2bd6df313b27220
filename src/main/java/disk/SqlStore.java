/*
 * Keeps its tasks in its own file, tasks_SqlStore, because the name comes from this class.
 */
package disk;

import android.content.Context;

import config.Config;

/**
 * Disk store for sql tasks.
 */
public class SqlStore extends DiskStore {

    public SqlStore(Context context, Config config) {
        super(context, config);
    }
}
