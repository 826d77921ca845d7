/*
 * Draws a row of page indicators, one small view per item with fixed gaps between them, and
 * highlights the current one. setDataSize removes all children and rebuilds the row.
 * setSelectedIndex then sets each indicator's background to either a selected or a normal image. A
 * rebuild does not reapply the selection, so callers must call setSelectedIndex after each
 * setDataSize to see a highlight.
 */
package com.quavivia.yingstock.xigua.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import com.quavivia.yingstock.R;
import com.libs.core.common.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class PopularTuyereEntranceIndicatorComponent extends LinearLayout {


    private Context context;
    private int dataSize;
    private int selectedIndex;
    /**
     * Holds only the indicator views, in order and without the gap spaces, so list positions match
     * item indexes.
     */
    private List<View> indicatorViews = new ArrayList<>();

    public PopularTuyereEntranceIndicatorComponent(Context context) {
        this(context, null);
    }

    public PopularTuyereEntranceIndicatorComponent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PopularTuyereEntranceIndicatorComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setContext(context);
    }

    private void setContext(Context context) {
        this.context = context;
    }

    public void setDataSize(int size) {
        dataSize = size;
        rebuildIndicators();
    }

    public void setSelectedIndex(int index) {

        // Before any indicators exist, the index is ignored and not stored.
        if (ListUtils.isEmpty(indicatorViews)) return;

        selectedIndex = index;
        // An out-of-range index is still stored but changes no backgrounds, e.g. index 3 with 3
        // indicators leaves the old highlight in place.
        if (index >= indicatorViews.size() || index < 0)
            return;
        int size = indicatorViews.size();
        for (int i = 0; i < size; i++) {
            View view = indicatorViews.get(i);
            if (index != i) {
                view.setBackgroundResource(R.mipmap.icon_popular_tuyere_entrance_normal_indicator);
                continue;
            }
            view.setBackgroundResource(R.mipmap.icon_popular_tuyere_entrance_selected_indicator);

        }

    }

    /**
     * 重绘指示器
     */
    private void rebuildIndicators() {
        // Both the list and the children are cleared first, so calling this twice never duplicates
        // indicators; a size of 0 or less leaves an empty row.
        indicatorViews.clear();
        removeAllViews();
        if (dataSize <= 0) return;
        for (int i = 0; i < dataSize; i++) {
            View indicator = getIndicatorView();
            indicatorViews.add(indicator);
            addView(indicator);
            // Gaps go only between indicators: a size of 3 adds indicator, gap, indicator, gap,
            // indicator, five children in all.
            if (i != (dataSize - 1)) {
                addView(getGapView());
            }
        }
    }

    private View getIndicatorView() {
        int width = AutoSizeUtils.pt2px(context, 20);
        int height = AutoSizeUtils.pt2px(context, 6);

        View view = new View(context);
        view.setLayoutParams(new LayoutParams(width, height));
        // New indicators start with the unselected shape drawable, which is a different resource
        // from the normal image that setSelectedIndex sets.
        view.setBackgroundResource(R.drawable.shape_home_banner_indicator_un_selected);
        return view;
    }

    private Space getGapView() {
        Space space = new Space(context);
        // The 10 pt width spaces the indicators apart; the height is 0.
        space.setLayoutParams(new LayoutParams(AutoSizeUtils.pt2px(context, 10), 0));
        return space;
    }

}
