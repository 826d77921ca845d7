/*
 * Row of indicator dots, with a gap between each neighboring pair. setDataSize rebuilds the dots,
 * and setSelectedIndex widens the chosen dot and swaps the backgrounds. Dots are kept in
 * indicatorViews separately from the children, because the gap Spaces are children too.
 * setDataSize must come first, since setSelectedIndex does nothing while the list is empty.
 */
package com.quavivia.yingstock.xigua.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import com.quavivia.yingstock.R;
import com.libs.core.common.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 指示器视图
 */
public class IndicatorComponent extends LinearLayout {
    /**
     * 上下文对象
     */
    private Context context;

    /**
     * 指示器视图列表
     */
    private List<View> indicatorViews = new ArrayList<>();

    /**
     * 数据长度
     */
    private int dataSize;

    /**
     * 当前选择的位置
     */
    private int currentIndex;

    public IndicatorComponent(Context context) {
        this(context, null);
    }

    public IndicatorComponent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
    }

    public void setDataSize(int dataSize) {
        this.dataSize = dataSize;
        rebuildIndicators();
    }

    /**
     * currentIndex is recorded even for an out-of-range index, which then changes no dot. With 5
     * dots and index 2, dot 2 becomes 22pt wide with the selected background, and the other four
     * become 8pt wide.
     */
    public void setSelectedIndex(int index) {
        if (ListUtils.isEmpty(indicatorViews)) {
            return;
        }
        currentIndex = index;
        if (index >= indicatorViews.size() || index < 0) {
            return;
        }

        int length = indicatorViews.size();
        for (int i = 0; i < length; i++) {
            View selector = indicatorViews.get(i);
            // This reuses the params set in getIndicatorView and changes only the width, so the
            // height stays 8pt.
            ViewGroup.LayoutParams params = selector.getLayoutParams();
            if (index == i) {
                params.width = AutoSizeUtils.pt2px(context, 22);
                selector.setLayoutParams(params);
                selector.setBackgroundResource(R.drawable.shape_home_banner_indicator_selected);
            } else {
                params.width = AutoSizeUtils.pt2px(context, 8);
                selector.setLayoutParams(params);
                selector.setBackgroundResource(R.drawable.shape_home_banner_indicator_un_selected);
            }
        }
    }

    /**
     * The list and the children are both cleared, so a size of 0 or less leaves an empty row. For
     * a size of 3, the children are dot, gap, dot, gap, dot. All new dots start unselected until
     * setSelectedIndex is called again.
     */
    private void rebuildIndicators() {
        indicatorViews.clear();
        removeAllViews();
        if (dataSize <= 0) {
            return;
        }

        for (int i = 0; i < dataSize; i++) {
            View indicator = getIndicatorView();
            indicatorViews.add(indicator);
            addView(indicator);

            if (i != dataSize -1) {
                addView(getGapView());
            }
        }
    }

    private View getIndicatorView() {
        // Each dot starts as an 8×8pt square with the unselected background.
        int iconSize = AutoSizeUtils.pt2px(context, 8);
        View indicator = new View(context);
        LayoutParams iconParams = new LayoutParams(
                iconSize,
                iconSize
        );
        indicator.setLayoutParams(iconParams);
        indicator.setBackgroundResource(R.drawable.shape_home_banner_indicator_un_selected);
        return indicator;
    }

    private Space getGapView() {
        // The gap is 10pt wide with zero height; only its width separates the dots along the
        // horizontal row.
        Space gap = new Space(context);
        LayoutParams params = new LayoutParams(
                AutoSizeUtils.pt2px(context, 10),
                0
        );
        gap.setLayoutParams(params);
        return gap;
    }
}
