/*
 * Holds tasks in a concurrent queue in save order, with no persistence. The pending-id queue comes
 * from the caller and is only read here, so another holder adding or removing ids changes what
 * load and hasTasks return without any call on this store.
 */
package memory;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import config.Config;
import model.Task;

/**
 * Keeps tasks in memory. Tasks whose id is in the shared pending-id queue are skipped by load
 * and hasTasks. The type argument does not route anything, since tasks carry no type.
 */
public abstract class QueueStore {

    protected final Config config;
    protected final Queue<String> pendingIds;
    protected final ConcurrentLinkedQueue<Task> tasks = new ConcurrentLinkedQueue<>();

    protected QueueStore(Config config, Queue<String> pendingIds) {
        this.config = config;
        this.pendingIds = pendingIds;
    }

    public void save(Task task) {
        // Duplicates are kept: saving the same id twice stores two entries, and remove then drops
        // both.
        tasks.offer(task);
    }

    /**
     * The stored tasks that are not pending, in a new list.
     */
    public List<Task> load(int type) {
        List<Task> result = new ArrayList<>();
        for (Task task : tasks) {
            if (!isPending(task)) {
                result.add(task);
            }
        }
        return result;
    }

    /**
     * Removes the stored tasks whose ids appear in the list.
     */
    public void remove(int type, List<Task> removed) {
        for (Task task : removed) {
            if (task == null) {
                continue;
            }
            // Removing from the concurrent queue while iterating it is allowed, because its weakly
            // consistent iterator does not throw ConcurrentModificationException.
            for (Task stored : tasks) {
                if (sameId(stored.getId(), task.getId())) {
                    tasks.remove(stored);
                }
            }
        }
    }

    /**
     * True when some stored task is not pending.
     */
    public boolean hasTasks(int type) {
        for (Task task : tasks) {
            if (!isPending(task)) {
                return true;
            }
        }
        return false;
    }

    private boolean isPending(Task task) {
        // A null pending queue or a null task id means the task is never treated as pending.
        return pendingIds != null && task.getId() != null && pendingIds.contains(task.getId());
    }

    private static boolean sameId(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
