/*
 * Hands the cached configuration of a code seat (null when the seat has none) to the callback.
 */
package ads.offline;

public final class PreconditionCallback implements Runnable {
    public final ImpressionModule module;
    public final String codeSeatId;
    public final ImpressionModule.ConfigCallback callback;

    public PreconditionCallback(ImpressionModule module, String codeSeatId, ImpressionModule.ConfigCallback callback) {
        this.module = module;
        this.codeSeatId = codeSeatId;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onConfigLoaded(true, module.configMap.get(codeSeatId));
    }
}
