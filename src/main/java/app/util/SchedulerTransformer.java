/*
 * The io-pool-to-main-thread transformer (PoolToMainTransformer) under the name its callers read.
 */
package app.util;

import app.util5.PoolToMainTransformer;

public final class SchedulerTransformer {
    public static final PoolToMainTransformer transformer = PoolToMainTransformer.INSTANCE;

    private SchedulerTransformer() {
    }
}
