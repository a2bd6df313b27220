package app.task;

import logging.Logger;

import android.content.Context;

import com.google.android.play.core.review.e_2;

import disk.AssetStore;
import disk.CacheStore;
import disk.DbStore;
import disk.FileStore;
import disk.PictureStore;
import disk.SqlStore;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import config.Config;
import core.AppContainer;
import model.Task;
import stats.Counters;
import trace.Tracer;

/**
 * Disk side of task storage. Each store is built only when its e_2 check returns true; otherwise
 * its field stays null. Tasks are routed by channel and sendWay: (0,1) file, (0,2) db, (3,2)
 * cache, (1,2) sql, (1,3) picture, (2,3) asset. Any other pair is never saved, removed or taken.
 */
public final class DiskTaskStore {

    public FileStore fileStore;
    public CacheStore cacheStore;
    public DbStore dbStore;
    public SqlStore sqlStore;
    public PictureStore pictureStore;
    public AssetStore assetStore;
    public Config fileConfig;
    public Config dbConfig;
    public Config sqlConfig;
    public Config pictureConfig;
    public Config assetConfig;
    public Config cacheConfig;

    public DiskTaskStore() {
        Context context = AppContainer.get().context;
        if (e_2.d()) {
            fileConfig = AppContainer.get().fileConfig;
            fileStore = new FileStore(context, fileConfig);
        }
        if (e_2.e()) {
            // The db, cache and sql stores share sharedConfig. File, picture and asset each use
            // their own config.
            dbConfig = AppContainer.get().sharedConfig;
            dbStore = new DbStore(context, dbConfig);
        }
        if (e_2.k()) {
            cacheConfig = AppContainer.get().sharedConfig;
            cacheStore = new CacheStore(context, cacheConfig);
        }
        if (e_2.f()) {
            sqlConfig = AppContainer.get().sharedConfig;
            sqlStore = new SqlStore(context, sqlConfig);
        }
        if (e_2.j()) {
            pictureConfig = AppContainer.get().pictureConfig;
            pictureStore = new PictureStore(context, pictureConfig);
        }
        if (e_2.l()) {
            assetConfig = AppContainer.get().assetConfig;
            assetStore = new AssetStore(context, assetConfig);
        }
    }

    /**
     * Returns the whole list from the first non-empty store, in the order file, db, cache, sql,
     * picture, asset. Returns null when all of them are empty or off. type does not affect which
     * store is chosen.
     */
    public final List<Task> loadTasks(int type) {
        if (e_2.d()) {
            List<Task> fileTasks = fileStore.load();
            if (fileTasks.size() != 0) {
                fileTasks.size();
                Tracer.trace();
                AtomicLong atomicLong = Counters.instance.diskLoadFile;
                Logger.log();
                return fileTasks;
            }
        }

        if (e_2.e()) {
            List<Task> dbTasks = dbStore.load();
            if (dbTasks.size() != 0) {
                dbTasks.size();
                Tracer.trace();
                AtomicLong atomicLong = Counters.instance.diskLoadDb;
                Logger.log();
                return dbTasks;
            }
        }

        if (e_2.k()) {
            List<Task> dbTasks = cacheStore.load();
            if (dbTasks.size() != 0) {
                dbTasks.size();
                Tracer.trace();
                return dbTasks;
            }
        }

        if (e_2.f()) {
            List<Task> sqlTasks = sqlStore.load();
            if (sqlTasks.size() != 0) {
                sqlTasks.size();
                Tracer.trace();
                AtomicLong atomicLong = Counters.instance.diskLoadSql;
                Logger.log();
                return sqlTasks;
            }
        }
        if (e_2.j()) {
            List<Task> pictureTasks = pictureStore.load();
            if (pictureTasks.size() != 0) {
                pictureTasks.size();
                Tracer.trace();
                AtomicLong atomicLong = Counters.instance.diskLoadPicture;
                Logger.log();
                return pictureTasks;
            }
        }

        if (e_2.l()) {
            List<Task> assetTasks = assetStore.load();
            if (assetTasks.size() != 0) {
                assetTasks.size();
                Tracer.trace();
                return assetTasks;
            }
        }
        return null;
    }

    /**
     * 删除任务
     */
    public final void removeTasks(int type, List<Task> tasks) {
        Tracer.trace();
        // A null or empty list, or a null first element, deletes nothing.
        if (null != tasks && tasks.size() != 0 && null != tasks.get(0)) {
            final Task firstTask = tasks.get(0);

            if (type == 200 || type == -1) {
                AtomicLong atomicLong = Counters.instance.tasksRemoved;
                tasks.size();
                Logger.log();
                // Type -1 writes one more log line than type 200.
                if (type != 200) {
                    tasks.size();
                    Logger.log();
                }

                if (firstTask.getChannel() == 0 && firstTask.getSendWay() == 1) {
                    if (e_2.d()) {
                        fileStore.remove(tasks);
                    }
                } else if (firstTask.getChannel() == 0 && firstTask.getSendWay() == 2) {
                    if (e_2.e())
                        dbStore.remove(tasks);
                } else if (firstTask.getChannel() == 3 && firstTask.getSendWay() == 2) {
                    if (e_2.k())
                        cacheStore.remove(tasks);
                } else if (firstTask.getChannel() == 1 && firstTask.getSendWay() == 2) {
                    if (e_2.f())
                        sqlStore.remove(tasks);
                } else if (firstTask.getChannel() == 1 && firstTask.getSendWay() == 3) {
                    if (e_2.j())
                        pictureStore.remove(tasks);
                } else if (firstTask.getChannel() == 2 && firstTask.getSendWay() == 3) {
                    if (e_2.l())
                        assetStore.remove(tasks);
                }
            }
        }
        Tracer.trace();
    }

    /**
     * 保存任务
     */
    public final void saveTask(Task task, int type) {
        try {
            // The timestamp is set before routing, so a task with an unknown pair is still stamped
            // but not stored.
            task.setTime(System.currentTimeMillis());
            if (task.getChannel() == 0 && task.getSendWay() == 1) {
                if (e_2.d())
                    fileStore.save(task);
            } else if (task.getChannel() == 0 && task.getSendWay() == 2) {
                if (e_2.e())
                    dbStore.save(task);
            } else if (task.getChannel() == 3 && task.getSendWay() == 2) {
                if (e_2.k())
                    cacheStore.save(task);
            } else if (task.getChannel() == 1 && task.getSendWay() == 2) {
                if (e_2.f())
                    sqlStore.save(task);
            } else if (task.getChannel() == 1 && task.getSendWay() == 3) {
                if (e_2.j())
                    pictureStore.save(task);
            } else if (task.getChannel() == 2 && task.getSendWay() == 3) {
                if (e_2.l())
                    assetStore.save(task);
            }
        } catch (Throwable error) {
            // Store failures are printed and counted, never passed to the caller.
            error.printStackTrace();
            AtomicLong atomicLong = Counters.instance.saveFailures;
            Logger.log();
        }
    }

    /**
     * 查询任务
     */
    public final boolean hasTasks(int s, boolean i) {
        // Uses the same store order as loadTasks and returns true at the first store that has
        // tasks. Each store field is null-checked as well as passing its e_2 check.
        if (e_2.d())
            if (null != fileStore && fileStore.hasTasks()) {
                AtomicLong atomicLong = Counters.instance.diskHasFile;
                Logger.log();
                return true;
            }

        if (e_2.e())
            if (null != dbStore && dbStore.hasTasks()) {
                AtomicLong atomicLong = Counters.instance.diskHasDb;
                Logger.log();
                return true;
            }
        if (e_2.k())
            if (null != cacheStore && cacheStore.hasTasks())
                return true;

        if (e_2.f())
            if (null != sqlStore && sqlStore.hasTasks()) {
                AtomicLong atomicLong = Counters.instance.diskHasSql;
                Logger.log();
                return true;
            }
        if (e_2.j())
            if (null != pictureStore && pictureStore.hasTasks()) {
                AtomicLong atomicLong = Counters.instance.diskHasPicture;
                Logger.log();
                return true;
            }

        if (e_2.l())
            if (null != assetStore && assetStore.hasTasks())
                return true;

        return false;
    }

    /**
     * 取出任务，最多补足到 100 条
     */
    public final List<Task> takeTasks(Task dumpTask, int memorySize) {
        if (dumpTask.getChannel() == 0 && dumpTask.getSendWay() == 1) {
            if (!e_2.d()) return null;
            if (100 > memorySize) {
                List<Task> tasks = fileStore.take(100 - memorySize);
                // Counted only when something was taken; an empty list is still returned.
                if (tasks.size() != 0) {
                    AtomicLong atomicLong = Counters.instance.diskTakeFile;
                    Logger.log();
                }
                return tasks;
            }
            return null;
        } else if (dumpTask.getChannel() == 0 && dumpTask.getSendWay() == 2) {
            if (!e_2.e()) return null;
            if (100 > memorySize) {
                List<Task> tasks = dbStore.take(100 - memorySize);
                if (tasks.size() != 0) {
                    AtomicLong atomicLong = Counters.instance.diskTakeDb;
                    Logger.log();
                }
                return tasks;
            }
        } else if (dumpTask.getChannel() == 3 && dumpTask.getSendWay() == 2) {
            if (!e_2.k()) return null;
            if (100 > memorySize)
                return cacheStore.take(100 - memorySize);
        } else if (dumpTask.getChannel() == 1 && dumpTask.getSendWay() == 2) {
            if (!e_2.f()) return null;
            if (100 > memorySize) {
                List<Task> tasks = sqlStore.take(100 - memorySize);
                if (tasks.size() != 0) {
                    AtomicLong atomicLong = Counters.instance.diskTakeSql;
                    Logger.log();
                }
                return tasks;
            }
        } else if (dumpTask.getChannel() == 1 && dumpTask.getSendWay() == 3) {
            if (!e_2.j()) return null;
            if (100 > memorySize) {
                List<Task> tasks = pictureStore.take(100 - memorySize);
                if (tasks.size() != 0) {
                    AtomicLong atomicLong = Counters.instance.diskTakePicture;
                    Logger.log();
                }
                return tasks;
            }
        } else if (dumpTask.getChannel() == 2 && dumpTask.getSendWay() == 3) {
            if (!e_2.l()) return null;
            if (100 > memorySize)
                return assetStore.take(100 - memorySize);
        }
        return null;
    }
}
