/*
 * The transformer that subscribes a request on the shared io pool and delivers its result on the
 * main thread (PoolToMainTransformer), under the names its callers read.
 */
package app.util9;

import app.util5.PoolToMainTransformer;

public final class ResponseTransformer {
    public static final PoolToMainTransformer INSTANCE = PoolToMainTransformer.INSTANCE;
    public static final PoolToMainTransformer instance = INSTANCE;
    public static final PoolToMainTransformer transformer = INSTANCE;
    public static final PoolToMainTransformer TRANSFORMER = INSTANCE;
    public static final PoolToMainTransformer DEFAULT = INSTANCE;
    public static final PoolToMainTransformer observableIO2Main = INSTANCE;
    public static final PoolToMainTransformer observableToMain = INSTANCE;
    public static final PoolToMainTransformer schedulers = INSTANCE;
    public static final PoolToMainTransformer vipCenter = INSTANCE;
    public static final PoolToMainTransformer high = INSTANCE;
    public static final PoolToMainTransformer tf = INSTANCE;

    private ResponseTransformer() {
    }
}
