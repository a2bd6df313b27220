/*
 * Holds tasks in six in-memory queue stores that mirror the disk stores. The constructor hands the
 * same Queue instance to each enabled store, so every store works with the one pending-ID queue
 * that TaskManager fills in its loadTasks. loadTasks and hasTasks scan the stores in the same
 * fixed order as the disk side and stop at the first hit. removeTasks and saveTask route to one
 * store by the first task's channel and sendWay. Load, remove and presence calls pass type through
 * to the queue stores.
 */
package app.task;

import logging.Logger;

import com.google.android.play.core.review.StoreSwitches;

import memory.AssetQueueStore;
import memory.CacheQueueStore;
import memory.DbQueueStore;
import memory.FileQueueStore;
import memory.PictureQueueStore;
import memory.SqlQueueStore;

import java.util.List;
import java.util.Queue;

import config.Config;
import core.AppContainer;
import model.Task;

/**
 * Memory side of task storage, with the same channel and sendWay routing and store switches as
 * DiskTaskStore. Every queue store gets the shared pending-ID queue from TaskManager.
 */
public final class MemoryTaskStore {

    /**
     * Each queue and its config are set together or left null together, depending on that store's
     * switch at construction.
     */
    public FileQueueStore fileQueue;
    public Config fileConfig;
    public PictureQueueStore pictureQueue;
    public Config pictureConfig;
    public Config assetConfig;
    public AssetQueueStore assetQueue;
    public Config sqlConfig;
    public SqlQueueStore sqlQueue;
    public Config dbConfig;
    public DbQueueStore dbQueue;
    public Config cacheConfig;
    public CacheQueueStore cacheQueue;

    /**
     * The queue is kept only inside the queue stores; this class holds no reference to it itself.
     */
    public MemoryTaskStore(Queue<String> queue) {
        if (StoreSwitches.isFileStoreEnabled()) {
            fileConfig = AppContainer.get().fileConfig;
            fileQueue = new FileQueueStore(fileConfig, queue);
        }
        if (StoreSwitches.isDbStoreEnabled()) {
            // As on disk, the db, cache and sql queues share sharedConfig.
            dbConfig = AppContainer.get().sharedConfig;
            dbQueue = new DbQueueStore(dbConfig, queue);
        }
        if (StoreSwitches.isCacheStoreEnabled()) {
            cacheConfig = AppContainer.get().sharedConfig;
            cacheQueue = new CacheQueueStore(cacheConfig, queue);
        }
        if (StoreSwitches.isSqlStoreEnabled()) {
            sqlConfig = AppContainer.get().sharedConfig;
            sqlQueue = new SqlQueueStore(sqlConfig, queue);
        }
        if (StoreSwitches.isPictureStoreEnabled()) {
            pictureConfig = AppContainer.get().pictureConfig;
            pictureQueue = new PictureQueueStore(pictureConfig, queue);
        }
        if (StoreSwitches.isAssetStoreEnabled()) {
            assetConfig = AppContainer.get().assetConfig;
            assetQueue = new AssetQueueStore(assetConfig, queue);
        }
    }

    /**
     * For each enabled store, load(type) is only called after hasTasks(type) returns true, and a
     * null or empty load falls through to the next store. The fields are not null-checked, so a
     * switch must still be on as it was at construction.
     */
    public final List<Task> loadTasks(int type) {
        if (StoreSwitches.isFileStoreEnabled())
            if (fileQueue.hasTasks(type)) {
                List<Task> tasks = fileQueue.load(type);
                if (null != tasks && tasks.size() != 0) {
                    Logger.log();
                    return tasks;
                }
            }

        if (StoreSwitches.isDbStoreEnabled())
            if (dbQueue.hasTasks(type)) {
                List<Task> tasks = dbQueue.load(type);
                if (null != tasks && tasks.size() != 0) {
                    Logger.log();
                    return tasks;
                }
            }

        if (StoreSwitches.isCacheStoreEnabled())
            if (cacheQueue.hasTasks(type)) {
                List<Task> tasks = cacheQueue.load(type);
                // Cache and asset hits return without logging.
                if (null != tasks && tasks.size() != 0)
                    return tasks;
            }

        if (StoreSwitches.isSqlStoreEnabled())
            if (sqlQueue.hasTasks(type)) {
                List<Task> tasks = sqlQueue.load(type);
                if (null != tasks && tasks.size() != 0) {
                    Logger.log();
                    return tasks;
                }
            }

        if (StoreSwitches.isPictureStoreEnabled())
            if (pictureQueue.hasTasks(type)) {
                List<Task> tasks = pictureQueue.load(type);
                if (null != tasks && tasks.size() != 0) {
                    Logger.log();
                    return tasks;
                }
            }
        if (StoreSwitches.isAssetStoreEnabled())
            if (assetQueue.hasTasks(type)) {
                List<Task> tasks = assetQueue.load(type);
                if (null != tasks && tasks.size() != 0)
                    return tasks;
            }
        // Null, not an empty list, means no queue had tasks; TaskManager then falls back to the
        // disk store.
        return null;
    }

    /**
     * 删除任务
     */
    public final void removeTasks(int type, List<Task> tasks) {
        // A null list, an empty list or a null first element returns silently. Unlike
        // DiskTaskStore.removeTasks there is no type filter, so any type reaches the routed queue
        // together with the whole list.
        if (null == tasks) return;
        if (tasks.size() == 0) return;
        if (null == tasks.get(0)) return;
        Task firstTask = tasks.get(0);
        byte sendWay = firstTask.getSendWay();
        byte channel = firstTask.getChannel();
        // These are the same six pairs as on the disk side; an unmatched pair removes nothing.
        if (channel == 0 && sendWay == 1) {
            if (StoreSwitches.isFileStoreEnabled())
                fileQueue.remove(type, tasks);
        } else if (channel == 0 && sendWay == 2) {
            if (StoreSwitches.isDbStoreEnabled())
                dbQueue.remove(type, tasks);
        } else if (channel == 3 && sendWay == 2) {
            if (StoreSwitches.isCacheStoreEnabled())
                cacheQueue.remove(type, tasks);
        } else if (channel == 1 && sendWay == 2) {
            if (StoreSwitches.isSqlStoreEnabled())
                sqlQueue.remove(type, tasks);
        } else if (channel == 1 && sendWay == 3) {
            if (StoreSwitches.isPictureStoreEnabled())
                pictureQueue.remove(type, tasks);
        } else if (channel == 2 && sendWay == 3) {
            if (StoreSwitches.isAssetStoreEnabled())
                assetQueue.remove(type, tasks);
        }
    }

    /**
     * 保存任务
     */
    public final void saveTask(Task task, int type) {
        // Unlike the disk save, no timestamp is set here, and type is not passed to the queue. A
        // Throwable is printed to standard error without logging.
        try {
            byte channel = task.getChannel();
            byte sendWay = task.getSendWay();
            // An unmatched pair or a disabled store leaves the task out of memory silently;
            // TaskManager.saveTask still sends it to disk.
            if (channel == 0 && sendWay == 1) {
                if (StoreSwitches.isFileStoreEnabled())
                    fileQueue.save(task);
            } else if (channel == 0 && sendWay == 2) {
                if (StoreSwitches.isDbStoreEnabled())
                    dbQueue.save(task);
            } else if (channel == 3 && sendWay == 2) {
                if (StoreSwitches.isCacheStoreEnabled())
                    cacheQueue.save(task);
            } else if (channel == 1 && sendWay == 2) {
                if (StoreSwitches.isSqlStoreEnabled())
                    sqlQueue.save(task);
            } else if (channel == 1 && sendWay == 3) {
                if (StoreSwitches.isPictureStoreEnabled())
                    pictureQueue.save(task);
            } else if (channel == 2 && sendWay == 3) {
                if (StoreSwitches.isAssetStoreEnabled())
                    assetQueue.save(task);
            }
        } catch (Throwable error) {
            error.printStackTrace();
        }
    }

    /**
     * 查询任务
     */
    public final boolean hasTasks(int type, boolean i) {
        // A store counts only when both its queue and its config are set. The first queue whose
        // hasTasks(type) is true ends the search.
        if (StoreSwitches.isFileStoreEnabled())
            if (null != fileQueue && null != fileConfig && fileQueue.hasTasks(type))
                return true;
        if (StoreSwitches.isDbStoreEnabled())
            if (null != dbQueue && null != dbConfig && dbQueue.hasTasks(type))
                return true;
        if (StoreSwitches.isCacheStoreEnabled())
            if (null != cacheQueue && null != cacheConfig && cacheQueue.hasTasks(type))
                return true;
        if (StoreSwitches.isSqlStoreEnabled())
            if (null != sqlQueue && null != sqlConfig && sqlQueue.hasTasks(type))
                return true;
        if (StoreSwitches.isPictureStoreEnabled())
            if (null != pictureQueue && null != pictureConfig && pictureQueue.hasTasks(type))
                return true;
        if (StoreSwitches.isAssetStoreEnabled())
            if (null != assetQueue && null != assetConfig && assetQueue.hasTasks(type))
                return true;

        // Parameter i plays no part; false means that no enabled store with a config reports tasks
        // for this type.
        return false;
    }

}
