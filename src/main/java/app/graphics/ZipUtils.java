/*
 * Locates and unpacks template folders in app storage. getTemplateDir picks the template root,
 * findTemplate searches a named folder under it for the first directory holding config.json or
 * ve.json, and unzip extracts an archive into a folder named after it.
 */
package app.graphics;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.lingala.zip4j.ZipFile;

public class ZipUtils {
    /**
     * Depth-first search that appends a directory's absolute path once that directory directly
     * contains either config file, and then stops descending into it. A missing path, a
     * non-directory, or an empty or unreadable listing adds nothing.
     */
    public static void findConfigDirs(File file, List<String> list) {
        File[] listFiles;
        String[] configNames = {"config.json", "ve.json"};
        if (file.exists() && file.isDirectory() && (listFiles = file.listFiles()) != null && listFiles.length > 0) {
            for (File child : listFiles) {
                for (int i = 0; i < 2; i++) {
                    if (child.getName().equals(configNames[i])) {
                        list.add(file.getAbsolutePath());
                        return;
                    }
                }
            }
            // Subdirectories are visited only after all children were checked, in listFiles order,
            // which File does not guarantee.
            for (File child : listFiles) {
                if (child.isDirectory()) {
                    findConfigDirs(child, list);
                }
            }
        }
    }

    public static String getTemplateDir(Context context) {
        // Falls back to internal app storage when external storage is unavailable, and creates the
        // folder on first use.
        File externalFilesDir = context.getExternalFilesDir("resource");
        if (externalFilesDir == null) {
            externalFilesDir = context.getFilesDir();
        }
        File file = new File(externalFilesDir.getAbsolutePath(), "/StandardTemplate");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    public static String findTemplate(Context context, String name) {
        File file = new File(getTemplateDir(context), name);
        ArrayList arrayList = new ArrayList();
        findConfigDirs(file, arrayList);
        if (!arrayList.isEmpty()) {
            // Returns the first match in search order, or null when there is none.
            return (String) arrayList.get(0);
        }
        return null;
    }

    // Extracts the archive into a folder named after it (without extension) under destDir.
    public static void unzip(File file, String destDir, boolean deleteAfter) throws IOException {
        String name = file.getName();
        // The file name must contain a dot, because without one lastIndexOf returns -1 and
        // substring throws. For example, pack.zip extracts to destDir/pack.
        String outputPath = destDir + File.separator + name.substring(0, name.lastIndexOf("."));
        File outputDir = new File(outputPath);
        if (!outputDir.exists() && !outputDir.mkdirs()) {
            Log.e("TemplateZip", "mkDirs Fail: dir: " + outputDir.getAbsolutePath());
            throw new IOException("mkDirs Fail: dir: " + outputDir.getAbsolutePath());
        }
        // zip4j reads the archive's headers (split archives too) and writes every entry under
        // outputPath.
        try (ZipFile zipFile = new ZipFile(file)) {
            zipFile.extractAll(outputPath);
        }
        // The archive is deleted only after extraction finished without throwing.
        if (deleteAfter) {
            file.delete();
        }
    }
}
