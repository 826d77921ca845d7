/*
 * Fixed numeric request ids; CLIENT_INFO tags the client-info message head.
 */
package com.alrevel.quote2;

public class RequestID {
    public static final long START = 1000;
    public static final long HEATBEAT = 12;
    public static final int CLIENT_INFO = 9;
}
