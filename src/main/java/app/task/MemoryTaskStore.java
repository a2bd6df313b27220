package app.task;

import logging.Logger;

import com.google.android.play.core.review.e_2;

import memory.AssetQueueStore;
import memory.CacheQueueStore;
import memory.DbQueueStore;
import memory.FileQueueStore;
import memory.PictureQueueStore;
import memory.SqlQueueStore;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicLong;

import config.Config;
import core.AppContainer;
import model.Task;
import stats.Counters;

/**
 * Memory side of task storage, with the same channel and sendWay routing and e_2 checks as
 * DiskTaskStore. Every queue store gets the shared pending-ID queue from TaskManager.
 */
public final class MemoryTaskStore {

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

    public MemoryTaskStore(Queue<String> queue) {
        // The file queue store is built with this local, which is read before the e_2 check.
        Config config = AppContainer.get().fileConfig;
        if (e_2.d()) {
            fileConfig = AppContainer.get().fileConfig;
            fileQueue = new FileQueueStore(config, queue);
        }
        if (e_2.e()) {
            dbConfig = AppContainer.get().sharedConfig;
            dbQueue = new DbQueueStore(dbConfig, queue);
        }
        if (e_2.k()) {
            cacheConfig = AppContainer.get().sharedConfig;
            cacheQueue = new CacheQueueStore(cacheConfig, queue);
        }
        if (e_2.f()) {
            sqlConfig = AppContainer.get().sharedConfig;
            sqlQueue = new SqlQueueStore(sqlConfig, queue);
        }
        if (e_2.j()) {
            pictureConfig = AppContainer.get().pictureConfig;
            pictureQueue = new PictureQueueStore(pictureConfig, queue);
        }
        if (e_2.l()) {
            assetConfig = AppContainer.get().assetConfig;
            assetQueue = new AssetQueueStore(assetConfig, queue);
        }
    }

    /**
     * Returns the first queue store whose hasTasks(type) is true and whose load gives a non-empty
     * list. The order is file, db, cache, sql, picture, asset. Returns null when none qualifies. A
     * store that reports tasks but loads none is skipped.
     */
    public final List<Task> loadTasks(int type) {
        if (e_2.d())
            if (fileQueue.hasTasks(type)) {
                List<Task> tasks = fileQueue.load(type);
                if (null != tasks && tasks.size() != 0) {
                    AtomicLong atomicLong = Counters.instance.memoryLoadFile;
                    Logger.log();
                    return tasks;
                }
            }

        if (e_2.e())
            if (dbQueue.hasTasks(type)) {
                List<Task> tasks = dbQueue.load(type);
                if (null != tasks && tasks.size() != 0) {
                    AtomicLong atomicLong = Counters.instance.memoryLoadDb;
                    Logger.log();
                    return tasks;
                }
            }

        if (e_2.k())
            if (cacheQueue.hasTasks(type)) {
                List<Task> tasks = cacheQueue.load(type);
                if (null != tasks && tasks.size() != 0)
                    return tasks;
            }

        if (e_2.f())
            if (sqlQueue.hasTasks(type)) {
                List<Task> tasks = sqlQueue.load(type);
                if (null != tasks && tasks.size() != 0) {
                    AtomicLong atomicLong = Counters.instance.memoryLoadSql;
                    Logger.log();
                    return tasks;
                }
            }

        if (e_2.j())
            if (pictureQueue.hasTasks(type)) {
                List<Task> tasks = pictureQueue.load(type);
                if (null != tasks && tasks.size() != 0) {
                    AtomicLong atomicLong = Counters.instance.memoryLoadPicture;
                    Logger.log();
                    return tasks;
                }
            }
        if (e_2.l())
            if (assetQueue.hasTasks(type)) {
                List<Task> tasks = assetQueue.load(type);
                if (null != tasks && tasks.size() != 0)
                    return tasks;
            }
        return null;
    }

    /**
     * 删除任务
     */
    public final void removeTasks(int type, List<Task> tasks) {
        // A null list, an empty list or a null first element removes nothing.
        if (null == tasks) return;
        if (tasks.size() == 0) return;
        if (null == tasks.get(0)) return;
        Task firstTask = tasks.get(0);
        byte sendWay = firstTask.getSendWay();
        byte channel = firstTask.getChannel();
        // The store is picked from the first task only, and the whole list goes to it along with
        // type.
        if (channel == 0 && sendWay == 1) {
            if (e_2.d())
                fileQueue.remove(type, tasks);
        } else if (channel == 0 && sendWay == 2) {
            if (e_2.e())
                dbQueue.remove(type, tasks);
        } else if (channel == 3 && sendWay == 2) {
            if (e_2.k())
                cacheQueue.remove(type, tasks);
        } else if (channel == 1 && sendWay == 2) {
            if (e_2.f())
                sqlQueue.remove(type, tasks);
        } else if (channel == 1 && sendWay == 3) {
            if (e_2.j())
                pictureQueue.remove(type, tasks);
        } else if (channel == 2 && sendWay == 3) {
            if (e_2.l())
                assetQueue.remove(type, tasks);
        }
    }

    /**
     * 保存任务
     */
    public final void saveTask(Task task, int type) {
        try {
            // Unlike the disk save, no timestamp is set here, and failures are only printed, not
            // counted.
            byte channel = task.getChannel();
            byte sendWay = task.getSendWay();
            if (channel == 0 && sendWay == 1) {
                if (e_2.d())
                    fileQueue.save(task);
            } else if (channel == 0 && sendWay == 2) {
                if (e_2.e())
                    dbQueue.save(task);
            } else if (channel == 3 && sendWay == 2) {
                if (e_2.k())
                    cacheQueue.save(task);
            } else if (channel == 1 && sendWay == 2) {
                if (e_2.f())
                    sqlQueue.save(task);
            } else if (channel == 1 && sendWay == 3) {
                if (e_2.j())
                    pictureQueue.save(task);
            } else if (channel == 2 && sendWay == 3) {
                if (e_2.l())
                    assetQueue.save(task);
            }
        } catch (Throwable error) {
            error.printStackTrace();
        }
    }

    /**
     * 查询任务
     */
    public final boolean hasTasks(int s, boolean i) {
        // A store counts only when both its queue and its config are set. The first queue whose
        // hasTasks(s) is true ends the search.
        if (e_2.d())
            if (null != fileQueue && null != fileConfig && fileQueue.hasTasks(s) == true)
                return true;
        if (e_2.e())
            if (null != dbQueue && null != dbConfig && dbQueue.hasTasks(s) == true)
                return true;
        if (e_2.k())
            if (null != cacheQueue && null != cacheConfig && cacheQueue.hasTasks(s) == true)
                return true;
        if (e_2.f())
            if (null != sqlQueue && null != sqlConfig && sqlQueue.hasTasks(s) == true)
                return true;
        if (e_2.j())
            if (null != pictureQueue && null != pictureConfig && pictureQueue.hasTasks(s) == true)
                return true;
        if (e_2.l())
            if (null != assetQueue && null != assetConfig && assetQueue.hasTasks(s) == true)
                return true;

        return false;
    }

}
