/*
 * Passes its config and pending-id queue unchanged to QueueStore, which does all the work.
 */
package memory;

import java.util.Queue;

import config.Config;

/**
 * Memory store for asset tasks.
 */
public class AssetQueueStore extends QueueStore {

    public AssetQueueStore(Config config, Queue<String> pendingIds) {
        super(config, pendingIds);
    }
}
