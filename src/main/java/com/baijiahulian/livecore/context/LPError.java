package com.baijiahulian.livecore.context;

/**
 * 直播错误：错误码和说明
 */
public class LPError {
    private final long code;
    private final String message;

    public LPError(long code, String message) {
        this.code = code;
        this.message = message;
    }

    public LPError(long code) {
        this(code, null);
    }

    public static LPError getNewError(long code) {
        return new LPError(code);
    }

    public long getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
