/*
 * Decrypts a NO_WRAP Base64 string laid out as a 12-byte GCM nonce followed by ciphertext and a
 * 128-bit authentication tag, and returns the plaintext as a String.
 */
package crypto;

import android.os.Build;
import android.util.Base64;

import androidx.annotation.RequiresApi;

import config.SortFlags;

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

public final class AesGcmDecryptor {

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static String decrypt(String param) throws InvalidAlgorithmParameterException, NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
        final byte[] encrypted = Base64.decode(param, Base64.NO_WRAP);
        final byte[] iv = new byte[12];
        // Input that decodes to fewer than 12 bytes makes this length negative and throws
        // NegativeArraySizeException. For example, 40 decoded bytes give a 12-byte nonce and 28
        // bytes of ciphertext plus tag.
        final byte[] content = new byte[encrypted.length - iv.length];

        System.arraycopy(encrypted, 0, iv, 0, 12);
        System.arraycopy(encrypted, 12, content, 0, content.length);

        final Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // The key is the first 16 characters of one of two built-in strings, chosen by
        // SortFlags.useAlternateKey. When those characters are single-byte in UTF-8, this gives a
        // 128-bit AES key.
        final SecretKeySpec keySpec = new SecretKeySpec((SortFlags.useAlternateKey ? "ALT_AES_KEY_PLACEHOLDER" : "AES_KEY_PLACEHOLDER_MAIN").substring(0, 16).getBytes(StandardCharsets.UTF_8), "AES");
        final GCMParameterSpec gcmParameterSpec = new GCMParameterSpec(128, iv);
        cipher.init(Cipher.DECRYPT_MODE, keySpec, gcmParameterSpec);
        // doFinal checks the tag. A wrong key or altered data throws AEADBadTagException, a
        // subclass of BadPaddingException, and no bytes are returned.
        final byte[] dec = cipher.doFinal(content);
        // The plaintext bytes are decoded with the platform default charset.
        return new String(dec);
    }
}
