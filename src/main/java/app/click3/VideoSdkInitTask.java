/*
 * Sets up the video SDK: it sets the license, turns on logcat output, and points the asset manager
 * at the app's cache directory.
 */
package app.click3;

import android.app.Application;
import android.content.Context;

import com.quaveren.SXVideoSDK;
import com.quaveren.sxvideoengine.SXLog;
import com.quaveren.sxvideoengine.SXVideo;

import java.io.File;

public class VideoSdkInitTask implements Runnable {
    public final Application application;

    public VideoSdkInitTask(Application application) {
        this.application = application;
    }

    @Override
    public void run() {
        SXVideoSDK._initLicense("");
        SXVideoSDK sdk = SXVideoSDK.instance;
        SXLog.showInLogcat();
        Application application = this.application;
        Context applicationContext = application.getApplicationContext();
        Application application2 = this.application;
        File externalCacheDir = application2.getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is not available, and the
        // internal cache is used then.
        if (externalCacheDir == null) {
            externalCacheDir = application2.getCacheDir();
        }
        SXVideo.initAssetManager(applicationContext, externalCacheDir.getAbsolutePath());
    }
}
