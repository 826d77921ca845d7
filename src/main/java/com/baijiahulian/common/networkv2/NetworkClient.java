/*
 * ClientBuilder collects the options. build turns them into one OkHttpClient with three timeouts,
 * an optional disk cache, an optional BASIC logging interceptor and, when trustAllCerts is set, an
 * explicit TLS setup. NetworkClient only holds the finished client and hands it out.
 */
package com.baijiahulian.common.networkv2;

import java.io.File;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.internal.tls.OkHostnameVerifier;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 网络客户端：按 ClientBuilder 的设置建一个 OkHttpClient，供 HTTP 请求和 WebSocket 共用
 */
public class NetworkClient {

    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes.
     */
    private static final long CACHE_SIZE = 10 * 1024 * 1024;

    private final OkHttpClient okHttpClient;

    private NetworkClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public static class ClientBuilder {
        private File cacheDir;
        private boolean logEnabled;
        private boolean trustAllCerts;
        /**
         * All three timeouts default to 30 seconds. OkHttp reads 0 as no timeout.
         */
        private int connectTimeout = 30;
        private int readTimeout = 30;
        private int writeTimeout = 30;

        public ClientBuilder setCacheDir(File cacheDir) {
            this.cacheDir = cacheDir;
            return this;
        }

        /**
         * 保留的开关，不影响客户端
         */
        public ClientBuilder setUnusedFlag(boolean flag) {
            return this;
        }

        public ClientBuilder setLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        public ClientBuilder setTrustAllCerts(boolean trustAllCerts) {
            this.trustAllCerts = trustAllCerts;
            return this;
        }

        /**
         * @param seconds 连接超时，秒
         */
        public ClientBuilder setConnectTimeout(int seconds) {
            this.connectTimeout = seconds;
            return this;
        }

        public ClientBuilder setReadTimeout(int seconds) {
            this.readTimeout = seconds;
            return this;
        }

        public ClientBuilder setWriteTimeout(int seconds) {
            this.writeTimeout = seconds;
            return this;
        }

        public NetworkClient build() {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                    .readTimeout(readTimeout, TimeUnit.SECONDS)
                    .writeTimeout(writeTimeout, TimeUnit.SECONDS);
            if (cacheDir != null) {
                // The cache lives in a "networkv2" subfolder, so the given folder can be shared
                // with other data.
                builder.cache(new Cache(new File(cacheDir, "networkv2"), CACHE_SIZE));
            }
            if (logEnabled) {
                HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
                logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
                builder.addInterceptor(logging);
            }
            // Despite its name, the flag installs the platform default trust manager and OkHttp's
            // standard hostname verifier, not a trust-everything setup.
            if (trustAllCerts) {
                try {
                    // 系统默认的证书校验和主机名校验
                    TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                    trustManagerFactory.init((KeyStore) null);
                    // Takes the first manager the default factory returns and assumes it is X509.
                    // If it is not, the ClassCastException is wrapped below.
                    X509TrustManager trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
                    SSLContext sslContext = SSLContext.getInstance("TLS");
                    sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
                    // OkHttp needs the trust manager together with the factory to build
                    // certificate chains.
                    builder.sslSocketFactory(sslContext.getSocketFactory(), trustManager);
                    builder.hostnameVerifier(OkHostnameVerifier.INSTANCE);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
            return new NetworkClient(builder.build());
        }
    }
}
