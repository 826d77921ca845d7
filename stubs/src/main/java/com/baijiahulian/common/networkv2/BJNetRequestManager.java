// Stand-in for the maker's networkv2 HTTP library (statistics upload): makes requests that are never sent.
package com.baijiahulian.common.networkv2;

import java.io.File;
import java.util.Map;

public class BJNetRequestManager {
    private final NetworkClient client;

    public BJNetRequestManager(NetworkClient client) {
        this.client = client;
    }

    public HttpRequest get(String url) {
        return new HttpRequest(url);
    }

    public HttpRequest get(String url, RequestParams params) {
        return new HttpRequest(url);
    }

    public HttpRequest post(String url, RequestBody body, Map<String, String> headers) {
        return new HttpRequest(url);
    }

    public HttpRequest upload(String url, File file) {
        return new HttpRequest(url);
    }

    public void cancel(Object tag) {
    }
}
