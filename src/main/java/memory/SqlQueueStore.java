/*
 * Passes its config and pending-id queue unchanged to QueueStore, which does all the work.
 */
package memory;

import java.util.Queue;

import config.Config;

/**
 * Memory store for sql tasks.
 */
public class SqlQueueStore extends QueueStore {

    public SqlQueueStore(Config config, Queue<String> pendingIds) {
        super(config, pendingIds);
    }
}
