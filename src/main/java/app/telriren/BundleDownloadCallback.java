/*
 * Download callback for one game bundle that carries everything needed to finish or roll back that
 * download. Progress goes straight to the caller's listener. Failure and cancellation both undo
 * the download: they restore the state the bundle had before downloading began, drop the bundle
 * from the manager's pending-task map and delete the partial temp file. BundleInstallTask reads
 * the public fields to complete an install.
 */
package app.telriren;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.spark.apkplug.service.AsyncEventListener;

import app.http2.FileResponseHandler;

import com.galviza.melnorix.bundle.game.api.TelriRenInfo;

public class BundleDownloadCallback extends FileResponseHandler {

    public final TelriRenManager manager;
    public final String bundleId;
    public final File targetFile;
    public final File tempFile;
    public final AsyncEventListener listener;
    /**
     * State captured before download switched the bundle to INSTALLING; it is restored on failure,
     * cancellation or a failed rename.
     */
    public final TelriRenInfo.InstallState previousState;
    /**
     * True when the bundle was NEED_UPDATE at download time; BundleInstallTask uses it to decide
     * whether the install may be deferred.
     */
    public final boolean isUpdate;
    public final TelriRenInfo bundleInfo;

    public BundleDownloadCallback(
            TelriRenManager manager,
            File downloadFile,
            String bundleId,
            File targetFile,
            File tempFile,
            AsyncEventListener listener,
            TelriRenInfo.InstallState prevState,
            boolean isUpdate, TelriRenInfo b) {
        super(downloadFile);
        this.manager = manager;
        this.bundleId = bundleId;
        this.targetFile = targetFile;
        this.tempFile = tempFile;
        this.listener = listener;
        this.previousState = prevState;
        this.isUpdate = isUpdate;
        bundleInfo = b;
    }

    @Override
    public void onProgress(int bytesRead, int totalLength) {
        if (listener != null) {
            listener.onProgress(bytesRead, totalLength);
        }
    }

    @Override
    public void onFailure(int httpStatusCode, Map<String, List<String>> headerFields, Throwable exception) {
        exception.getMessage();
        // The state is rolled back before the listener hears -1, so the listener already sees the
        // restored state.
        manager.setBundleState(bundleId, previousState);
        manager.pendingTasks.remove(bundleId);
        if (tempFile.exists()) {
            tempFile.delete();
        }
        if (listener != null) {
            listener.onFinish(-1);
        }
    }

    @Override
    public void onCancel() {
        manager.setBundleState(bundleId, previousState);
        manager.pendingTasks.remove(bundleId);
        if (tempFile.exists()) {
            tempFile.delete();
        }
        if (listener != null) {
            // -3 marks cancellation, as distinct from -1 for a failed request.
            listener.onFinish(-3);
        }
    }
}
