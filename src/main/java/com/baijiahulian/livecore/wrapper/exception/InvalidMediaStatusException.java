/*
 * Unchecked exception that carries only a message, so callers need not declare it.
 */
package com.baijiahulian.livecore.wrapper.exception;

/**
 * 音视频状态不允许这个操作
 */
public class InvalidMediaStatusException extends RuntimeException {
    public InvalidMediaStatusException(String message) {
        super(message);
    }
}
