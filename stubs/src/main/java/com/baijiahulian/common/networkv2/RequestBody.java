// Stand-in for the maker's networkv2 HTTP library (statistics upload): a post body.
package com.baijiahulian.common.networkv2;

public class RequestBody {
    private final String content;

    private RequestBody(String content) {
        this.content = content;
    }

    public static RequestBody create(String content) {
        return new RequestBody(content);
    }

    public String getContent() {
        return content;
    }
}
