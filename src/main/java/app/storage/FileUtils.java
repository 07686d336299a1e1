/*
 * Small file helpers that read a whole text file into a string, delete a directory tree, and
 * choose an app storage directory. Reading and the storage lookup do not throw; they report
 * problems through their return values, either null or an empty string.
 */
package app.storage;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import logging.AdLogger;
import strategy.AdStrategyProvider;

public class FileUtils {

    /**
     * Returns "" for an empty path, but null when the file is absent, is a directory, is empty or
     * cannot be read, so callers must handle both.
     */
    public static String readFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return "";
        }

        FileReader reader = null;
        String content;
        File file = new File(filePath);
        if (!file.exists() || !file.isFile()) {
            return null;
        }

        try {
            reader = new FileReader(file);
            // Reads in 1024-char chunks: a 2500-char file takes reads of 1024, 1024 and 452 chars
            // before read returns -1.
            char[] buffer = new char[1024];
            int read;
            StringBuffer sb = new StringBuffer();

            while ((read = reader.read(buffer)) != -1) {
                sb.append(buffer, 0, read);
            }

            if (sb.length() == 0) {
                return null;
            }

            // File contents reach the log only in AdStrategyProvider debug mode; otherwise an
            // empty message is logged.
            AdLogger.getInstance().log(3, "ssp",
                    AdStrategyProvider.isDebugMode() ? sb.toString() : "");
            reader.close();
            content = sb.toString();

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

            }
        }

        return content;
    }

    public static void deleteRecursively(File root) {
        if (!root.exists() || !root.isDirectory()) {
            return;
        }

        File[] files = root.listFiles();
        if (files != null && files.length > 0) {
            // Files are deleted directly and subdirectories are recursed into first, because
            // File.delete removes a directory only once it is empty.
            for (File f : files) {
                if (f.isFile()) {
                    f.delete();
                } else if (f.isDirectory()) {
                    // 递归删除
                    deleteRecursively(f);
                }
            }

            root.delete();
        }
    }

    public static String getStorageDir(Context context) {
        String state = "";

        // If reading the state throws, state stays "" and the internal files directory is used
        // instead.
        try {
            state = Environment.getExternalStorageState();
        } catch (NullPointerException | IncompatibleClassChangeError e) {
            //do nothing
        }

        if (Environment.MEDIA_MOUNTED.equals(state)) {
            File file = context.getExternalFilesDir(null);
            if (file != null && file.exists()) {
                return file.getAbsolutePath();
            }
        }

        // This fallback applies when external storage is not mounted or its directory is
        // unavailable; "" is returned if neither directory exists.
        File file = context.getFilesDir();
        if (file != null && file.exists()) {
            return file.getAbsolutePath();
        }

        return "";
    }

}
