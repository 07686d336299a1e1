/*
 * Receives the main Looper's dispatch log lines and turns each ">>>>> Dispatching to" and "<<<<<
 * Finished to " pair into MessageRecord entries on the monitor's tracker. A gap longer than 10 ms
 * between messages also becomes an IDLE record. On dispatch it arms the StackSampler with the
 * current record's key and tick, and on finish it sets lastTick to 0 so that no samples are taken
 * between messages. The monitor's fields are shared with the sampler thread and with reportAnr.
 */
package app.anr;

import android.os.SystemClock;
import android.util.Printer;

public class LooperMonitorPrinter implements Printer {
    public final LooperMonitor monitor;

    public LooperMonitorPrinter(LooperMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void println(String x) {
        if (x == null) {
            return;
        }
        if (x.contains(">>>>> Dispatching to")) {
            long now = SystemClock.uptimeMillis();
            long lastDispatchTime = monitor.lastDispatchTime;
            // record the idle gap since the previous message finished
            if (lastDispatchTime > 0 && now - lastDispatchTime > 10) {
                MessageRecord idleRecord = LooperMonitor.obtainRecord(null);
                idleRecord.messageType = MessageRecord.MessageType.IDLE;
                idleRecord.startTime = lastDispatchTime;
                idleRecord.when = lastDispatchTime;
                idleRecord.endTime = now;
                idleRecord.count = 1;
                idleRecord.state = 1;
                // The tracker lock is held because reportAnr copies its queue from another thread.
                synchronized (monitor.tracker) {
                    monitor.tracker.addRecord(idleRecord);
                }
            }
            // The record's data comes from whatever message is at the head of the main queue when
            // this line arrives.
            MessageRecord record = LooperMonitor.obtainRecord(monitor.getMainQueueHead());
            monitor.currentMessage = record;
            record.startTime = now;
            record.state = 2;
            // Delay is how late the start was against the scheduled time; if the head was null,
            // when is 0, so the delay equals now.
            record.delay = now - record.when;
            LooperMonitor.StackSampler sampler = monitor.stackSampler;
            sampler.currentKey = monitor.buildRecordKey(record);
            sampler.lastTick = now;
        } else if (x.contains("<<<<< Finished to ")) {
            monitor.lastDispatchTime = SystemClock.uptimeMillis();
            MessageRecord current = monitor.currentMessage;
            if (current != null) {
                LooperMonitor.StackSampler sampler = monitor.stackSampler;
                // Giving the sampler a new key string and a zero tick makes any sample in progress
                // be discarded.
                sampler.currentKey = monitor.buildRecordKey(current);
                sampler.lastTick = 0;
                // Finish lines that mention ANRWatchDog$ are not recorded, but currentMessage is
                // still cleared below.
                if (!x.contains("ANRWatchDog$")) {
                    MessageRecord finished = monitor.currentMessage;
                    finished.endTime = monitor.lastDispatchTime;
                    // This is elapsed uptime in milliseconds, not thread CPU time.
                    finished.cpuTime = finished.endTime - finished.startTime;
                    finished.state = 1;
                    synchronized (monitor.tracker) {
                        monitor.tracker.addRecord(monitor.currentMessage);
                    }
                }
                monitor.currentMessage = null;
            }
        }
    }
}
