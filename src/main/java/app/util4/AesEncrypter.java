/*
 * Encrypts a string with AES in ECB mode with PKCS5 padding, using a text key padded to 32
 * characters, and returns the ciphertext as unwrapped Base64, or null after logging any failure.
 */
package app.util4;

import android.util.Base64;
import android.util.Log;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesEncrypter {
    public static final String TAG = AesEncrypter.class.getSimpleName() + " --> ";

    public static final Charset CHARSET = StandardCharsets.UTF_8;

    /**
     * aes加密，密钥不足32位时以"0"补齐
     */
    public static String encrypt(String src, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // Key size in bits; 256 / 8 = 32 is the target key length in characters, so a
            // 3-character key such as "abc" gets 29 "0" characters appended before its UTF-8 bytes
            // become the key.
            int aes = 256;
            if (key.length() < aes / 8) {
                StringBuilder tempkey = new StringBuilder(key);
                for (int i = 0; i < aes / 8 - key.length(); i++) {
                    tempkey.append("0");
                }
                key = tempkey.toString();
            }
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(CHARSET), "AES");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            return Base64.encodeToString(cipher.doFinal(src.getBytes(CHARSET)), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, TAG + e);
            return null;
        }
    }

}
