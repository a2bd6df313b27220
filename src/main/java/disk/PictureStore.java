/*
 * Keeps its tasks in its own file, tasks_PictureStore, because the name comes from this class.
 */
package disk;

import android.content.Context;

import config.Config;

/**
 * Disk store for picture tasks.
 */
public class PictureStore extends DiskStore {

    public PictureStore(Context context, Config config) {
        super(context, config);
    }
}
