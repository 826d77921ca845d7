/*
 * Reports progress as a count out of a total, then completion.
 */
package com.baijiahulian.livecore.listener;

public interface ProgressListener {
    void onProgress(int progress, int total);

    void onComplete();
}
