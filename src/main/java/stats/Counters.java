package stats;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Counters read by the task stores.
 */
public final class Counters {

    public static final Counters instance = new Counters();

    public final AtomicLong memoryHasTasks = new AtomicLong();
    public final AtomicLong diskHasTasks = new AtomicLong();
    public final AtomicLong memoryLoadFile = new AtomicLong();
    public final AtomicLong memoryLoadDb = new AtomicLong();
    public final AtomicLong memoryLoadSql = new AtomicLong();
    public final AtomicLong memoryLoadPicture = new AtomicLong();
    public final AtomicLong diskLoadFile = new AtomicLong();
    public final AtomicLong diskLoadDb = new AtomicLong();
    public final AtomicLong diskLoadSql = new AtomicLong();
    public final AtomicLong diskLoadPicture = new AtomicLong();
    public final AtomicLong tasksRemoved = new AtomicLong();
    public final AtomicLong saveFailures = new AtomicLong();
    public final AtomicLong diskHasFile = new AtomicLong();
    public final AtomicLong diskHasDb = new AtomicLong();
    public final AtomicLong diskHasSql = new AtomicLong();
    public final AtomicLong diskHasPicture = new AtomicLong();
    public final AtomicLong diskTakeFile = new AtomicLong();
    public final AtomicLong diskTakeDb = new AtomicLong();
    public final AtomicLong diskTakeSql = new AtomicLong();
    public final AtomicLong diskTakePicture = new AtomicLong();

    private Counters() {
    }
}
