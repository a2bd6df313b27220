/*
 * Passes its config and pending-id queue unchanged to QueueStore, which does all the work.
 */
package memory;

import java.util.Queue;

import config.Config;

/**
 * Memory store for file tasks.
 */
public class FileQueueStore extends QueueStore {

    public FileQueueStore(Config config, Queue<String> pendingIds) {
        super(config, pendingIds);
    }
}
