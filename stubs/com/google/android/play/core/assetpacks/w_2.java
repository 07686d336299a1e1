/*
 * The short name that the code gives Play Asset Delivery's pack storage, as library code merged
 * into app classes reads it: b gives the app's version code (b.a()), d() the folders of the packs
 * on disk, c(folder, ignored) the version of a pack folder (its highest numbered sub-folder, -1
 * when it has none) and g(folder) deletes one. Play Asset Delivery is not in the build (the app
 * uses no asset packs); nothing builds one.
 */
package com.google.android.play.core.assetpacks;

import java.io.File;
import java.util.List;

public abstract class w_2 {
    /** Gives a value, here the app's version code. */
    public interface a_2 {
        int a();
    }

    public a_2 b;

    public abstract List<File> d();

    public static int c(File packFolder, boolean ignored) {
        int version = -1;
        File[] children = packFolder.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    try {
                        version = Math.max(version, Integer.parseInt(child.getName()));
                    } catch (NumberFormatException ignoredName) {
                        // not a version folder
                    }
                }
            }
        }
        return version;
    }

    public static boolean g(File folder) {
        File[] children = folder.listFiles();
        boolean deleted = true;
        if (children != null) {
            for (File child : children) {
                deleted &= g(child);
            }
        }
        return folder.delete() && deleted;
    }
}
