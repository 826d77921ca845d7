// Stand-in for MPAndroidChart: what a chart reads from a data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

public interface IDataSet<T extends Entry> {

    int getEntryCount();

    T getEntryForIndex(int index);

    String getLabel();

    int getColor();

    YAxis.AxisDependency getAxisDependency();

    boolean isHighlightEnabled();

    boolean isDrawValuesEnabled();

    boolean isVisible();
}
