/*
 * The io-pool-to-main-thread transformer (PoolToMainTransformer) under the names its callers read.
 */
package app.util9;

import app.util5.PoolToMainTransformer;

public final class SchedulerTransformer {
    public static final PoolToMainTransformer INSTANCE = PoolToMainTransformer.INSTANCE;
    public static final PoolToMainTransformer instance2 = INSTANCE;
    public static final PoolToMainTransformer transformer = INSTANCE;

    private SchedulerTransformer() {
    }
}
