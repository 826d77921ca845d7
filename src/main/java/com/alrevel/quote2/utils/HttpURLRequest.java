/*
 * Issues GET requests and builds query strings. get() chooses an HTTPS or plain connection from
 * the URL's protocol and routes it through NBSInstrumentation.openConnection. It applies timeouts
 * and hands back the body stream only for status 200. getUrl appends parameters to a base address.
 */
package com.alrevel.quote2.utils;

import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

/**
 * 工具类，利用URLConnection向地址发送请求
 */
public class HttpURLRequest {

    /**
     * get方式访问指定URL
     * @return InputStream
     */
    public InputStream get(String url) throws IOException {
        HttpURLConnection urlConnection;
        InputStream inputStream = null;

        URL url2 = new URL(url);//创建URL
        String protocol = url2.getProtocol();

        // The protocol is compared in upper case, so "https" and "HTTPS" match alike.
        if (protocol.toUpperCase().equals("HTTPS")) {
            // The socket factory from HttpSSLUtils replaces the default one for this connection
            // only.
            HttpSSLUtils.SSLParams sslParams = HttpSSLUtils.getSslSocketFactory(null, null, null);

            urlConnection = (HttpsURLConnection) NBSInstrumentation.openConnection(url2.openConnection());
            ((HttpsURLConnection) urlConnection).setSSLSocketFactory(sslParams.sSLSocketFactory);
        } else {
            urlConnection = (HttpURLConnection) NBSInstrumentation.openConnection(url2.openConnection());
        }
        // Connect and read timeouts of 15 seconds each are set here. getResponseCode() then blocks
        // until the response headers arrive or the read timeout elapses.
        urlConnection.setConnectTimeout(15000);//连接超时时间
        urlConnection.setReadTimeout(15000);
        urlConnection.setRequestMethod("GET");
        int responseCode = urlConnection.getResponseCode();
        // Only exactly 200 returns a stream; any other code, including 204, disconnects and
        // returns null. On success the connection stays open, and the caller must null-check the
        // stream and close it.
        if (responseCode == 200) {
            inputStream = urlConnection.getInputStream();
        } else {
            urlConnection.disconnect();
        }
        return inputStream;
    }

    /**
     * 将请求地址与参数拼接成新的url
     */
    public static String getUrl(String baseUrl, Map<String, String> params) {
        // A null or empty map returns baseUrl unchanged. Keys and values are appended exactly as
        // given, in the map's iteration order, so {a=1, b=2} in an ordered map gives
        // "base?a=1&b=2".
        if (params != null && !params.isEmpty()) {
            StringBuffer buffer = null;
            for (String key : params.keySet()) {
                String value = params.get(key);
                if (buffer == null) {
                    buffer = new StringBuffer();
                    buffer.append("?");
                } else {
                    buffer.append("&");
                }
                buffer.append(key).append("=").append(value);
            }
            baseUrl += buffer.toString();
        }
        return baseUrl;
    }

}
