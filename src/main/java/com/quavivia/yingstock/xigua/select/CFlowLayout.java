/*
 * Arranges its children left to right and starts a new row when the next child, with its margins
 * and the item spacing, would pass the width inside the padding. onMeasure fills rows and
 * rowHeights, and onLayout reads them to place each child, so layout relies on a measure pass over
 * the current children. A positive maxLines caps both the rows counted in the height and the rows
 * laid out. setDataSize rebuilds the children from the ItemViewCreator set by setCallBack, and
 * hides the layout when there is no data.
 */
package com.quavivia.yingstock.xigua.select;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.quavivia.yingstock.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局
 */

public class CFlowLayout extends ViewGroup implements PickerViewFactory {

    /**
     * Supplies child views in setDataSize; while it is null, setDataSize only removes the existing
     * children.
     */
    private PickerViewFactory.ItemViewCreator callBack;

    //存储所有的子View
    private List<List<View>> rows = new ArrayList<>();
    //存贮每一行的行高
    private List<Integer> rowHeights = new ArrayList<>();
    //行与行之间的纵向间距
    private int lineSpacing = 20;
    //每个item横向间距
    private int itemSpacing = 20;
    /**
     * Zero or less means no row limit; a positive value caps the measured height and the rows
     * placed in onLayout.
     */
    private int maxLines = 0;

    /**
     * The other constructors all chain here; with a null AttributeSet the fields keep their
     * defaults.
     */
    public CFlowLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
    }

    public CFlowLayout(Context context) {
        this(context, null);
    }

    public CFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Each value keeps its field default unless that attribute is present, and the TypedArray is
     * recycled once read.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray aa = context.obtainStyledAttributes(attrs, R.styleable.CFlowLayout);
            // 索引 2：行间距，0：item间距，1：最大行数
            if (aa.hasValue(2)) {
                lineSpacing = aa.getDimensionPixelOffset(2, lineSpacing);
            }
            if (aa.hasValue(0)) {
                itemSpacing = aa.getDimensionPixelOffset(0, itemSpacing);
            }
            if (aa.hasValue(1)) {
                maxLines = aa.getInt(1, maxLines);
            }
            aa.recycle();
        }
    }

    /**
     * Fills rows greedily, with each child's width counting its margins. Example: inner width 300,
     * spacing 20, children 140, 140 and 100 wide: 140 starts row one, 140+20+140=300 still fits,
     * then 300+20+100=420 wraps, so the third child starts row two at width 100.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        // Cleared on every pass so that onLayout never reads rows left over from an earlier
        // measure with other children.
        rows.clear();
        rowHeights.clear();
        //存储当前行的所有的view
        List<View> rowViews = new ArrayList<>();

        // 如果是wrap_content情况下,记录宽度
        int width = 0;

        //记录每一行的宽度，width不断取最大宽度
        int lineWidth = 0;
        //当前行的高度
        int lineHeight = 0;
        //当前行子项数量
        int lineSize = 0;

        /**
         * 遍历每个子元素
         */
        int cCount = getChildCount();
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            MarginLayoutParams marginLayoutParams = (MarginLayoutParams) child.getLayoutParams();

            //测量每一个child 的width和height
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);

            // 得到child的宽度  宽度 = 外边距左边距 + 外边距右边距 + 测量宽度
            int childWidth = marginLayoutParams.leftMargin + marginLayoutParams.rightMargin + child.getMeasuredWidth();

            // 得到child的高度
            int childHeight = marginLayoutParams.topMargin + marginLayoutParams.bottomMargin + child.getMeasuredHeight();

            // If sizeWidth is 0 this is at most zero, so each child after the first in a row wraps
            // and every child sits on its own row.
            int resWidth = sizeWidth - getPaddingLeft() - getPaddingRight();

            // 如果需要换行
            if (lineSize > 0 && (lineWidth + itemSpacing + childWidth) > resWidth) {
                // 对比得到最大的宽度
                width = Math.max(lineWidth, width);
                // The lineSize > 0 guard means a child wider than resWidth never wraps away from
                // an empty row; it takes a row alone and may overflow.
                rows.add(rowViews);
                // 记录行高
                rowHeights.add(lineHeight);
                rowViews = new ArrayList<>();

                // 重置lineWidth
                lineWidth = childWidth;
                lineHeight = childHeight;
                // The wrapping child opens the new row, so its width carries no leading spacing
                // and the count restarts at 1.
                lineSize = 1;
            } else {
                lineWidth += childWidth + (lineSize > 0 ? itemSpacing : 0);
                lineHeight = Math.max(lineHeight, childHeight);
                lineSize++;
            }
            rowViews.add(child);

            // 如果是最后一个
            if (i == cCount - 1) {
                // The last row is never closed by a wrap, so it is stored here; with no children
                // the loop doesn't run and rows stays empty.
                rows.add(rowViews);
                rowHeights.add(lineHeight);
                width = Math.max(width, lineWidth);
            }
        }

        int maxLine = maxLines > 0 ? Math.min(maxLines, rowHeights.size()) : rowHeights.size();

        // lineSpacing falls only between counted rows. Example: row heights 40, 50 and 30, spacing
        // 20, maxLines 2: 20 + 40 + 50 = 110. With no rows it stays 0.
        int maxHeight = (maxLine > 0 ? ((maxLine - 1) * lineSpacing) : 0);
        for (int i = 0; i < maxLine; ++i) {
            maxHeight += rowHeights.get(i);
        }

        // EXACTLY takes the parent's size. AT_MOST and UNSPECIFIED use the computed content size plus padding.
        setMeasuredDimension((modeWidth == MeasureSpec.EXACTLY) ? sizeWidth : width + getPaddingLeft() + getPaddingRight(), (modeHeight == MeasureSpec.EXACTLY) ? sizeHeight : maxHeight + getPaddingTop() + getPaddingBottom());
    }

    /**
     * 实际布局
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (rows == null || rows.size() == 0) {
            return;
        }

        // 行数
        int cCount = rows.size();

        // 当前view的x轴位置
        int cLeft = getPaddingLeft();

        // 当前view的y轴位置
        int cTop = getPaddingTop();

        // 遍历所有的View
        //其中第一层for循环遍历行
        //第二层for循环遍历行里面的元素
        int maxLine = this.maxLines > 0 ? this.maxLines : rows.size();

        // Rows beyond a positive maxLines are not laid out.
        for (int i = 0; i < cCount && i < maxLine; i++) {
            for (View view : rows.get(i)) {
                MarginLayoutParams layoutParams = (MarginLayoutParams) view.getLayoutParams();
                // 允许margin，获得当前position
                int lc = cLeft + layoutParams.leftMargin;
                int tc = cTop + layoutParams.topMargin;

                // Bounds use the measured size alone; the margins only offset the position and
                // advance cLeft.
                int rc = lc + view.getMeasuredWidth();
                int bc = tc + view.getMeasuredHeight();
                //给view指定显示位置
                view.layout(lc, tc, rc, bc);
                //更改当前cLeft
                cLeft = rc + layoutParams.rightMargin + itemSpacing;
            }
            //换行，则要调整cLeft及cTop
            cLeft = getPaddingLeft();
            //移到下一行
            cTop = cTop + (rowHeights.get(i) + lineSpacing);
        }
    }

    /**
     * onMeasure and onLayout cast every child's params to MarginLayoutParams, so each child must
     * carry them.
     */
    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    public void setCallBack(PickerViewFactory.ItemViewCreator callBack) {
        this.callBack = callBack;
    }

    /**
     * When the count is positive and a creator is set, asks it for views 0 to dataSize-1 and adds
     * the non-null ones in order, then shows the layout. A zero or negative count hides it with
     * GONE.
     */
    @Override
    public void setDataSize(int dataSize) {
        removeAllViews();
        if (dataSize <= 0) {
            setShowOrHide(false);
            return;
        }
        if (callBack != null) {
            for (int i = 0; i < dataSize; i++) {
                View child = callBack.createView(this, i);
                if (child != null) {
                    addView(child);
                }
            }
            setShowOrHide(true);
        }
    }

    private void setShowOrHide(boolean show) {
        setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
