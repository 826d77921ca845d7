/*
 * Contract for building picker item views by view type and for being told how many data items
 * there are.
 */
package com.quavivia.yingstock.xigua.select;

import android.view.View;
import android.view.ViewGroup;

public interface PickerViewFactory {

    interface ItemViewCreator {
        View createView(ViewGroup parent, int viewType);
    }

    void setDataSize(int size);
}
