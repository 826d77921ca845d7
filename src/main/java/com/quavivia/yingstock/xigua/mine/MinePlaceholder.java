/*
 * Declares an empty public class with no fields or methods.
 */
package com.quavivia.yingstock.xigua.mine;

public class MinePlaceholder {
}
