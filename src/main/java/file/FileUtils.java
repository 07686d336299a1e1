/*
 * Static file helpers: deleting a path recursively, reading a whole file into bytes, pulling one
 * entry's bytes out of a zip stream, and closing a Closeable without throwing. The two readers
 * never throw. On an I/O failure they print the stack trace and return the bytes gathered so far,
 * which may be an empty array.
 */
package file;

import android.support.v4.media.e_2;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import unnamed.StringBuilders;

public class FileUtils {
    /**
     * Deletes a single file, or a directory tree depth-first. Each child path is built as delPath
     * + separator + name; files are deleted and subdirectories recurse. The directory itself is
     * deleted last, because File.delete fails on a directory that is not empty. Returns true
     * whatever the individual deletes report.
     */
    public static boolean deleteRecursively(String delPath) {
        File file = new File(delPath);
        if (!file.isDirectory()) {
            file.delete();
        } else if (file.isDirectory()) {
            String[] fileList = file.list();
            for (int i = 0; i < fileList.length; i++) {
                String separator;
                File delFile = new File(StringBuilders.newBuilder(delPath).append(separator = File.separator).append(fileList[i]).toString());
                if (!delFile.isDirectory()) {
                    delFile.delete();
                } else if (delFile.isDirectory()) {
                    deleteRecursively(e_2.a(delPath, separator).append(fileList[i]).toString());
                }
            }
            file.delete();
        }
        return true;
    }

    public static byte[] readFileBytes(File file) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        FileInputStream fileInputStream = null;
        try {
            // Copies the file in 1024-byte chunks and stops once read returns -1 at end of stream.
            byte[] buf = new byte[1024];
            fileInputStream = new FileInputStream(file);
            while (true) {
                int len = fileInputStream.read(buf);
                if (len <= 0) {
                    break;
                }
                byteArrayOutputStream.write(buf, 0, len);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException ioException) {
            ioException.printStackTrace();
        } finally {
            closeQuietly(fileInputStream);
        }
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Scans the entries in order and copies only the first one whose name ends with separator +
     * filePath, then stops. With / as the separator, "a.png" matches "res/a.png" but not
     * "res/xa.png" or a top-level "a.png". If nothing matches, the result is an empty array.
     */
    public static byte[] readZipEntry(InputStream is, String filePath) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try {
            ZipInputStream zipInputStream = new ZipInputStream(new BufferedInputStream(is));
            ZipEntry zipEntry;
            while ((zipEntry = zipInputStream.getNextEntry()) != null) {
                zipEntry.getName();
                if (zipEntry.getName().endsWith(File.separator + filePath)) {
                    int len;
                    while ((len = zipInputStream.read(buffer)) > 0) {
                        byteArrayOutputStream.write(buffer, 0, len);
                    }
                    break;
                }
            }
            // The zip stream wrapping is is never closed here, so the caller keeps ownership of
            // the underlying stream.
            zipInputStream.closeEntry();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Ignores null; an IOException from close is printed, not thrown.
     */
    public static void closeQuietly(Closeable obj) {
        if (obj != null) {
            try {
                obj.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
