/*
 * Coordinates the memory and disk task stores and tracks which task IDs have been handed out.
 * loadTasks reads from memory first. For types 1 and 2 it tops a memory batch up from disk; when
 * memory is empty it falls back to disk. It filters out disk tasks whose IDs are already pending
 * and records every returned ID in pendingIds. removeTasks clears those IDs and deletes the tasks
 * from both stores. All four public methods synchronize on the instance, and pendingIds is also
 * shared with the memory queue stores.
 */
package app.task;

import logging.Logger;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import core.AppContainer;
import model.Task;
import trace.Tracer;

public final class TaskManager {
    /**
     * 待执行任务的ID列表
     */
    public final ConcurrentLinkedQueue<String> pendingIds;
    /**
     * 内存存储类
     */
    public final MemoryTaskStore memoryStore;
    /**
     * 磁盘存储类
     */
    public final DiskTaskStore diskStore;

    /**
     * 初始化类
     */
    public TaskManager() {
        // pendingIds must exist before MemoryTaskStore is built, since its constructor hands it to
        // every queue store.
        pendingIds = new ConcurrentLinkedQueue<>();
        memoryStore = new MemoryTaskStore(pendingIds);
        diskStore = new DiskTaskStore();
    }

    /**
     * 读取任务
     */
    public final synchronized List<Task> loadTasks(final int type) {
        List<Task> dumpTasks = memoryStore.loadTasks(type);
        if (null != dumpTasks && dumpTasks.size() != 0) {
            Tracer.trace();
            if (type == 1 || type == 2) {
                // The first memory task chooses the disk store and the memory count sets the
                // shortfall; for example, 30 tasks in memory lets disk supply up to 70.
                List<Task> fileTasks = diskStore.takeTasks(dumpTasks.get(0),
                        dumpTasks.size());

                if (null == fileTasks || fileTasks.size() == 0) {
                    ;
                } else {
                    Tracer.trace();

                    HashMap<String, Task> maps = new HashMap<>();
                    for (Task fileTask : fileTasks)
                        maps.put(fileTask.getId(), fileTask);

                    // Disk tasks whose IDs are already pending are dropped from the map, checked
                    // against a copy of the queue taken while this lock is held.
                    List<String> cacheIds = new ArrayList<>(pendingIds);
                    for (Task fileTask : fileTasks) {
                        boolean isPending = false;
                        for (String pendingId : cacheIds)
                            if (TextUtils.equals(fileTask.getId(), pendingId)) {
                                isPending = true;
                                Tracer.trace();
                                break;
                            }
                        if (isPending)
                            maps.remove(fileTask.getId());
                    }

                    // Memory tasks go in last, so they replace any disk task with the same ID and
                    // are not checked against pending IDs.
                    for (Task tempTask : dumpTasks)
                        maps.put(tempTask.getId(), tempTask);

                    // The list is rebuilt from the map, so its order follows HashMap iteration and
                    // tasks sharing an ID collapse to one.
                    dumpTasks.clear();
                    for (String key : maps.keySet())
                        dumpTasks.add(maps.get(key));
                }
            }
        } else {
            dumpTasks = diskStore.loadTasks(type);
            if (null == dumpTasks || dumpTasks.size() == 0) {
            } else {
                HashMap<String, Task> maps = new HashMap<>();
                for (Task fileTask : dumpTasks)
                    maps.put(fileTask.getId(), fileTask);

                List<String> cacheIds = new ArrayList<>(pendingIds);
                Tracer.trace();
                if (cacheIds.size() != 0) {
                    for (String cacheId : cacheIds)
                        if (null != maps.get(cacheId)) {
                            Tracer.trace();
                            maps.remove(cacheId);
                        }
                }
                dumpTasks.clear();
                for (String key : maps.keySet())
                    dumpTasks.add(maps.get(key));
            }
        }

        // Callers get an empty list, never null, when nothing is found.
        if (null == dumpTasks || dumpTasks.isEmpty()) return new ArrayList<Task>();
        for (Task task : dumpTasks) {
            // Every returned ID is appended to pendingIds, so later loads skip these disk tasks
            // until removeTasks clears the ID.
            pendingIds.offer(task.getId());
        }
        return dumpTasks;
    }

    /**
     * 删除任务
     */
    public final synchronized void removeTasks(final int type, final List<Task> tasks) {
        List<String> oldIds = new ArrayList<>(pendingIds.size());
        oldIds.addAll(pendingIds);
        // Iterates a copy so pendingIds can be changed inside the loop; each match removes one
        // occurrence of that ID.
        for (String targetStr : oldIds)
            for (Task task : tasks)
                if (TextUtils.equals(targetStr, task.getId()))
                    pendingIds.remove(targetStr);

        if (null != memoryStore)
            memoryStore.removeTasks(type, tasks);
        if (null != diskStore)
            diskStore.removeTasks(type, tasks);
    }

    /**
     * 保存任务
     */
    public final synchronized void saveTask(final Task task, final int type) {
        // Type 5, or a memory cache policy that is off, skips memory; disk is always offered the
        // save.
        if (type != 5 && AppContainer.get().cachePolicy.isMemoryCacheEnabled(AppContainer.get().context)) {
            if (null != memoryStore)
                memoryStore.saveTask(task, type);
        }

        if (null != diskStore)
            diskStore.saveTask(task, type);
    }

    /**
     * 查询任务
     */
    public final synchronized boolean hasTasks(int type, boolean i) {
        // 1. check memory
        if (memoryStore.hasTasks(type, i)) {
            Logger.log();
            return true;
        }

        // 2. check persistent
        if (type == 1 || type == 2)
            if (diskStore.hasTasks(type, i)) {
                Logger.log();
                return true;
            }

        return false;
    }
}
