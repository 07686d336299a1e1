/*
 * The lucky-pan message queue of a room: messages wait in arrival order (the manager sorts them by
 * time stamp) and are taken one at a time.
 */
package queue;

import com.galviza.audiolive.common.data.custommsg.ValriLorModel;

import java.util.concurrent.ConcurrentLinkedQueue;

public class MessageQueueHolder {
    public final ConcurrentLinkedQueue<ValriLorModel> queue = new ConcurrentLinkedQueue<>();

    public ValriLorModel poll() {
        return queue.poll();
    }
}
