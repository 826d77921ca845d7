// Stand-in for the maker's networkv2 HTTP library (statistics upload): a request's answer.
package com.baijiahulian.common.networkv2;

public class HttpResponse {
    private final int code;
    private final String message;
    private final String body;

    public HttpResponse(int code, String message, String body) {
        this.code = code;
        this.message = message;
        this.body = body;
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    public int code() {
        return code;
    }

    public String message() {
        return message;
    }

    public String bodyString() {
        return body;
    }
}
