/*
 * Three sort states, NORMAL, ASC and DESC, with no fields or behavior.
 */
package com.quavivia.yingstock.xigua.select;

public enum FSortStatus {
    NORMAL, ASC, DESC
}
