/*
 * Keeps the data behind main-thread ANR reports: a shared pool of MessageRecord objects, the
 * message being dispatched, a history tracker and a StackSampler thread. reportAnr copies the
 * tracker's queue under its lock and finishes timing the current message. It then walks the main
 * MessageQueue by reflection to record pending messages and posts the finished AnrReport text to
 * the uploader's handler. tracker and reportHandler have no initial value, so they must be set
 * before the printer or reportAnr uses them.
 */
package app.anr;

import android.app.ActivityManager;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class LooperMonitor {
    public StackSampler stackSampler;
    public MessageQueueTracker tracker;
    public long lastDispatchTime;
    public MessageRecord currentMessage;
    public AnrUploader reportHandler;

    public LooperMonitor() {
        new Gson();
        stackSampler = new StackSampler();
    }

    /**
     * Records dropped by MessageQueueTracker are returned here, up to 10 of them, and obtainRecord
     * takes from the front before allocating a new one.
     */
    public static final LinkedList<MessageRecord> messageRecordPool = new LinkedList<>();

    /**
     * Samples the main thread's stack only when one message has stayed in dispatch for a whole
     * 1.5-second sleep, and keeps the last five samples for each record key.
     */
    public static class StackSampler extends Thread {
        public HashMap<String, List<String>> stacksByKey = new HashMap<>();
        public volatile String currentKey;
        public volatile long lastTick;

        @Override
        public void run() {
            while (!isInterrupted()) {
                String key = currentKey;
                long tick = lastTick;
                try {
                    Thread.sleep(1500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    break;
                }
                // The printer assigns a new key string on every dispatch and finish, so comparing
                // references detects any event during the sleep; a lastTick of 0 or less means no
                // message is running.
                if (key != currentKey || tick != lastTick || lastTick <= 0) {
                    continue;
                }
                StackTraceElement[] stackTrace = Looper.getMainLooper().getThread().getStackTrace();

                if (stackTrace == null) {
                    continue;
                }

                StringBuffer sb = new StringBuffer();
                sb.append("------ ").append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS").format(new Date())).append(" ------ ").append('\n');
                int length = stackTrace.length;
                for (int i = 0; i < length; i++) {
                    sb.append(stackTrace[i].toString()).append('\n');
                }
                List<String> stacks = stacksByKey.get(key);
                if (stacks == null) {
                    stacks = new LinkedList<>();
                    stacksByKey.put(key, stacks);
                }
                stacks.add(sb.toString());
                // Each key's list is capped at five entries by dropping the oldest sample.
                if (stacks.size() > 5) {
                    stacks.remove(0);
                }
            }
        }
    }

    /**
     * This key links a record to its sampled stacks, and the tracker uses it to delete those
     * stacks when the record is dropped.
     */
    public String buildRecordKey(MessageRecord record) {
        return record.key + "-" + record.when;
    }

    public static MessageRecord obtainRecord(Message message) {
        LinkedList<MessageRecord> pool = messageRecordPool;
        MessageRecord record = null;
        synchronized (pool) {
            if (pool.size() > 0) {
                record = pool.remove(0);
            } else {
                record = new MessageRecord();
            }
        }
        // A null message produces a blank record with when 0 and an empty key, which is how IDLE
        // records start.
        record.when = (message == null) ? 0L : message.getWhen();
        record.what = message == null ? 0 : message.what;
        record.arg1 = message == null ? 0 : message.arg1;
        record.arg2 = message == null ? 0 : message.arg2;
        // The key combines target, callback, what and scheduled time, so two posts of the same
        // message at different times get different keys.
        record.key = message == null ? "" : (message.getTarget() + "_" + message.getCallback() + "_" + message.what + "_" + record.when);
        if (message != null && message.getData() != null && !message.getData().isEmpty()) {
            record.extra = message.getData().toString();
        }
        // Messages with neither a target nor a callback have their bundle text added to the key so
        // they can be told apart.
        if (message != null && message.getCallback() == null && message.getTarget() == null && message.getData() != null) {
            record.key += " bundle=" + message.getData().toString();
        }

        // ActivityThread$H messages are marked SYSTEM, and the tracker never merges those.
        if (record.key.contains("ActivityThread$H")) {
            record.messageType = MessageRecord.MessageType.SYSTEM;
        } else {
            record.messageType = MessageRecord.MessageType.NORMAL;
        }
        record.state = 3;
        record.startTime = 0L;
        record.endTime = 0;
        record.count = 1;
        record.cpuTime = 0;
        return record;
    }

    public void reportAnr(final ActivityManager.ProcessErrorStateInfo error, final MessageBuilder builder, final String trace) {
        List<MessageRecord> list;
        synchronized (tracker) {
            // The queue is copied under the lock so the printer can keep adding records while the
            // report is built.
            list = new ArrayList<>(tracker.queue);
        }
        MessageRecord mainCurrentMsg = currentMessage;
        if (mainCurrentMsg != null) {
            // A message that is still running gets its elapsed time so far as its duration.
            mainCurrentMsg.cpuTime = SystemClock.uptimeMillis() - mainCurrentMsg.startTime;
        }
        List<Message> l = new LinkedList<>();
        Message mainQueueHead = null;
        mainQueueHead = getMainQueueHead();
        int maxLoop = 0;
        // This follows the private next links from the head and adds at most 201 following
        // messages; any reflection failure stops the walk.
        while (mainQueueHead != null) {
            try {
                mainQueueHead = (Message) ReflectUtil.getFieldValue(mainQueueHead, android.os.Message.class.getCanonicalName(), "next");
                if (mainQueueHead != null) {
                    l.add(mainQueueHead);
                }
                // to avoid infinite loop
                if (maxLoop++ >= 200) {
                    break;
                }
            } catch (Exception e) {
                break;
            }
        }

        List<MessageRecord> pending = new LinkedList<>();
        for (Message msg : l) {
            MessageRecord record = obtainRecord(msg);
            long now = SystemClock.uptimeMillis();
            // For a pending message scheduled at 9000 and read at 8000, the delay is -1000,
            // meaning it is still due in the future.
            record.delay = now - record.when;
            pending.add(record);
        }
        final AnrReport report = new AnrReport(error, list, mainCurrentMsg, new ArrayList<>(pending), trace);
        AnrUploader uploader = reportHandler;
        // Turning the report into a string and uploading it happens on the uploader's handler
        // thread, not on the caller's.
        uploader.handler.post(new AnrReportTask(uploader, report.toString()));
    }

    public final Message getMainQueueHead() {
        try {
            Looper looper = Looper.getMainLooper();
            MessageQueue messageQueue = looper.getQueue();
            // mMessages is the private head of the queue; any reflection failure makes this return
            // null.
            Object messages = ReflectUtil.getFieldValue(messageQueue, MessageQueue.class.getCanonicalName(), "mMessages");
            return (Message) messages;
        } catch (Exception e) {
            return null;
        }
    }
}
