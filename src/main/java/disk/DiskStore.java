/*
 * Every call rereads the whole file, and any call that changes something rewrites it whole;
 * nothing is cached. The public methods synchronize on the store, so read-modify-write steps on
 * one instance never interleave. The file holds a count, then for each task its id, channel, send
 * way and time.
 */
package disk;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import config.Config;
import model.Task;

/**
 * Keeps tasks in a file under the app's files dir, named after the store class, so they
 * survive a restart. Read errors give an empty list; write errors are thrown as
 * RuntimeException.
 */
public abstract class DiskStore {

    protected final Context context;
    protected final Config config;
    /**
     * Each subclass gets its own file, since the name comes from the runtime class.
     */
    private final File file;

    protected DiskStore(Context context, Config config) {
        this.context = context;
        this.config = config;
        this.file = new File(context.getFilesDir(), "tasks_" + getClass().getSimpleName());
    }

    /**
     * Appends the task; a stored task with the same id is replaced.
     */
    public synchronized void save(Task task) {
        List<Task> tasks = read();
        // Removing first and then adding at the end moves a re-saved task to the back of the
        // order.
        removeId(tasks, task.getId());
        tasks.add(task);
        write(tasks);
    }

    /**
     * All stored tasks in save order; empty when none.
     */
    public synchronized List<Task> load() {
        return read();
    }

    /**
     * Removes the stored tasks whose ids appear in the list.
     */
    public synchronized void remove(List<Task> tasks) {
        List<Task> stored = read();
        boolean changed = false;
        for (Task task : tasks) {
            if (task != null && removeId(stored, task.getId())) {
                changed = true;
            }
        }
        if (changed) {
            write(stored);
        }
    }

    public synchronized boolean hasTasks() {
        return !read().isEmpty();
    }

    /**
     * The first n stored tasks, left in the store.
     */
    public synchronized List<Task> take(int n) {
        List<Task> stored = read();
        // An n of zero or below gives an empty list; with three tasks stored and n = 5, all three
        // come back.
        if (n <= 0) {
            return new ArrayList<>();
        }
        if (stored.size() <= n) {
            return stored;
        }
        // With five tasks stored and n = 2, this copies tasks 0 and 1 into a new list.
        return new ArrayList<>(stored.subList(0, n));
    }

    private static boolean removeId(List<Task> tasks, String id) {
        boolean removed = false;
        // Walking backwards keeps the indexes valid while removing, and every entry with the id
        // goes, not only the first; two null ids count as equal.
        for (int i = tasks.size() - 1; i >= 0; i--) {
            String storedId = tasks.get(i).getId();
            if (storedId == null ? id == null : storedId.equals(id)) {
                tasks.remove(i);
                removed = true;
            }
        }
        return removed;
    }

    private List<Task> read() {
        List<Task> tasks = new ArrayList<>();
        // When there is no file yet, the result is an empty list and nothing is opened.
        if (!file.exists()) {
            return tasks;
        }
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)))) {
            // A file that is cut short throws EOFException, which is an IOException, so the catch
            // below returns an empty list rather than the records read before the break.
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                String id = in.readUTF();
                byte channel = in.readByte();
                byte sendWay = in.readByte();
                long time = in.readLong();
                Task task = new Task(id, channel, sendWay);
                task.setTime(time);
                tasks.add(task);
            }
        } catch (IOException e) {
            return new ArrayList<>();
        }
        return tasks;
    }

    private void write(List<Task> tasks) {
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)))) {
            out.writeInt(tasks.size());
            for (Task task : tasks) {
                // Fields are written in the order read expects them: id, channel, sendWay, time.
                out.writeUTF(task.getId());
                out.writeByte(task.getChannel());
                out.writeByte(task.getSendWay());
                out.writeLong(task.getTime());
            }
        } catch (IOException e) {
            throw new RuntimeException("Cannot write " + file, e);
        }
    }
}
