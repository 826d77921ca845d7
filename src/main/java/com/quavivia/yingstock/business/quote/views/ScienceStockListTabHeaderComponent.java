/*
 * Draws the header row of the ranking table: a horizontally scrolling strip of sortable column
 * titles matching the value cells of the item rows. setData resizes the strip to the header list,
 * hands each title its column bean and marks column 0 as sorted descending. onResetSortStatus and
 * setCurrentSelectedSortStatus change the marks afterwards. Clicks on titles go to the listener
 * from setCallBack, which must be set before setData creates the titles, since it is attached only
 * when a title is created.
 */
package com.quavivia.yingstock.business.quote.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.bean.SelfStockListTabHeaderBean;
import com.quavivia.yingstock.xigua.component.selfstock.ISelfStockListTabHeaderItemContract;
import com.quavivia.yingstock.xigua.component.selfstock.PlateStockListTabHeaderItemComponent;
import com.quavivia.yingstock.xigua.component.selfstock.SelfStockSortableHeader;
import com.quavivia.yingstock.xigua.component.selfstock.widget.SyncHScrollView;
import com.libs.core.common.utils.ListUtils;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ScienceStockListTabHeaderComponent extends FrameLayout implements SelfStockSortableHeader {

    private Context mContext;
    private LinearLayout ll_tab_header_container;
    private SyncHScrollView hs_tab_header;
    private ISelfStockListTabHeaderItemContract.OnItemActionListener mCallBack;
    /**
     * One LayoutParams, 180pt wide and full height, shared by every title so the columns line up
     * with the 180pt value cells of the rows.
     */
    private LinearLayout.LayoutParams mChildParams;
    /**
     * The last status passed to setCurrentSelectedSortStatus.
     */
    private ISelfStockListTabHeaderItemContract.SortStatus mSortStatus = ISelfStockListTabHeaderItemContract.SortStatus.NORMAL;
    private TextView tv_bianji;
    private String mGroupName;
    private View view_gap_line, view_shadow;

    public ScienceStockListTabHeaderComponent(Context context) {
        super(context);
        init(context);
    }

    public ScienceStockListTabHeaderComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ScienceStockListTabHeaderComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ScienceStockListTabHeaderComponent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * The shared title layout params are built before inflation. The child views themselves are
     * looked up in onFinishInflate.
     */
    private void init(Context context) {
        mContext = context;
        int width = AutoSizeUtils.pt2px(mContext, 180);
        mChildParams = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT);
        removeAllViews();
        inflate(mContext, R.layout.component_science_stock_list_tab_header, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tv_bianji = findViewById(R.id.tv_bianji);
        view_gap_line = findViewById(com.alrevel.share.R.id.view_gap_line);
        view_gap_line.setVisibility(GONE);
        view_shadow = findViewById(R.id.view_shadow);
        hs_tab_header = findViewById(R.id.hs_tab_header);
        ll_tab_header_container = findViewById(R.id.ll_tab_header_container);

        showShadow(false);
    }

    @Override
    public void setGroupName(String groupName) {
        mGroupName = groupName;
    }

    /**
     * Null or empty headers hide the strip and leave the titles and sort marks as they were.
     */
    @Override
    public void setData(List<SelfStockListTabHeaderBean> headerList) {
        if (ListUtils.isEmpty(headerList)) {
            setShowStockDataContainer(false);
            return;
        }

        setShowStockDataContainer(true);

        final int newCount = headerList.size();
        addStockItem(newCount);

        for (int index = 0; index < newCount; index++) {
            SelfStockListTabHeaderBean headerBean = headerList.get(index);
            setTabItemData(headerBean, (PlateStockListTabHeaderItemComponent) ll_tab_header_container.getChildAt(index));
        }

        // Each call sets column 0 to descending. Marks on other reused titles are not cleared
        // here, so call onResetSortStatus to clear them.
        setCurrentSelectedSortStatus(0, ISelfStockListTabHeaderItemContract.SortStatus.DESC);
    }

    @Override
    public void setCallBack(ISelfStockListTabHeaderItemContract.OnItemActionListener callBack) {
        mCallBack = callBack;
    }

    /**
     * Sets every title back to NORMAL; the stored mSortStatus is not changed.
     */
    @Override
    public void onResetSortStatus() {
        if (ll_tab_header_container != null && ll_tab_header_container.getChildCount() > 0) {
            for (int index = 0, count = ll_tab_header_container.getChildCount(); index < count; index++) {
                PlateStockListTabHeaderItemComponent childView = (PlateStockListTabHeaderItemComponent) ll_tab_header_container.getChildAt(index);
                childView.setSortStatus(ISelfStockListTabHeaderItemContract.SortStatus.NORMAL);
            }
        }
    }

    /**
     * The status is stored even when index is at or above the title count, and in that case no
     * title changes.
     */
    @Override
    public void setCurrentSelectedSortStatus(int index, ISelfStockListTabHeaderItemContract.SortStatus sortStatus) {
        mSortStatus = sortStatus;
        if (ll_tab_header_container != null && index < ll_tab_header_container.getChildCount()) {
            PlateStockListTabHeaderItemComponent childView = (PlateStockListTabHeaderItemComponent) ll_tab_header_container.getChildAt(index);
            childView.setSortStatus(sortStatus);
        }
    }

    @Override
    public SyncHScrollView getSyncHorizontalScrollView() {
        return hs_tab_header;
    }

    /**
     * Same resizing rule as the item rows: missing titles are appended and extras are removed from
     * the front. Both strips therefore end up with equal counts for the same header list.
     */
    private void addStockItem(int newItemCount) {
        int currentCount = ll_tab_header_container.getChildCount();
        if (currentCount < newItemCount) {
            int needAddCount = newItemCount - currentCount;
            for (int i = 0; i < needAddCount; i++) {
                createChildView();
            }
        } else if (currentCount > newItemCount) {
            ll_tab_header_container.removeViews(0, currentCount - newItemCount);
        }
    }

    /**
     * The click listener is attached only if it is already set; titles created earlier do not
     * receive a listener set later.
     */
    private void createChildView() {
        PlateStockListTabHeaderItemComponent tabItemComponent = new PlateStockListTabHeaderItemComponent(mContext);
        if (mCallBack != null) {
            tabItemComponent.setOnCallBack(mCallBack);
        }
        ll_tab_header_container.addView(tabItemComponent, mChildParams);
    }

    /**
     * A null bean or title is skipped, leaving that title's earlier text.
     */
    private void setTabItemData(SelfStockListTabHeaderBean headerBean, PlateStockListTabHeaderItemComponent tabItemChildView) {
        if (headerBean == null || tabItemChildView == null) {
            return;
        }
        tabItemChildView.setTabHeaderData(headerBean);
    }

    private void setShowStockDataContainer(boolean isShow) {
        ll_tab_header_container.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void showShadow(boolean isShow) {
        view_shadow.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * True only when the name given to setGroupName equals the fixed label in this method; a null
     * name gives false.
     */
    private boolean isShowStockName() {
        return TextUtils.equals(mGroupName, "最近浏览");
    }
}
