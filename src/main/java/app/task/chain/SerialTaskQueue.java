/*
 * Runs queued tasks one at a time. enqueue adds a task under the lock, and drain lets a single
 * caller pull and run tasks until the queue is empty. The running flag, read and written only
 * under the lock, makes a second drain return at once, and the active drainer picks up anything
 * enqueued in the meantime.
 */
package app.task.chain;

import taskqueue.QueueResult;
import taskqueue.QueueTask;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Queue;

public class SerialTaskQueue {
    public final int kind;
    public final Object lock;
    public boolean running;
    public Object queue;

    public SerialTaskQueue() {
        kind = 1;
        lock = new Object();
    }

    @Override
    public String toString() {
        if (kind != 0) {
            return super.toString();
        }
        return "ShapeData{numCurves=" + ((List) lock).size() + "closed=" + running + "}";
    }

    public SerialTaskQueue(boolean z, String str, String str2) {
        kind = 2;
        running = z;
        lock = str;
        queue = str2;
    }

    public void enqueue(QueueTask queueTask) {
        synchronized (lock) {
            // The queue is created on the first enqueue, so calling drain before any enqueue
            // returns without doing anything.
            if (((Queue) queue) == null) {
                queue = new ArrayDeque();
            }
            ((Queue) queue).add(queueTask);
        }
    }

    public void drain(QueueResult queueResult) {
        Object object = lock;
        synchronized (object) {
            // Checking and setting running in one synchronized block lets only one thread enter
            // the loop below.
            if (((Queue) queue) == null || running) {
                return;
            }
            running = true;
        }
        // tasks run outside the lock, one at a time
        while (true) {
            QueueTask queueTask;
            synchronized (object) {
                queueTask = (QueueTask) ((Queue) queue).poll();
                // running is cleared under the same lock as the empty check, so a task enqueued
                // just after is not lost; the next drain call will run it.
                if (queueTask == null) {
                    running = false;
                    return;
                }
            }
            queueTask.run(queueResult);
        }
    }
}
