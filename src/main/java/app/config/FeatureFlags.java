/*
 * Lazy holder singleton carrying one mutable flag that starts false.
 */
package app.config;

public class FeatureFlags {

    /**
     * Singleton Holder.
     */
    public final static class Holder {
        public final static FeatureFlags instance = new FeatureFlags();
    }

    public boolean enabled = false;

}
