/*
 * Wraps a Supplier so that it is asked once, on the first get, from whichever thread comes first.
 */
package app.assetpack;

public class TaskUtils {

    public static TaskValue lazy(final Supplier supplier) {
        return new TaskValue() {
            private volatile boolean done;
            private Object value;

            @Override
            public Object get() {
                if (!done) {
                    synchronized (this) {
                        if (!done) {
                            value = supplier.get();
                            done = true;
                        }
                    }
                }
                return value;
            }
        };
    }
}
