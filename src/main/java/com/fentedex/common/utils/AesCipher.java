/*
 * Encrypts bytes with AES in CBC mode under a Base64 key kept by name in a private
 * shared-preferences file. Each call draws a fresh random 16-byte IV and returns the IV followed
 * by the ciphertext, so a decryptor can split off the first 16 bytes. Call saveKey before encrypt
 * for the same keyName.
 */
package com.fentedex.common.utils;

import android.util.Base64;

import com.fentedex.common.BaseApp;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    public static byte[] encrypt(String keyName, byte[] s) throws Exception {

        byte[] aesKey = Base64.decode(getStoredKey(keyName), Base64.NO_WRAP);
        SecretKeySpec keySpec = new SecretKeySpec(aesKey, "AES");

        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");

        SecureRandom sr = new SecureRandom();
        byte[] nonce = new byte[16];
        sr.nextBytes(nonce);

        c.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(nonce));

        // The size is 16 bytes of IV plus the padded ciphertext. PKCS5 always adds between 1 and
        // 16 bytes. For 20 input bytes: (20+32)&~15 = 48, which is 16 IV + 32 ciphertext. For 16
        // input bytes, a whole block of padding is added: 48 = 16 + 32.
        byte[] cipher = new byte[(s.length + 32) & ~15];

        // The IV is placed in front of the ciphertext
        System.arraycopy(nonce, 0, cipher, 0, 16);

        // Writes the ciphertext just after the IV, at offset 16, so the buffer holds both in one
        // array.
        c.doFinal(s, 0, s.length, cipher, 16);

        return cipher;
    }

    public static String getStoredKey(String keyName) {
        return BaseApp.getAppContext2().getSharedPreferences("com.africanews.key", 0).getString(keyName, null);
    }

    public static void saveKey(String keyName, String key) {
        // commit writes synchronously, so the key is stored before this method returns.
        BaseApp.getAppContext2().getSharedPreferences("com.africanews.key", 0).edit().putString(keyName, key).commit();
    }
}
