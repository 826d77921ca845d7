/*
 * Declares an empty class with no fields or methods.
 */
package com.quavivia.yingstock.live.util;

public class LiveHolder {
}
