// Stand-in for the maker's networkv2 HTTP library (statistics upload): an upload's callback.
package com.baijiahulian.common.networkv2;

public interface ProgressListener extends ResponseCallback {
    void onProgress(long progress, long total);
}
