/*
 * Reports a click on one InOutData row.
 */
package com.quavivia.yingstock.xigua.diagnose;

public interface InOutClickListener {
    void onItemClick(InOutData data);
}
