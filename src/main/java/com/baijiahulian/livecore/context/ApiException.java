/*
 * Unchecked exception carrying the numeric code a room HTTP API returned, readable through
 * getCode.
 */
package com.baijiahulian.livecore.context;

/**
 * 房间 HTTP 接口返回非 0 的 code
 */
public class ApiException extends RuntimeException {
    private final long code;

    public ApiException(long code, String message) {
        super(message);
        this.code = code;
    }

    public long getCode() {
        return code;
    }
}
