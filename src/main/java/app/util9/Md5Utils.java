/*
 * Lowercase MD5 hex digests of a string (HashUtils.md5) and of a file's bytes.
 */
package app.util9;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

import app.device.HashUtils;

public final class Md5Utils {

    private Md5Utils() {
    }

    public static String stringMd5(String input) {
        return HashUtils.md5(input);
    }

    /** The file's digest, or null when there is no such file or it can't be read. */
    public static String fileMd5(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getFileMd5(File file) {
        return fileMd5(file);
    }
}
