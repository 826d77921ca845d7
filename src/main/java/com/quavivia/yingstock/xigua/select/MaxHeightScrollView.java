/*
 * ScrollView whose measured height is capped at a size read from its MaxHeightScrollView styled
 * attributes. Content up to that height shows in full, and anything taller scrolls.
 */
package com.quavivia.yingstock.xigua.select;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.quavivia.yingstock.R;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class MaxHeightScrollView extends ScrollView {

    private int maxHeight;

    public MaxHeightScrollView(Context context) {
        this(context, null);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView);
        // Reads attribute index 0 of the styleable; when that attribute is absent, 660 pt
        // converted to pixels by AutoSizeUtils becomes the cap.
        maxHeight = typedArray.getDimensionPixelSize(0, AutoSizeUtils.pt2px(context, 660));
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Replaces whatever height spec the parent passed with AT_MOST maxHeight, so the parent's
        // own height limit is not applied here.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
