/*
 * Reports tab selections by integer type; TAB_DEFAULT is the only constant defined.
 */
package com.quavivia.yingstock.business.quote.contract;

public interface TabSelectListener {
    void onTabSelected(int tabType);

    public interface TabConstants {
        public static final int TAB_DEFAULT = 1;
    }
}
