/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.quavivia.yingstock.xigua.module;

class ModulePlaceholder {
}
