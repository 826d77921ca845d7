/*
 * Empty public class with no fields or methods.
 */
package com.quavivia.yingstock.live.push;

public class LivePushConfig {
}
