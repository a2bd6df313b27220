/*
 * Keeps its tasks in its own file, tasks_FileStore, because the name comes from this class.
 */
package disk;

import android.content.Context;

import config.Config;

/**
 * Disk store for file tasks.
 */
public class FileStore extends DiskStore {

    public FileStore(Context context, Config config) {
        super(context, config);
    }
}
