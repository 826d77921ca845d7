/*
 * Builds one TLS SSLContext. Its trust side comes from either the supplied certificates or the
 * platform's default authorities. Its key side is an optional client key taken from a BKS store.
 * The context's socket factory is returned inside SSLParams. Any failure along the way is rethrown
 * as an IllegalStateException wrapping the cause.
 */
package com.alrevel.quote2.utils;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * Builds the SSL socket factory for HttpURLRequest's https connections.
 */
public class HttpSSLUtils {

    public static class SSLParams {
        public SSLSocketFactory sSLSocketFactory;
    }

    /**
     * @param certificates the server certificates to trust; null trusts the system's authorities
     * @param bksFile      a BKS key store holding the client key, or null
     * @param password     the key store's password
     */
    public static SSLParams getSslSocketFactory(InputStream[] certificates, InputStream bksFile, String password) {
        try {
            TrustManagerFactory trustFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            if (certificates == null) {
                // A null KeyStore makes the factory fall back to the platform's default trust
                // anchors.
                trustFactory.init((KeyStore) null);
            } else {
                KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
                // Loading with null creates an empty store, so only the given certificates are
                // trusted.
                trustStore.load(null);
                CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
                int index = 0;
                for (InputStream certificate : certificates) {
                    Certificate cert = certificateFactory.generateCertificate(certificate);
                    // Aliases are "0", "1" and so on in array order, so each certificate gets its
                    // own entry.
                    trustStore.setCertificateEntry(Integer.toString(index++), cert);
                    // Each stream is closed here after parsing, so the caller must not reuse it.
                    certificate.close();
                }
                trustFactory.init(trustStore);
            }
            // With no key store this stays null, and the context is built without any client key.
            KeyManager[] keyManagers = null;
            if (bksFile != null) {
                KeyStore clientStore = KeyStore.getInstance("BKS");
                // The same password opens the store and its keys. A null password throws here and
                // surfaces as an IllegalStateException.
                clientStore.load(bksFile, password.toCharArray());
                KeyManagerFactory keyFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                keyFactory.init(clientStore, password.toCharArray());
                keyManagers = keyFactory.getKeyManagers();
            }
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // A null SecureRandom makes the context use the default source.
            sslContext.init(keyManagers, trustFactory.getTrustManagers(), null);
            SSLParams params = new SSLParams();
            params.sSLSocketFactory = sslContext.getSocketFactory();
            return params;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
