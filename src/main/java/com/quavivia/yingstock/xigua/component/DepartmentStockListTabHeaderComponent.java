/*
 * Header row above the department stock rows: it holds one
 * DepartmentStockListTabHeaderItemComponent per header bean inside a horizontal scroller and
 * passes sort state to those items. setData grows or shrinks the columns the same way the row
 * component does and binds item i to column i. setCurrentSelectedSortStatus marks one column, and
 * onResetSortStatus returns all columns to NORMAL. A title tap either asks the callback for the
 * edit page or, while a sort is active, clears the sort and asks the callback to restore the
 * unsorted list. setCallBack must come before setData, because a column receives the callback only
 * when it is created.
 */
package com.quavivia.yingstock.xigua.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.bean.SelfStockListTabHeaderBean;
import com.quavivia.yingstock.xigua.component.selfstock.ISelfStockListTabHeaderItemContract;
import com.quavivia.yingstock.xigua.component.selfstock.SelfStockSortableHeader;
import com.quavivia.yingstock.xigua.component.selfstock.widget.SyncHScrollView;
import com.libs.core.common.utils.ListUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class DepartmentStockListTabHeaderComponent extends FrameLayout implements SelfStockSortableHeader {
    private Context context;

    /**
     * tab容器
     */
    private LinearLayout tabContainer;

    /**
     * 同步滚动布局
     */
    private SyncHScrollView hScrollView;

    /**
     * 排序状态
     */
    private ISelfStockListTabHeaderItemContract.SortStatus sortStatus = ISelfStockListTabHeaderItemContract.SortStatus.NORMAL;

    /**
     * 分隔线
     */
    private View gapLine;


    /**
     * 进入自选编辑页面
     */
    private TextView titleView;

    /**
     * 排序指示视图
     */
    private View sortHeaderView;

    /**
     * 右侧icon
     */
    private View rightIcon;

    /**
     * 标题描述
     */
    private String titleHead = "";

    /**
     * 回调
     */
    private ISelfStockListTabHeaderItemContract.OnItemActionListener callBack;

    /**
     * One LayoutParams instance, 220pt wide and full height, is shared by every column this header
     * adds.
     */
    private LinearLayout.LayoutParams columnLayoutParams;

    private String groupName;

    public DepartmentStockListTabHeaderComponent(@NonNull Context context) {
        super(context);
        init(context);
    }

    public DepartmentStockListTabHeaderComponent(@NonNull Context context,
                                                 @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DepartmentStockListTabHeaderComponent(@NonNull Context context,
                                                 @Nullable AttributeSet attrs,
                                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public DepartmentStockListTabHeaderComponent(@NonNull Context context,
                                                 @Nullable AttributeSet attrs,
                                                 int defStyleAttr,
                                                 int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * The column params are built before inflating, so they exist before setData can add any
     * column.
     */
    private void init(Context context) {
        this.context = context;
        columnLayoutParams = new LinearLayout.LayoutParams(
                AutoSizeUtils.pt2px(this.context, 220),
                ViewGroup.LayoutParams.MATCH_PARENT
        );

        removeAllViews();
        View.inflate(this.context, R.layout.component_department_stock_list_tab_header, this);
    }

    /**
     * Children are looked up only here. Until this has run, setData, onFinishInflate-dependent
     * setters and setHeaderIconVisible have no views to work on.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        titleView = findViewById(R.id.tv_bianji);
        gapLine = findViewById(com.alrevel.share.R.id.view_gap_line);
        sortHeaderView = findViewById(R.id.view_name_view_divider);

        hScrollView = findViewById(R.id.hs_tab_header);
        tabContainer = findViewById(R.id.ll_tab_header_container);
        rightIcon = findViewById(R.id.iftv_right);
        titleView.setOnClickListener(this::onTitleClick);
        gapLine.setVisibility(View.GONE);
        // false shows the right icon and hides the sort indicator.
        setHeaderIconVisible(false);
    }

    /**
     * When the sort status is NORMAL, the tap opens the edit page through the callback, except for
     * the one fixed group name checked by isRecentBrowse. When a sort is active, the tap resets
     * every column, sets this header back to NORMAL and asks the callback to restore the unsorted
     * list.
     */
    private void onTitleClick(View v) {
        if (sortStatus == ISelfStockListTabHeaderItemContract.SortStatus.NORMAL) {
            if (isRecentBrowse()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // The early return records the click itself, so a click is tracked exactly once on
                // every path.
                return;
            }
            if (callBack != null) {
                callBack.onShowBianJiPage();
            }
        }
        else {
            onResetSortStatus();
            sortStatus = ISelfStockListTabHeaderItemContract.SortStatus.NORMAL;
            applySortStatus(sortStatus);
            if (callBack != null) {
                callBack.onRestoreUnSortList();
            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The stored name is read by isRecentBrowse on the next title tap.
     */
    @Override
    public void setGroupName(String groupName) {
        this.groupName = groupName;
        applySortStatus(sortStatus);
    }

    @Override
    public void setData(List<SelfStockListTabHeaderBean> items) {
        // An empty or null list hides the column strip and leaves the existing columns in place
        // for a later call.
        if (ListUtils.isEmpty(items)) {
            setShowStockDataContainer(false);
            return;
        }

        setShowStockDataContainer(true);

        int itemSize = items.size();
        adjustColumnCount(itemSize);
        for (int i = 0; i < itemSize; i++) {
            SelfStockListTabHeaderBean headerBean = items.get(i);
            // The cast relies on every child of the container being an item component added by
            // addColumnView.
            DepartmentStockListTabHeaderItemComponent header = (DepartmentStockListTabHeaderItemComponent) tabContainer.getChildAt(i);
            bindColumn(headerBean, header);
        }
    }

    @Override
    public void setCallBack(ISelfStockListTabHeaderItemContract.OnItemActionListener callBack) {
        this.callBack = callBack;
    }

    /**
     * Returns early when the container has not been found yet or holds no columns. It resets only
     * the columns; this header's own sortStatus field is left for the caller to set, as
     * onTitleClick does.
     */
    @Override
    public void onResetSortStatus() {
        if (tabContainer == null || tabContainer.getChildCount() <= 0) {
            return;
        }

        final int count = tabContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            DepartmentStockListTabHeaderItemComponent view = (DepartmentStockListTabHeaderItemComponent) tabContainer.getChildAt(i);
            view.setSortStatus(ISelfStockListTabHeaderItemContract.SortStatus.NORMAL);
        }
    }

    @Override
    public void setCurrentSelectedSortStatus(int index, ISelfStockListTabHeaderItemContract.SortStatus status) {
        // The status is recorded even when the index has no column. An index at or beyond the
        // column count skips the column update, and other columns are not touched.
        sortStatus = status;
        applySortStatus(sortStatus);

        if (tabContainer != null && index < tabContainer.getChildCount()) {
            DepartmentStockListTabHeaderItemComponent view =
                    (DepartmentStockListTabHeaderItemComponent) tabContainer.getChildAt(index);
            view.setSortStatus(status);
        }
    }

    @Override
    public SyncHScrollView getSyncHorizontalScrollView() {
        return hScrollView;
    }

    /**
     * Grows by appending and shrinks from the front; with 5 columns and 3 beans, the first 2 are
     * removed and the remaining 3 are rebound in setData.
     */
    private void adjustColumnCount(int dataSize) {
        final int childCount = tabContainer.getChildCount();
        if (childCount < dataSize) {
            final int addColumnCount = dataSize - childCount;
            for (int i = 0; i < addColumnCount; i++) {
                addColumnView();
            }
        } else
        if (childCount > dataSize) {
            final int removeCount = childCount - dataSize;
            tabContainer.removeViews(0, removeCount);
        }
    }

    private void addColumnView() {
        DepartmentStockListTabHeaderItemComponent itemView = new DepartmentStockListTabHeaderItemComponent(context);
        // The callback is attached only at creation. Columns added before setCallBack never
        // receive it.
        if (callBack != null) {
            itemView.setOnCallBack(callBack);
        }

        tabContainer.addView(itemView, columnLayoutParams);
    }

    private void bindColumn(SelfStockListTabHeaderBean item, DepartmentStockListTabHeaderItemComponent column) {
        if (item == null || column == null) {
            return;
        }

        column.setTabHeaderData(item);
    }

    private void setShowStockDataContainer(boolean isShow) {
        tabContainer.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * 设置header 右侧排序指示箭头可视化
     *
     * @param isVisible true : 显示排序icon ， false 显示编辑icon
     */
    public void setHeaderIconVisible(boolean isVisible) {
        // Exactly one of the two views is visible. INVISIBLE keeps the hidden view's space, so the
        // layout does not shift when the two swap.
        sortHeaderView.setVisibility(isVisible ? VISIBLE : View.INVISIBLE);
        rightIcon.setVisibility(isVisible ? View.INVISIBLE : VISIBLE);
    }

    private boolean isRecentBrowse() {
        // TextUtils.equals returns false for a null groupName, so an unset name never counts as
        // this fixed group.
        return TextUtils.equals(groupName, "\u6700\u8fd1\u6d4f\u89c8");
    }

    /**
     * The title is stored in all cases. It is applied, and the compound drawables removed, only
     * once the title view has been looked up.
     */
    public void setTitleHead(String title) {
        this.titleHead = title;
        if (titleView != null) {
            titleView.setText(title);
            titleView.setCompoundDrawables(null, null, null, null);
        }
    }

    private void applySortStatus(ISelfStockListTabHeaderItemContract.SortStatus status) {
    }
}
