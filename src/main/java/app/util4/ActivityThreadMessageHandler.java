/*
 * Intercepts service, pause, stop and sleeping messages of ActivityThread's handler and, before
 * each is handled, empties the QueuedWork finisher collection. That collection is found once by
 * reflection, using the field name for the running API level, and cached in a static. Returning
 * false leaves every message to its normal handling afterwards.
 */
package app.util4;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import java.lang.reflect.Field;
import java.util.Collection;

public class ActivityThreadMessageHandler implements Handler.Callback {

    /**
     * Callback for android.app.ActivityThread.H#handleMessage(android.os.Message).
     *
     * For the service, activity pause/stop and sleeping messages, clears the pending
     * QueuedWork finishers before ActivityThread handles the message.
     */
    @Override public boolean handleMessage(Message msg) {
        // Codes follow the H constants named beside them; any other message passes through
        // untouched.
        switch (msg.what) {
            case /*H.SERVICE_ARGS*/       115 : /*See ActivityThread#handleServiceArgs*/
                QueuedWorkFlusher.flushQueuedWork("SERVICE_ARGS");
                break;
            case /*H.STOP_SERVICE    */   116 : /*See ActivityThread#handleStopService*/
                QueuedWorkFlusher.flushQueuedWork("STOP_SERVICE");
                break;
            case /*H.STOP_ACTIVITY_HIDE*/    104 : /*See ActivityThread#handleStopActivity*/
                QueuedWorkFlusher.flushQueuedWork("STOP_ACTIVITY_HIDE");
                break;
            case /*H.STOP_ACTIVITY_SHOW*/    103 : /*See ActivityThread#handleStopActivity*/
                QueuedWorkFlusher.flushQueuedWork("STOP_ACTIVITY_SHOW");
                break;
            case /*H.PAUSE_ACTIVITY*/      101 : /*See ActivityThread#handlePauseActivity*/
                QueuedWorkFlusher.flushQueuedWork("PAUSE_ACTIVITY");
                break;
            case /*H.PAUSE_ACTIVITY_FINISHING*/ 102 : /*See ActivityThread#handlePauseActivity*/
                QueuedWorkFlusher.flushQueuedWork("PAUSE_ACTIVITY_FINISHING");
                break;
            case /*H.SLEEPING   */          137 : /*See ActivityThread#handleSleeping*/
                QueuedWorkFlusher.flushQueuedWork("SLEEPING");
                break;
        }
        // As a Handler.Callback, false lets the handler's own handleMessage process the message
        // after the clear.
        return false;
    }

    /**
     * Static, process-wide state: the reflective lookup runs once, and later calls reuse
     * pendingWork.
     */
    public static class QueuedWorkFlusher {
        /**
         * Set after the first attempt whether or not it succeeded, so a failed lookup is never
         * retried and pendingWork stays null.
         */
        public static boolean flushed;
        public static Collection<Runnable> pendingWork;

        public static void flushQueuedWork(String reason) {
            if (!flushed) {
                try {
                    // Below API 26 the finishers are in sPendingWorkFinishers, from then on in
                    // sFinishers; both are static fields, hence get(null).
                    Class QueuedWork = Class.forName("android.app.QueuedWork");
                    Field sPendingWorkFinishersField;
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        sPendingWorkFinishersField = QueuedWork.getDeclaredField("sPendingWorkFinishers");
                    } else {
                        sPendingWorkFinishersField = QueuedWork.getDeclaredField("sFinishers");
                    }
                    sPendingWorkFinishersField.setAccessible(true);
                    Object value = sPendingWorkFinishersField.get(null);
                    // Only a Collection is kept; any other value leaves pendingWork null, so later
                    // calls do nothing.
                    if(value instanceof Collection) {
                        pendingWork = (Collection<Runnable>)value;
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                flushed = true;
            }

            // Field.get returned QueuedWork's own collection object, so clear removes the
            // Runnables from QueuedWork itself.
            if (pendingWork != null) {
                int size = pendingWork.size();
                pendingWork.clear();
            }
        }
    }
}
