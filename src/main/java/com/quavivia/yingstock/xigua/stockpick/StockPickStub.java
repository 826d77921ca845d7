/*
 * Declares an empty package-private class with no members.
 */
package com.quavivia.yingstock.xigua.stockpick;

class StockPickStub {}
