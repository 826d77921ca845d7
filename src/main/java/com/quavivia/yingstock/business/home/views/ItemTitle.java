/*
 * Declares one method that supplies an item's title text.
 */
package com.quavivia.yingstock.business.home.views;

public interface ItemTitle {

    String getTitle();
}
