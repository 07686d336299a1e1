/*
 * Looks up a code seat's offline ad without a callback (a diagnostic of the store).
 */
package ads.offline;

public final class OfflineAdLookupTask implements Runnable {
    public final OfflineAdModule module;
    public final String codeSeatId;

    public OfflineAdLookupTask(OfflineAdModule module, String codeSeatId) {
        this.module = module;
        this.codeSeatId = codeSeatId;
    }

    @Override
    public void run() {
        module.findAd(codeSeatId);
    }
}
