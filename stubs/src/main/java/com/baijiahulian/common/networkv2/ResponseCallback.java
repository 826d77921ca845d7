// Stand-in for the maker's networkv2 HTTP library (statistics upload): a request's callback.
package com.baijiahulian.common.networkv2;

public interface ResponseCallback {
    void onError(HttpException e);

    void onSuccess(HttpResponse response);
}
