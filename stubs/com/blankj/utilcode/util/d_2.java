/*
 * The short name that the code gives utilcode's FileUtils (com.blankj:utilcodex, served):
 * a(path) deletes the file or folder at the path.
 */
package com.blankj.utilcode.util;

public final class d_2 {
    private d_2() {
    }

    public static boolean a(String path) {
        return FileUtils.delete(path);
    }
}
