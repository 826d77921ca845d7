// Stand-in for MPAndroidChart: what a line chart reads from a line data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

public interface ILineDataSet extends IDataSet<Entry> {

    LineDataSet.Mode getMode();

    boolean isDrawCirclesEnabled();

    boolean isDrawFilledEnabled();

    float getLineWidth();
}
