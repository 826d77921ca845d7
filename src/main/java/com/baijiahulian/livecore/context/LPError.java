/*
 * Immutable pair of a numeric error code and an optional message, built from a message, from a
 * Throwable, or from the code alone.
 */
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
        // The cast selects the String constructor; a bare null would match both the String and the
        // Throwable overloads and would not compile.
        this(code, (String) null);
    }

    /**
     * 出错原因的 message 作为说明
     */
    public LPError(long code, Throwable cause) {
        this(code, cause == null ? null : cause.getMessage());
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
