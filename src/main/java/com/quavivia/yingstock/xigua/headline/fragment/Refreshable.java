/*
 * Declares a package-private callback whose single method, refresh, takes no arguments.
 */
package com.quavivia.yingstock.xigua.headline.fragment;

interface Refreshable {
     void refresh();
}
