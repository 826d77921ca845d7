/*
 * Builds one clickable sort tab per header bean inside a horizontally scrolling row, and keeps at
 * most one tab in a sorted state. setTabHeaderDataList grows or shrinks the tab container to the
 * list size, then binds each bean to the child at the same index; an empty list hides the
 * container instead. A tab click resets every tab to NORMAL, moves the clicked tab one step
 * through the cycle NORMAL, DESC, ASC, back to NORMAL, and reports its index, bean and new status
 * to the single registered listener. The scroll view is exposed so the owner can mirror its offset
 * onto list rows.
 */
package com.quavivia.yingstock.xigua.select;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.selfstock.widget.SyncHScrollView;
import com.libs.core.common.utils.ListUtils;

import java.util.List;

/**
 * 选股模块分类列表
 */
public class FStockPickerStockTabHeaderComponent extends FrameLayout {
    private Context context;
    private LinearLayout tabContainer;
    private View indicatorView;
    private TabHeaderView.TabClickListener callBack;
    private TextView editButton;
    private View gapLine;
    private SyncHScrollView syncHScrollView;

    public FStockPickerStockTabHeaderComponent(Context context) {
        super(context);
        init(context);
    }

    public FStockPickerStockTabHeaderComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FStockPickerStockTabHeaderComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public FStockPickerStockTabHeaderComponent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        removeAllViews();
        inflate(this.context, R.layout.f_component_pick_stock_list_tab_header, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        editButton = (TextView) findViewById(R.id.tv_bianji);
        gapLine = findViewById(com.alrevel.share.R.id.view_gap_line);
        indicatorView = findViewById(R.id.view_fsp_indicator);
        syncHScrollView = findViewById(R.id.hs_tab_header);
        tabContainer = (LinearLayout) findViewById(R.id.ll_tab_header_container);
        // The gap line and indicator start invisible until the owner reports a scroll offset above
        // zero.
        setEditVisible(false);
    }

    public void setTabHeaderDataList(List<FStockPickerTabHeaderBean> headerList) {
        // On null or empty input the previous tabs are kept as they are, only hidden.
        if (ListUtils.isEmpty(headerList)) {
            setShowStockDataContainer(false);
            return;
        } else {
            setShowStockDataContainer(true);
        }

        int size = headerList.size();
        // Existing tab views are reused. For example, 3 children and 5 beans adds 2 new tabs,
        // while 5 children and 3 beans removes the first 2. Every remaining child is then rebound,
        // which updates its title only, so a reused tab keeps its sort status.
        ensureTabItemCount(size);

        for (int i = 0; i < size; i++) {
            FStockPickerTabHeaderBean bean = headerList.get(i);
            FStockPickerTabHeaderItemComponent component = (FStockPickerTabHeaderItemComponent) tabContainer.getChildAt(i);
            bindTabHeader(bean, component);
        }
    }

    public void setCallBack(TabHeaderView.TabClickListener callBack) {
        this.callBack = callBack;
    }

    public SyncHScrollView getSyncHorizontalScrollView() {
        return syncHScrollView;
    }

    public void setEditVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps their space reserved, so the header layout does not
        // shift when they toggle.
        gapLine.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        indicatorView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    private void setShowStockDataContainer(boolean showData) {
        // GONE drops the tab row from layout entirely while there is nothing to show.
        tabContainer.setVisibility(showData ? View.VISIBLE : View.GONE);
    }

    private void ensureTabItemCount(int count) {
        int wantedCount = count;
        int childCount = tabContainer.getChildCount();
        if (childCount < wantedCount) {
            int extraCount = wantedCount - childCount;
            for (int i = 0; i < extraCount; i++) {
                addTabItem();
            }
        } else if (childCount > wantedCount) {
            tabContainer.removeViews(0, childCount - wantedCount);
        }
    }

    private void addTabItem() {
        FStockPickerTabHeaderItemComponent itemComponent = new FStockPickerTabHeaderItemComponent(context);
        // Every new tab shares the one listener below, which routes its clicks into onItemClick.
        itemComponent.setOnCallBack(itemClickCallBack);
        tabContainer.addView(itemComponent);
    }

    private void bindTabHeader(FStockPickerTabHeaderBean data, FStockPickerTabHeaderItemComponent component) {
        if (data == null || component == null) {
            return;
        }
        component.setTabHeaderData(data);
    }

    private void resetSortStatus() {
        // Clears sorting on all tabs, so after a click only the clicked tab can show an arrow.
        if (tabContainer == null || tabContainer.getChildCount() <= 0) {
            return;
        }
        int count = tabContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            ((FStockPickerTabHeaderItemComponent) tabContainer.getChildAt(i)).setSortStatus(FSortStatus.NORMAL);
        }
    }
    private SortableTabHeader.SortClickListener<FStockPickerTabHeaderBean> itemClickCallBack = (tabItem, data, sortStatus) -> {
        onItemClick(tabItem, data, sortStatus);
    };

    /**
     * The status passed in is the tab's state before the click. For example, a tab at DESC becomes
     * ASC, and one at ASC becomes NORMAL, leaving no tab sorted.
     */
    private void onItemClick(FStockPickerTabHeaderItemComponent tabItem, FStockPickerTabHeaderBean data, FSortStatus sortStatus) {
        resetSortStatus();
        FSortStatus orientation;
        if (sortStatus == FSortStatus.NORMAL) {
            orientation = FSortStatus.DESC;
        } else if (sortStatus == FSortStatus.DESC) {
            orientation = FSortStatus.ASC;
        } else {
            orientation = FSortStatus.NORMAL;
        }
        tabItem.setSortStatus(orientation);

        if (callBack != null) {
            // The index is looked up at click time because later header updates can add or remove
            // tab children. A tab no longer in the container reports nothing.
            int index = tabContainer.indexOfChild(tabItem);
            if (index >= 0) {
                callBack.onTabClick(index, data, orientation);
            }
        }
    }
}
