/*
 * Decrypts Base64 text holding a 12-byte IV followed by AES-GCM ciphertext and tag, using the
 * key's first 16 characters as the AES key, and returns the plaintext as a string.
 */
package crypto2;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesGcmCrypto {

    /**
     * 解密：输入为 Base64(12 字节 IV + 密文)，密钥取 key 的前 16 个字符
     */
    public static String decrypt(String base64Encrypted, String key) throws InvalidAlgorithmParameterException,
            NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException,
            IllegalBlockSizeException, BadPaddingException {
        byte[] combined = Base64.decode(base64Encrypted, Base64.NO_WRAP);
        byte[] iv = new byte[12];
        // Input that decodes to fewer than 12 bytes makes this length negative and throws
        // NegativeArraySizeException; for example, 40 decoded bytes give 28 ciphertext bytes,
        // which are 12 plaintext bytes plus the 16-byte tag.
        byte[] cipherText = new byte[combined.length - iv.length];
        System.arraycopy(combined, 0, iv, 0, iv.length);
        System.arraycopy(combined, iv.length, cipherText, 0, cipherText.length);

        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // A key shorter than 16 characters throws StringIndexOutOfBoundsException.
        SecretKeySpec secretKeySpec = new SecretKeySpec(key.substring(0, 16).getBytes(StandardCharsets.UTF_8), "AES");
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new GCMParameterSpec(128, iv));
        return new String(cipher.doFinal(cipherText));
    }
}
