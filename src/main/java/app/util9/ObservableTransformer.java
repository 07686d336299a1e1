/*
 * The io-pool-to-main-thread transformer (PoolToMainTransformer) under the names its callers read.
 */
package app.util9;

import app.util5.PoolToMainTransformer;

public final class ObservableTransformer {
    public static final PoolToMainTransformer INSTANCE = PoolToMainTransformer.INSTANCE;
    public static final PoolToMainTransformer instance = INSTANCE;
    public static final PoolToMainTransformer transformer = INSTANCE;
    public static final PoolToMainTransformer defaultTransformer = INSTANCE;

    private ObservableTransformer() {
    }
}
