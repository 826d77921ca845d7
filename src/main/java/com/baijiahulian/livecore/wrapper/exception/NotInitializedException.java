/*
 * Unchecked exception that carries only a message; callers are not forced to catch it.
 */
package com.baijiahulian.livecore.wrapper.exception;

/**
 * 音视频模块还没有初始化
 */
public class NotInitializedException extends RuntimeException {
    public NotInitializedException(String message) {
        super(message);
    }
}
