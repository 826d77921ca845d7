/*
 * Single callback signalling that some state has changed.
 */
package com.quavivia.yingstock.xigua.diagnose;

public interface ChangeListener {
    void onChanged();
}
