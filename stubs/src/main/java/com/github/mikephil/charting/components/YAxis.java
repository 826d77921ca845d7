// Stand-in for MPAndroidChart: a vertical axis (left or right) of a bar/line chart.
package com.github.mikephil.charting.components;

/**
 * Unlike MPAndroidChart, no space-top, inverted or zero-line settings exist here.
 */
public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency mAxisDependency;
    private boolean mDrawTopYLabelEntry = true;

    public YAxis() {
        this(AxisDependency.LEFT);
    }

    public YAxis(AxisDependency position) {
        mAxisDependency = position;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public void setDrawTopYLabelEntry(boolean enabled) {
        mDrawTopYLabelEntry = enabled;
    }

    public boolean isDrawTopYLabelEntryEnabled() {
        return mDrawTopYLabelEntry;
    }
}
