/*
 * Builds a TLS SSLSocketFactory and the X509TrustManager it uses. Trust comes from either the
 * system's anchors or the given X.509 certificates, and a client key from a BKS store can be
 * added. getSslConfig sets up trust, then keys, then the TLS context, and wraps any failure in
 * IllegalStateException.
 */
package com.libs.core.common.utils;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * HTTPS 连接的证书配置
 */
public class SslHelper {

    /**
     * Holds the factory and trust manager together for HTTPS clients that need both; the hostname
     * verifier is the platform default.
     */
    public static class SslConfig {
        public SSLSocketFactory sslSocketFactory;
        public X509TrustManager trustManager;

        public HostnameVerifier getHostnameVerifier() {
            return HttpsURLConnection.getDefaultHostnameVerifier();
        }
    }

    /**
     * certificates 为信任的证书（为 null 时用系统信任的证书）；bksFile 和 password 为客户端证书（可为 null）
     */
    public static SslConfig getSslConfig(InputStream[] certificates, InputStream bksFile, String password) {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            if (certificates == null) {
                // A null KeyStore makes the factory use the system's installed trust anchors.
                tmf.init((KeyStore) null);
            } else {
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                // load(null) creates an empty in-memory store. Each certificate gets its own
                // alias, cert0, cert1 and so on, and each stream is closed once read.
                keyStore.load(null);
                CertificateFactory cf = CertificateFactory.getInstance("X.509");
                int index = 0;
                for (InputStream in : certificates) {
                    Certificate certificate = cf.generateCertificate(in);
                    keyStore.setCertificateEntry("cert" + index++, certificate);
                    in.close();
                }
                tmf.init(keyStore);
            }
            KeyManager[] keyManagers = null;
            // Client keys are loaded only when both the store and the password are given;
            // otherwise keyManagers stays null and no client certificate is offered. The same
            // password opens the store and unlocks its keys.
            if (bksFile != null && password != null) {
                KeyStore clientStore = KeyStore.getInstance("BKS");
                clientStore.load(bksFile, password.toCharArray());
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(clientStore, password.toCharArray());
                keyManagers = kmf.getKeyManagers();
            }
            X509TrustManager trustManager = null;
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) tm;
                    break;
                }
            }
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(keyManagers, new TrustManager[]{trustManager}, null);
            SslConfig config = new SslConfig();
            config.sslSocketFactory = sslContext.getSocketFactory();
            config.trustManager = trustManager;
            return config;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
