/*
 * Static lookups of the RSA key pair stored under alias "crypto" in the Android Keystore,
 * returning null when it is absent or unreadable.
 */
package crypto.keystore;

import app.assetpack.AssetPackBase;

import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;

public class KeyStoreHelper
        extends AssetPackBase
{

    public static PrivateKey loadPrivateKey()
    {
        try
        {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // The Keystore must be loaded before any query; the AndroidKeyStore provider takes no
            // stream, hence null.
            keyStore.load(null);
            return ((PrivateKey) (keyStore.getKey("crypto", null)));
        } catch (Exception ignored)
        {
        }
        return null;
    }

    public static PublicKey loadPublicKey()
    {
        try
        {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            // A missing alias makes getCertificate return null, so the resulting exception falls
            // into the catch and null is returned.
            return keyStore.getCertificate("crypto").getPublicKey();
        } catch (Exception ignored)
        {
        }
        return null;
    }

    protected KeyStoreHelper()
    {
        super();
    }
}
