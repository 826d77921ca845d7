/*
 * A final class whose only constructor is private, so it cannot be instantiated.
 */
package com.baijiahulian.common.networkv2_ws;

public final class WebSocketUtils {
    private WebSocketUtils() {
    }
}
