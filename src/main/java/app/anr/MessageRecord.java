/*
 * Mutable snapshot of one main-thread message or idle gap, reused through LooperMonitor's record
 * pool.
 */
package app.anr;

public class MessageRecord {
    public int what;
    public String key;
    // 1 = finished, 2 = dispatching, 3 = pending
    public int state = 3;
    public MessageRecord.MessageType messageType = MessageType.NORMAL;
    public long startTime;
    public long endTime;
    /**
     * Elapsed uptime in milliseconds between start and end, or the sum of all runs when records
     * are merged.
     */
    public long cpuTime;
    /**
     * Start time minus scheduled time; it is negative for pending messages not yet due.
     */
    public long delay;
    public long when;
    /**
     * The number of consecutive short messages MessageQueueTracker has merged into this record.
     */
    public int count = 1;
    public String extra;
    public int arg1;
    public int arg2;

    @Override
    public MessageRecord clone() {
        MessageRecord another = new MessageRecord();
        another.count = count;
        another.what = what;
        another.key = key;
        another.startTime = startTime;
        another.endTime = endTime;
        another.delay = delay;
        another.cpuTime = cpuTime;
        another.when = when;
        another.state = state;
        another.messageType = messageType;
        another.extra = extra;
        another.arg1 = arg1;
        another.arg2 = arg2;
        return another;
    }

    @Override
    public String toString() {
        return new StringBuilder()
                .append("type=")
                .append(messageType)
                .append(" cpu=")
                .append(cpuTime)
                .append(" delay=")
                .append(delay)

                .append(" count=")
                .append(count)
                .append(" what=")
                .append(what)
                .append(" ")
                .append(arg1)
                .append(" ")
                .append(arg2)
                .append(key)
                .append(" extra=")
                .append(extra)
                .toString();
    }

    /**
     * The printer creates IDLE records for gaps, and obtainRecord chooses SYSTEM or NORMAL from
     * the key.
     */
    public enum MessageType {
        NORMAL,
        GROUP,
        /**
         * idle gap between two dispatched messages
         */
        IDLE,
        SYSTEM
    }
}
