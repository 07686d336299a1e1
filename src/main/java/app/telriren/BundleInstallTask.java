/*
 * Completes a finished bundle download by moving the temp file onto the final zip path, then
 * either defers extraction or runs it through TelriRenManager.installBundleZip. Every input comes
 * from the BundleDownloadCallback's public fields. Results reach the listener as
 * BundleFinishNotifier posts on the manager's mainHandler: 1 means installed, and -2 means the
 * rename or the install failed.
 */
package app.telriren;

import com.galviza.melnorix.bundle.game.api.TelriRenInfo;

public class BundleInstallTask implements Runnable {
    public final BundleDownloadCallback downloadCallback;

    public BundleInstallTask(BundleDownloadCallback downloadCallback) {
        this.downloadCallback = downloadCallback;
    }

    @Override
    public void run() {
        downloadCallback.manager.pendingTasks.remove(downloadCallback.bundleId);
        // An older zip at the target path is removed first, because renameTo can fail when the
        // destination already exists.
        if (downloadCallback.targetFile.exists()) {
            downloadCallback.targetFile.delete();
        }
        boolean renamed = downloadCallback.tempFile.renameTo(downloadCallback.targetFile);
        // On failure the bundle returns to its pre-download state, matching the callback's failure
        // path.
        if (renamed == false) {
            if (downloadCallback.listener != null) {
                downloadCallback.manager.mainHandler.post(
                        new BundleFinishNotifier(downloadCallback.manager, downloadCallback.listener, -2));
            }
            downloadCallback.manager.pendingTasks.remove(downloadCallback.bundleId);
            downloadCallback.manager.setBundleState(downloadCallback.bundleId, downloadCallback.previousState);
            return;
        }
        // If this is an update and the installed entry has forceUpdate set (openGame and
        // handleJsCall set it), the zip is not extracted now. It stays at targetFile in state
        // WAITTING_FOR_INSTALL until uninstall installs it, and no listener call is made.
        if (downloadCallback.isUpdate) {
            TelriRenInfo installed = downloadCallback.manager.installedBundles.get(downloadCallback.bundleInfo.gameId);
            if ((installed != null && installed.forceUpdate)) {
                downloadCallback.manager.setBundleState(downloadCallback.bundleId, TelriRenInfo.InstallState.WAITTING_FOR_INSTALL);
                return;
            }
        }
        downloadCallback.manager.pendingTasks.remove(downloadCallback.bundleId);
        // isInitInstall is false, so a successful install also sends the bundle-installed
        // broadcast.
        boolean update = downloadCallback.manager.installBundleZip(downloadCallback.targetFile.getAbsolutePath(),
                false, downloadCallback.isUpdate);
        if (downloadCallback.listener != null) {
            downloadCallback.manager.mainHandler.post(
                    new BundleFinishNotifier(downloadCallback.manager, downloadCallback.listener, update ? 1 : -2));
        }
    }
}
