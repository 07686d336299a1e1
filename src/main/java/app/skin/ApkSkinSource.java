/*
 * Loads a skin packaged as an APK inside the app's assets under skins/. loadSkin copies it into a
 * skins folder in the external cache, or in the internal cache when external storage is
 * unavailable. It then reads the archive's package info and builds a Resources object over the
 * archive's assets, using the host app's display metrics and configuration. On success it
 * registers that Resources, the package name, the skin name and this source with ResourceUtils and
 * returns the skin name; otherwise it returns null. Subclasses supply getType and
 * getTargetResourceName, and the three direct lookups here return null.
 */
package app.skin;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;

import app.bundle.FileUtils;
import app.skinmanager.SkinManager;
import compat.drawable.ResourceUtils;

/**
 * Apk皮肤源
 */
public abstract class ApkSkinSource implements SkinManager.SkinSource {

    @Override
    public String loadSkin(Context context, String skinName) {
        // A null or empty name is returned as is, without copying or registering anything.
        if(TextUtils.isEmpty(skinName)) {
            return skinName;
        }
        String skinsRootPath;

        // 优先使用sd卡中的缓存
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File dir = context.getExternalCacheDir();
            if(dir != null) {
                if(dir.exists() || dir.mkdirs()) {
                    skinsRootPath = dir.getAbsolutePath();
                } else {
                    skinsRootPath = context.getCacheDir().getAbsolutePath();
                }
            } else {
                skinsRootPath = context.getCacheDir().getAbsolutePath();
            }
        } else {
            skinsRootPath = context.getCacheDir().getAbsolutePath();
        }
        File skinsFile = new File(skinsRootPath, "skins");
        if(!skinsFile.exists()) {
            skinsFile.mkdirs();
        }
        String skinPath = skinsFile.getAbsolutePath();

        File skinFile = new File(skinPath, skinName);
        String destFilePath = skinFile.getAbsolutePath();

        InputStream inputStream;
        OutputStream outputStream;
        try {
            // Copies assets/skins/<skinName> to <cache>/skins/<skinName>, overwriting any earlier
            // copy; an IOException is only printed.
            inputStream = context.getAssets().open("skins" + File.separator + skinName);
            outputStream = new FileOutputStream(destFilePath);

            byte[] buffer = new byte[1024];
            int byteCount;
            while((byteCount = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, byteCount);
            }
            outputStream.close();
            inputStream.close();
        } catch(IOException e) {
            e.printStackTrace();
        }

        // Checks the file on disk rather than the outcome of the copy, so a copy left by an
        // earlier call still counts if the asset cannot be opened this time.
        boolean exists = !TextUtils.isEmpty(destFilePath) && FileUtils.exists(destFilePath);

        if(exists) {
            // This first archive read only supplies the package name; a null result leaves the
            // name null, and the final check then rejects the skin.
            PackageInfo info = SkinManager.instance.context.getPackageManager()
                    .getPackageArchiveInfo(destFilePath, PackageManager.GET_ACTIVITIES);
            String packageName = info != null ? info.packageName : null;

            // 得到该apk当中的资源
            SkinManager manager = SkinManager.instance;
            Objects.requireNonNull(manager);
            Resources resources;
            try {
                PackageInfo archiveInfo = manager.context.getPackageManager().getPackageArchiveInfo(destFilePath, 0);
                ApplicationInfo applicationInfo = archiveInfo.applicationInfo;
                // getResourcesForApplication loads from these paths, so they must point at the
                // copied archive file.
                applicationInfo.sourceDir = destFilePath;
                applicationInfo.publicSourceDir = destFilePath;
                Resources skinResources = manager.context.getPackageManager()
                        .getResourcesForApplication(archiveInfo.applicationInfo);
                Resources appResources = manager.context.getResources();
                AssetManager assets = skinResources.getAssets();
                DisplayMetrics displayMetrics = appResources.getDisplayMetrics();
                Configuration configuration = appResources.getConfiguration();
                // Reuses the skin's AssetManager with the host's metrics and configuration, so
                // skin values resolve for the current screen and locale.
                resources = new Resources(assets, displayMetrics, configuration);
            } catch(Exception e) {
                e.printStackTrace();
                resources = null;
            }
            if(resources != null && !TextUtils.isEmpty(packageName)) {
                ResourceUtils.getInstance().setSkinResources(resources, packageName, skinName, this);
                return skinName;
            }
        }
        return null;
    }

    @Override
    public Drawable getDrawable(Context context, String skinName, int id) {
        return null;
    }

    @Override
    public ColorStateList getColor(Context context, String skinName, int id) {
        return null;
    }

    @Override
    public ColorStateList getColorStateList(Context context, String skinName, int id) {
        return null;
    }
}
