/*
 * Static wrapper that builds one shared BJNetRequestManager on first use and sends GET and POST
 * requests through it asynchronously. Results go to the caller's ResponseCallback. A request with
 * an empty URL is logged and dropped.
 */
package com.baijiayun.hubble.sdk.network;

import android.text.TextUtils;

import com.baijiahulian.common.networkv2.BJNetRequestManager;
import com.baijiahulian.common.networkv2.RequestBody;
import com.baijiahulian.common.networkv2.ResponseCallback;
import com.baijiayun.hubble.sdk.util.Logger;

import java.util.HashMap;
import java.util.Map;

public class NetworkClient {

    private static BJNetRequestManager requestManager;

    /**
     * Built lazily on the first request; the client uses 50 for its connect, read and write
     * timeouts and has logging turned on.
     */
    public static BJNetRequestManager getRequestManager() {
        if (requestManager == null) {
            com.baijiahulian.common.networkv2.NetworkClient client = new com.baijiahulian.common.networkv2.NetworkClient.ClientBuilder()
                    .setUnusedFlag(false)
                    .setConnectTimeout(50)
                    .setReadTimeout(50)
                    .setWriteTimeout(50)
                    .setLogEnabled(true).build();
            requestManager = new BJNetRequestManager(client);
        }
        return requestManager;
    }

    public static void get(final String url, ResponseCallback responseCallback) {
        if (TextUtils.isEmpty(url)) {
            Logger.error("reqeustGet-> Error, url is null");
            return;
        }
        getRequestManager().get(url)
                .enqueue(null, responseCallback);
    }

    public static void post(final String url, final String postParam, ResponseCallback responseCallback) {
        if (TextUtils.isEmpty(url)) {
            Logger.error("requestPost-> Error, url is null!");
            return;
        }
        // An empty body is only logged; the request is still posted.
        if (TextUtils.isEmpty(postParam)) {
            Logger.error("requestPost-> Error, postParam is null!");
        }

        Map<String, String> headerMap = new HashMap<String, String>();
        // Every POST carries this fixed User-Agent header.
        headerMap.put("User-Agent", "hubble/1.0(Android)");

        getRequestManager().post(url, RequestBody.create(postParam), headerMap)
                .enqueue(null, responseCallback);
    }

    /**
     * Cancels with a null tag, the same first argument that get and post pass to enqueue; the cast
     * picks the Object overload. Does nothing before the first request.
     */
    public static void cancelAll() {
        if (requestManager != null) {
            requestManager.cancel((Object) null);
        }
    }
}
