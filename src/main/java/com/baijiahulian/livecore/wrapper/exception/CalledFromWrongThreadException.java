/*
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
package com.baijiahulian.livecore.wrapper.exception;

/**
 * 在错误的线程上调用
 */
public class CalledFromWrongThreadException extends RuntimeException {
    public CalledFromWrongThreadException(String message) {
        super(message);
    }
}
