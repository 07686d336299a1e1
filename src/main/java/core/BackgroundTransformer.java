/*
 * The background transformer of fire-and-forget streams: subscribes on the io pool and observes
 * on the io Scheduler (app.util5.PoolToSingleTransformer).
 */
package core;

import app.util5.PoolToSingleTransformer;

public final class BackgroundTransformer {
    public static final PoolToSingleTransformer INSTANCE = PoolToSingleTransformer.INSTANCE;

    private BackgroundTransformer() {
    }
}
