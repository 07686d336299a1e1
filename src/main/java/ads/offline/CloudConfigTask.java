/*
 * Fetches the code seat configurations when none is cached. There is no ad server in this build,
 * so the callback hears that no local configuration exists.
 */
package ads.offline;

public final class CloudConfigTask implements Runnable {
    public final ImpressionModule module;
    public final boolean force;
    public final String codeSeatId;
    public final ImpressionModule.ConfigCallback callback;

    public CloudConfigTask(ImpressionModule module, boolean force, String codeSeatId, ImpressionModule.ConfigCallback callback) {
        this.module = module;
        this.force = force;
        this.codeSeatId = codeSeatId;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onConfigLoaded(!module.configMap.isEmpty(), module.configMap.get(codeSeatId));
        }
    }
}
