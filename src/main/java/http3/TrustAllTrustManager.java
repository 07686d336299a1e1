/*
 * Checks certificates by passing every call to the platform's default X509 trust manager, loaded
 * once per instance from the default TrustManagerFactory algorithm and the system key store. A
 * rejected chain is rethrown as the original CertificateException, even though the overriding
 * methods declare no throws clause.
 */
package http3;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class TrustAllTrustManager implements X509TrustManager {

	/**
	 * Loaded when the object is built, so construction throws IllegalStateException if no default
	 * X509 trust manager exists.
	 */
	private final X509TrustManager defaultTrustManager = loadDefaultTrustManager();

	@Override
	public void checkClientTrusted(X509Certificate[] certificates, String authType) {
		try {
			defaultTrustManager.checkClientTrusted(certificates, authType);
		} catch (CertificateException e) {
			throw rethrow(e);
		}
	}

	@Override
	public void checkServerTrusted(X509Certificate[] certificates, String authType) {
		try {
			defaultTrustManager.checkServerTrusted(certificates, authType);
		} catch (CertificateException e) {
			throw rethrow(e);
		}
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		return defaultTrustManager.getAcceptedIssuers();
	}

	private static X509TrustManager loadDefaultTrustManager() {
		try {
			TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// A null KeyStore selects the system's installed trusted certificates.
			factory.init((KeyStore) null);
			for (TrustManager manager : factory.getTrustManagers()) {
				if (manager instanceof X509TrustManager) {
					return (X509TrustManager) manager;
				}
			}
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
		throw new IllegalStateException("No X509TrustManager available");
	}

	// rethrows a checked throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
