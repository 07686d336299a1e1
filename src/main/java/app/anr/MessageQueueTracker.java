/*
 * Keeps clones of the latest 500 finished records in history and a compacted queue used for reports. Short
 * messages that follow each other, neither system messages nor idle gaps, are merged, and the queue is capped at 500, with its
 * oldest records recycled into LooperMonitor's pool. Callers hold the tracker's monitor lock while
 * adding records.
 */
package app.anr;

import android.util.Log;

import java.util.LinkedList;
import java.util.List;

public class MessageQueueTracker {
    public LooperMonitor monitor;
    public List<MessageRecord> history = new LinkedList<>();
    public List<MessageRecord> queue = new LinkedList<>();
    public MessageRecord lastRecord = null;

    public MessageQueueTracker(LooperMonitor monitor) {
        this.monitor = monitor;
    }

    public void addRecord(MessageRecord record) {
        history.add(record.clone());
        if (history.size() > 500) {
            history.remove(0);
        }
        // merge short consecutive messages into the previous record; an idle gap stays a record
        // of its own, and no message merges into one
        if (record.messageType != MessageRecord.MessageType.SYSTEM && record.messageType != MessageRecord.MessageType.IDLE && record.cpuTime <= 100 && lastRecord != null && lastRecord.messageType != MessageRecord.MessageType.SYSTEM && lastRecord.messageType != MessageRecord.MessageType.IDLE && (lastRecord.cpuTime + record.cpuTime) <= 300) {
            lastRecord.cpuTime += record.cpuTime;
            lastRecord.endTime = record.endTime;
            lastRecord.count++;
        } else {
            lastRecord = record;
            queue.add(record);
        }

        if (queue.size() > 500) {
            MessageRecord msg = queue.remove(0);
            // reset the dropped record and return it to the pool
            if (msg != null) {
                // The dropped record's sampled stacks are removed too, so the sampler's map
                // shrinks along with the queue.
                monitor.stackSampler.stacksByKey.remove(monitor.buildRecordKey(msg));
                msg.messageType = MessageRecord.MessageType.NORMAL;
                msg.state = 3;
                msg.key = null;
                msg.count = 1;
                msg.cpuTime = 0L;
                msg.delay = 0L;
                msg.when = 0L;
                msg.what = 0;
                msg.startTime = 0L;
                msg.endTime = 0L;
                msg.extra = null;
                msg.arg1 = 0;
                msg.arg2 = 0;
                LinkedList<MessageRecord> pool = LooperMonitor.messageRecordPool;
                // Only up to 10 spare records are kept; any others are left to garbage collection.
                synchronized (pool) {
                    if (pool.size() < 10) {
                        pool.add(msg);
                    }
                }
            }
            Log.e("ANRDetector", "remove msg:" + msg.toString());
        }
    }
}
