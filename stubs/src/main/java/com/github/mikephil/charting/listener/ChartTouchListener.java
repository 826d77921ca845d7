// Stand-in for MPAndroidChart: the base of a chart's touch handling and the gestures it reports.
package com.github.mikephil.charting.listener;

import android.view.GestureDetector;
import android.view.View;

import com.github.mikephil.charting.charts.Chart;

public abstract class ChartTouchListener<T extends Chart<?>> extends GestureDetector.SimpleOnGestureListener
        implements View.OnTouchListener {

    public enum ChartGesture {
        NONE, DRAG, X_ZOOM, Y_ZOOM, PINCH_ZOOM, ROTATE, SINGLE_TAP, DOUBLE_TAP, LONG_PRESS, FLING
    }

    protected ChartGesture mLastGesture = ChartGesture.NONE;

    protected T mChart;

    public ChartTouchListener(T chart) {
        this.mChart = chart;
    }

    public ChartGesture getLastGesture() {
        return mLastGesture;
    }
}
