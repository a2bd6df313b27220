/*
 * Keeps its tasks in its own file, tasks_AssetStore, because the name comes from this class.
 */
package disk;

import android.content.Context;

import config.Config;

/**
 * Disk store for asset tasks.
 */
public class AssetStore extends DiskStore {

    public AssetStore(Context context, Config config) {
        super(context, config);
    }
}
