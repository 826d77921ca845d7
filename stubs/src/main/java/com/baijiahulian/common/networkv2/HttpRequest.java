// Stand-in for the maker's networkv2 HTTP library (statistics upload): a request that is never sent.
package com.baijiahulian.common.networkv2;

public class HttpRequest {
    private final String url;

    HttpRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The statistics and upgrade hosts can't be reached here: the request isn't sent and the
     * callback isn't called.
     */
    public void enqueue(Object tag, ResponseCallback callback) {
    }
}
