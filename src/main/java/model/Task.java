/*
 * Holds a task's id and its two routing bytes, all fixed once constructed, and a time that reads 0
 * until setTime is called; only time can change after construction.
 */
package model;

/**
 * A stored task. channel and sendWay pick the store it goes to; time is the save time.
 */
public class Task {

    private final String id;
    private final byte channel;
    private final byte sendWay;
    private long time;

    public Task(String id, byte channel, byte sendWay) {
        this.id = id;
        this.channel = channel;
        this.sendWay = sendWay;
    }

    public String getId() {
        return id;
    }

    public byte getChannel() {
        return channel;
    }

    public byte getSendWay() {
        return sendWay;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
