/*
 * Runs a small job chosen by taskType, with one shared instance for each type. Type 0 decides
 * whether this device joins the sampled HourlyReportTask heartbeat, types 2 and 3 show the image
 * saved and video too large toasts, type 1 does nothing, and type 4 or higher only reads
 * VuidManager.INSTANCE.
 */
package app.click3;

import com.fentedex.news.video.adapter.FullScreenVideoHolder;
import com.galviza.britenex.R;

import java.util.zip.CRC32;

import app.VuidManager;
import app.device.ClientIds;
import app.device.HashUtils;
import app.util4.ToastUtils;

public final class DispatchTask implements Runnable {
    public static final DispatchTask samplingTask = new DispatchTask(0);
    public static final DispatchTask noopTask = new DispatchTask(1);
    public static final DispatchTask imageSavedTask = new DispatchTask(2);
    public static final DispatchTask videoTooLargeTask = new DispatchTask(3);
    public static final DispatchTask vuidInitTask = new DispatchTask(4);
    public final int taskType;

    public DispatchTask(int i) {
        this.taskType = i;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                int i = HourlyReportTask.SENTINEL;
                // samplingRate is read from Firebase Remote Config; a value of 0 turns sampling
                // off.
                long f = com.google.firebase.remoteconfig.a_2.e().f("samplingRate");
                if (f != 0L) {
                    if (ClientIds.getInstallationId() == null) {
                        return;
                    }
                    String installationId = ClientIds.getInstallationId();
                    char[] cArr = HashUtils.hexDigits;
                    // Sample devices by the CRC32 of their installation id
                    CRC32 crc = new CRC32();
                    crc.update(installationId.getBytes());
                    // The CRC32 value modulo 10 gives a bucket from 0 to 9 that stays fixed for
                    // one installation id. The report runs when the bucket is at most
                    // samplingRate, so a rate of 3 selects buckets 0 to 3, and a rate of 9 or more
                    // selects every device.
                    if (crc.getValue() % 10L <= f) {
                        // HourlyReportTask posts itself again after each run, so this one call
                        // starts its repeating cycle.
                        new HourlyReportTask().run();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                return;
            case 2:
                ToastUtils.showToastRes(R.string.image_saved);
                return;
            case 3:
                ToastUtils.showToastRes(R.string.video_too_large);
                return;
            default:
                // Reading INSTANCE makes sure VuidManager is initialized; nothing else is done
                // with it.
                VuidManager vuidManager = VuidManager.INSTANCE;
                VuidManager vuidManager2 = VuidManager.INSTANCE;
                return;
        }
    }
}
