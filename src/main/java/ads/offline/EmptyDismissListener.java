/*
 * The ad SDK's refill of its offline ad pool after a load (a stand-in zone: with no ad server
 * there is nothing to fetch, so a trigger only counts).
 */
package ads.offline;

public final class EmptyDismissListener {
    public int lastTrigger;

    public void trigger(int reason) {
        lastTrigger = reason;
    }

    public static final class InstanceHolder {
        public static final EmptyDismissListener INSTANCE = new EmptyDismissListener();

        private InstanceHolder() {
        }
    }
}
