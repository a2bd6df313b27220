/*
 * Persists tasks in up to six disk-backed stores and answers load, remove, save, presence and
 * top-up requests against them. The constructor builds each enabled store with its config. Every
 * later method checks the same StoreSwitches flag before touching a store, so a flag must not turn
 * on after construction, or the null field is dereferenced. loadTasks and hasTasks walk the stores
 * in a fixed order and stop at the first that has tasks. removeTasks, saveTask and takeTasks go to
 * the single store chosen by a task's channel and sendWay.
 */
package app.task;

import logging.Logger;

import android.content.Context;

import com.google.android.play.core.review.StoreSwitches;

import disk.AssetStore;
import disk.CacheStore;
import disk.DbStore;
import disk.FileStore;
import disk.PictureStore;
import disk.SqlStore;

import java.util.List;

import config.Config;
import core.AppContainer;
import model.Task;
import trace.Tracer;

/**
 * Disk side of task storage. Each store is built only when its switch is on; otherwise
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
        if (StoreSwitches.isFileStoreEnabled()) {
            fileConfig = AppContainer.get().fileConfig;
            fileStore = new FileStore(context, fileConfig);
        }
        if (StoreSwitches.isDbStoreEnabled()) {
            // The db, cache and sql stores all receive the same sharedConfig instance from
            // AppContainer, while file, picture and asset each get their own config.
            dbConfig = AppContainer.get().sharedConfig;
            dbStore = new DbStore(context, dbConfig);
        }
        if (StoreSwitches.isCacheStoreEnabled()) {
            cacheConfig = AppContainer.get().sharedConfig;
            cacheStore = new CacheStore(context, cacheConfig);
        }
        if (StoreSwitches.isSqlStoreEnabled()) {
            sqlConfig = AppContainer.get().sharedConfig;
            sqlStore = new SqlStore(context, sqlConfig);
        }
        if (StoreSwitches.isPictureStoreEnabled()) {
            pictureConfig = AppContainer.get().pictureConfig;
            pictureStore = new PictureStore(context, pictureConfig);
        }
        if (StoreSwitches.isAssetStoreEnabled()) {
            assetConfig = AppContainer.get().assetConfig;
            assetStore = new AssetStore(context, assetConfig);
        }
    }

    /**
     * Ignores type and returns the first non-empty list in the order file, db, cache, sql,
     * picture, asset. It returns null when every enabled store is empty or none is enabled. Each
     * load() result must be non-null because its size is read directly, and the store fields are
     * used without a null check.
     */
    public final List<Task> loadTasks(int type) {
        if (StoreSwitches.isFileStoreEnabled()) {
            List<Task> fileTasks = fileStore.load();
            if (fileTasks.size() != 0) {
                Tracer.trace();
                Logger.log();
                return fileTasks;
            }
        }

        if (StoreSwitches.isDbStoreEnabled()) {
            List<Task> dbTasks = dbStore.load();
            if (dbTasks.size() != 0) {
                Tracer.trace();
                Logger.log();
                return dbTasks;
            }
        }

        if (StoreSwitches.isCacheStoreEnabled()) {
            List<Task> cacheTasks = cacheStore.load();
            // Cache and asset hits are traced but not logged, unlike the other four stores.
            if (cacheTasks.size() != 0) {
                Tracer.trace();
                return cacheTasks;
            }
        }

        if (StoreSwitches.isSqlStoreEnabled()) {
            List<Task> sqlTasks = sqlStore.load();
            if (sqlTasks.size() != 0) {
                Tracer.trace();
                Logger.log();
                return sqlTasks;
            }
        }
        if (StoreSwitches.isPictureStoreEnabled()) {
            List<Task> pictureTasks = pictureStore.load();
            if (pictureTasks.size() != 0) {
                Tracer.trace();
                Logger.log();
                return pictureTasks;
            }
        }

        if (StoreSwitches.isAssetStoreEnabled()) {
            List<Task> assetTasks = assetStore.load();
            if (assetTasks.size() != 0) {
                Tracer.trace();
                return assetTasks;
            }
        }
        // Null, not an empty list, signals that nothing was found; TaskManager.loadTasks checks
        // for both.
        return null;
    }

    /**
     * 删除任务
     */
    public final void removeTasks(int type, List<Task> tasks) {
        // This trace and the one at the end run even when the list is null or empty and nothing is
        // removed.
        Tracer.trace();
        if (null != tasks && tasks.size() != 0 && null != tasks.get(0)) {
            // Only the first task picks the target store, and the whole list is handed to it, so a
            // list mixing pairs is removed from that one store only.
            final Task firstTask = tasks.get(0);

            // Removal only happens for type 200 or -1, and any other type leaves disk untouched.
            // Type -1 logs twice, 200 once.
            if (type == 200 || type == -1) {
                Logger.log();
                if (type != 200) {
                    Logger.log();
                }

                if (firstTask.getChannel() == 0 && firstTask.getSendWay() == 1) {
                    if (StoreSwitches.isFileStoreEnabled()) {
                        fileStore.remove(tasks);
                    }
                } else if (firstTask.getChannel() == 0 && firstTask.getSendWay() == 2) {
                    if (StoreSwitches.isDbStoreEnabled())
                        dbStore.remove(tasks);
                } else if (firstTask.getChannel() == 3 && firstTask.getSendWay() == 2) {
                    if (StoreSwitches.isCacheStoreEnabled())
                        cacheStore.remove(tasks);
                } else if (firstTask.getChannel() == 1 && firstTask.getSendWay() == 2) {
                    if (StoreSwitches.isSqlStoreEnabled())
                        sqlStore.remove(tasks);
                } else if (firstTask.getChannel() == 1 && firstTask.getSendWay() == 3) {
                    if (StoreSwitches.isPictureStoreEnabled())
                        pictureStore.remove(tasks);
                } else if (firstTask.getChannel() == 2 && firstTask.getSendWay() == 3) {
                    if (StoreSwitches.isAssetStoreEnabled())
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
        // Any Throwable, including one raised by a null task, is printed and logged rather than
        // thrown, so callers cannot tell whether the save happened.
        try {
            // The timestamp is written into the caller's task before routing, so it changes even
            // when the pair is unrouted or its store is off.
            task.setTime(System.currentTimeMillis());
            if (task.getChannel() == 0 && task.getSendWay() == 1) {
                if (StoreSwitches.isFileStoreEnabled())
                    fileStore.save(task);
            } else if (task.getChannel() == 0 && task.getSendWay() == 2) {
                if (StoreSwitches.isDbStoreEnabled())
                    dbStore.save(task);
            } else if (task.getChannel() == 3 && task.getSendWay() == 2) {
                if (StoreSwitches.isCacheStoreEnabled())
                    cacheStore.save(task);
            } else if (task.getChannel() == 1 && task.getSendWay() == 2) {
                if (StoreSwitches.isSqlStoreEnabled())
                    sqlStore.save(task);
            } else if (task.getChannel() == 1 && task.getSendWay() == 3) {
                if (StoreSwitches.isPictureStoreEnabled())
                    pictureStore.save(task);
            } else if (task.getChannel() == 2 && task.getSendWay() == 3) {
                if (StoreSwitches.isAssetStoreEnabled())
                    assetStore.save(task);
            }
        } catch (Throwable error) {
            error.printStackTrace();
            Logger.log();
        }
    }

    /**
     * 查询任务
     */
    public final boolean hasTasks(int type, boolean i) {
        // Uses the same store order as loadTasks and returns true at the first store that has
        // tasks. Each store field is null-checked as well as passing its StoreSwitches check.
        if (StoreSwitches.isFileStoreEnabled())
            if (null != fileStore && fileStore.hasTasks()) {
                Logger.log();
                return true;
            }

        if (StoreSwitches.isDbStoreEnabled())
            if (null != dbStore && dbStore.hasTasks()) {
                Logger.log();
                return true;
            }
        if (StoreSwitches.isCacheStoreEnabled())
            if (null != cacheStore && cacheStore.hasTasks())
                return true;

        if (StoreSwitches.isSqlStoreEnabled())
            if (null != sqlStore && sqlStore.hasTasks()) {
                Logger.log();
                return true;
            }
        if (StoreSwitches.isPictureStoreEnabled())
            if (null != pictureStore && pictureStore.hasTasks()) {
                Logger.log();
                return true;
            }

        if (StoreSwitches.isAssetStoreEnabled())
            if (null != assetStore && assetStore.hasTasks())
                return true;

        // Reached when no enabled store reports tasks; type and i play no part in the answer.
        return false;
    }

    /**
     * 取出任务，最多补足到 100 条
     */
    public final List<Task> takeTasks(Task dumpTask, int memorySize) {
        // Tops the caller's in-memory batch up to 100 tasks. memorySize is how many it already
        // holds, so memorySize 30 asks the routed store for 70, and memorySize 100 or more takes
        // nothing and returns null. dumpTask only chooses the store, by its channel and sendWay.
        if (dumpTask.getChannel() == 0 && dumpTask.getSendWay() == 1) {
            if (!StoreSwitches.isFileStoreEnabled()) return null;
            if (100 > memorySize) {
                List<Task> tasks = fileStore.take(100 - memorySize);
                if (tasks.size() != 0) {
                    Logger.log();
                }
                // The list from take is returned as is and may be empty, so callers must treat
                // null and empty alike.
                return tasks;
            }
            // Only the file branch returns here; the other branches fall through to the final
            // return null when memorySize is 100 or more.
            return null;
        } else if (dumpTask.getChannel() == 0 && dumpTask.getSendWay() == 2) {
            if (!StoreSwitches.isDbStoreEnabled()) return null;
            if (100 > memorySize) {
                List<Task> tasks = dbStore.take(100 - memorySize);
                if (tasks.size() != 0) {
                    Logger.log();
                }
                return tasks;
            }
        } else if (dumpTask.getChannel() == 3 && dumpTask.getSendWay() == 2) {
            if (!StoreSwitches.isCacheStoreEnabled()) return null;
            // Cache and asset takes return without logging.
            if (100 > memorySize)
                return cacheStore.take(100 - memorySize);
        } else if (dumpTask.getChannel() == 1 && dumpTask.getSendWay() == 2) {
            if (!StoreSwitches.isSqlStoreEnabled()) return null;
            if (100 > memorySize) {
                List<Task> tasks = sqlStore.take(100 - memorySize);
                if (tasks.size() != 0) {
                    Logger.log();
                }
                return tasks;
            }
        } else if (dumpTask.getChannel() == 1 && dumpTask.getSendWay() == 3) {
            if (!StoreSwitches.isPictureStoreEnabled()) return null;
            if (100 > memorySize) {
                List<Task> tasks = pictureStore.take(100 - memorySize);
                if (tasks.size() != 0) {
                    Logger.log();
                }
                return tasks;
            }
        } else if (dumpTask.getChannel() == 2 && dumpTask.getSendWay() == 3) {
            if (!StoreSwitches.isAssetStoreEnabled()) return null;
            if (100 > memorySize)
                return assetStore.take(100 - memorySize);
        }
        // Reached for an unrouted pair or a memory batch already at 100 or more.
        return null;
    }
}
