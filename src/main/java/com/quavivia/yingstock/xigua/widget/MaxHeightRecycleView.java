/*
 * RecyclerView whose height is capped by a dimension read from the MaxHeightScrollView styleable
 * in XML. When the cap is positive, onMeasure replaces the parent's height spec with an AT_MOST
 * spec of that size, so the list wraps its content but never grows past the cap; otherwise
 * measurement is unchanged.
 */
package com.quavivia.yingstock.xigua.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.yingstock.R;

public class MaxHeightRecycleView extends RecyclerView {

    private int mMaxHeight;

    public MaxHeightRecycleView(Context context) {
        super(context);
    }

    public MaxHeightRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MaxHeightRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.MaxHeightScrollView);
        // Reads the first attribute of the styleable. With no value it keeps 0, and the negative
        // match_parent or wrap_content constants also leave the cap off. The one-argument
        // constructor never calls init, so instances created in code have no cap.
        mMaxHeight = typedArray.getLayoutDimension(0, mMaxHeight);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        heightMeasureSpec = mMaxHeight > 0 ? MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST)
                : heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
