/*
 * Upload callbacks: progress as a count against a total, a failure, and the server's response body
 * as text.
 */
package com.baijiahulian.common.networkv2;

/**
 * 上传回调：进度、失败和服务器返回的正文
 */
public interface ProgressCallback {
    void onProgress(long progress, long total);

    void onFailure(Exception e);

    void onResponse(String body);
}
