/*
 * Application subclass that, on first creation, stores itself in the static instance and picks a
 * storage root. It prefers mounted, writable external storage over the private files directory,
 * then appends an AndServer subfolder and passes the result to IOUtils.createFolder.
 */
package com.galviza.server.sample;

import android.os.Environment;

import com.galviza.framework.base.FwApp;

import java.io.File;

import com.yanzhenjie.andserver.util.IOUtils;

public class App extends FwApp {

    public static App instance = null;

    public File storageDir;

    @Override
    public void onCreate() {
        super.onCreate();

        // Later calls find instance already set and skip the whole setup.
        if (instance == null) {
            instance = this;

            if (storageDir == null) {
                File external = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ?
                        new File(Environment.getExternalStorageDirectory().getAbsolutePath()) : null;
                if (null != external && external.canWrite()) {
                    storageDir = Environment.getExternalStorageDirectory();
                } else {
                    storageDir = getFilesDir();
                }
                storageDir = new File(storageDir, "AndServer");

                IOUtils.createFolder(storageDir);
            }
        }
    }
}
