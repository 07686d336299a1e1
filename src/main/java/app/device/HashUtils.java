/*
 * Produces a lowercase MD5 hex digest of a UTF-8 string and drains an InputStream into a byte
 * array.
 */
package app.device;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class HashUtils {

    public static final char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    static {
        // The formatter is created but not kept.
        new SimpleDateFormat("yyyy年MM月dd日", Locale.US);
    }

    public static String md5(String input) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.reset();
            digest.update(input.getBytes("UTF-8"));
            byte[] md5Bytes = digest.digest();

            StringBuilder hexValue = new StringBuilder(md5Bytes.length * 2);
            for (int i = 0; i < md5Bytes.length; i++) {
                // Each byte becomes two hex digits, high nibble first: 0xAB gives "AB", which is
                // lowercased below to "ab", so a 16-byte digest yields 32 characters.
                int val = md5Bytes[i] & 0xf0;
                val = val >>> 4;
                hexValue.append(hexDigits[val]);
                val = md5Bytes[i] & 0x0f;
                hexValue.append(hexDigits[val]);
            }
            input = hexValue.toString();
            input = input.toLowerCase();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // On any exception, the original input is returned unhashed.
        return input;
    }

    public static byte[] readBytes(InputStream inputStream) {
        if (inputStream == null) {
            return null;
        }
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();

        int bufferSize = 512;
        byte[] buffer = new byte[bufferSize];

        int len = 0;
        try {
            // Reads in 512-byte chunks until read reports no more bytes; the stream is left open
            // for the caller to close.
            while ((len = inputStream.read(buffer, 0, bufferSize)) > 0) {
                byteBuffer.write(buffer, 0, len);
            }
        } catch (IOException e) {
            // A read error discards any bytes already read and returns null.
            return null;
        }

        return byteBuffer.toByteArray();
    }
}
