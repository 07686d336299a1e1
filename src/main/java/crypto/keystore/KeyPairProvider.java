/*
 * Makes sure an RSA key pair exists in the Android Keystore under alias "crypto", generating one
 * when it is missing. A process-wide instance comes from getInstance. ensureKeyPair first tries to
 * read both keys; if that fails in any way, it builds a generator spec suited to the device's API
 * level and generates the pair, which the Keystore keeps under the alias.
 */
package crypto.keystore;

import android.content.Context;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.security.auth.x500.X500Principal;

public class KeyPairProvider
{

    public static KeyPairProvider instance;

    /**
     * Lazily creates the single instance; synchronized so concurrent first calls cannot create
     * two.
     */
    public static synchronized KeyPairProvider getInstance()
    {
        if (instance == null)
        {
            instance = new KeyPairProvider();
        }
        return instance;
    }

    /**
     * Returns true when the pair already existed or was generated, and false only when generation
     * threw.
     */
    public boolean ensureKeyPair(Context context)
    {
        boolean keyPairExists = false;
        try
        {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            PrivateKey privateKey = (PrivateKey) keyStore.getKey("crypto", null);
            PublicKey publicKey = keyStore.getCertificate("crypto").getPublicKey();
            // Both halves must be present; a missing certificate throws inside the try and leaves
            // keyPairExists false.
            if (privateKey != null && publicKey != null)
                keyPairExists = true;
        } catch (Exception ignored)
        {
        }
        if (keyPairExists)
        {
            return true;
        }

        Calendar start = new GregorianCalendar();
        Calendar end = new GregorianCalendar();
        // The certificate is valid from now until 100 years from now, e.g. from a start in year N
        // to year N+100.
        end.add(Calendar.YEAR, 100);
        try
        {
            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
            // Below API 23 only the older KeyPairGeneratorSpec is available; from 23 on,
            // KeyGenParameterSpec is used instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            {
                KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context)
                        .setAlias("crypto")
                        .setSubject(new X500Principal("CN=crypto"))
                        .setSerialNumber(BigInteger.valueOf(1337))
                        .setStartDate(start.getTime())
                        .setEndDate(end.getTime())
                        .build();
                keyPairGenerator.initialize(spec);
            } else
            {
                // Limits the key to encrypt and decrypt with PKCS#1 padding; other uses or
                // paddings are refused by the Keystore.
                KeyGenParameterSpec.Builder builders = new KeyGenParameterSpec.Builder("crypto", KeyProperties.PURPOSE_DECRYPT | KeyProperties.PURPOSE_ENCRYPT);
                builders.setCertificateSubject(new X500Principal("CN=crypto"))
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                        .setCertificateSerialNumber(BigInteger.valueOf(1337))
                        .setCertificateNotBefore(start.getTime())
                        .setCertificateNotAfter(end.getTime());
                keyPairGenerator.initialize(builders.build());
            }
            // The returned pair is not needed because the Keystore stores it under the alias for
            // later lookups.
            keyPairGenerator.generateKeyPair();
            return true;
        } catch (Exception ignored)
        {
        }

        return false;
    }
}
