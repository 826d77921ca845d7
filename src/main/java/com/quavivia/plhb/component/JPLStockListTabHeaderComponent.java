/*
 * Builds the header row of the stock table: a title cell on the left and a horizontally scrollable
 * strip of JPLStockListTabHeaderItemComponent cells, one per header bean, each the width of a data
 * column. setData resizes the strip and rebinds each cell from its bean. Sort state lives in two
 * places: each cell's icon, and mSortStatus here, which setSortStatus3 records. A title tap uses
 * mSortStatus to decide between reporting a header click and resetting every cell back to NORMAL.
 */
package com.quavivia.plhb.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavivia.pbase.widget.JPBSyncHScrollView;
import com.quavivia.plhb.R;
import com.quavivia.plhb.bean.JPLStockListTabHeaderBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 头部
 */

public class JPLStockListTabHeaderComponent extends FrameLayout implements JPLIStockListTabHeaderContract {

    private Context mContext;

    private TextView mTitleView;
    private View mGapLine;
    private View mShadowView;
    private JPBSyncHScrollView mSyncHScrollView;
    private LinearLayout mTabContainer;
    private View mRightIcon;
    private String mGroupName;

    /**
     * Header-wide sort state. The title tap reads it: NORMAL means report a header click, and
     * anything else means reset the sort.
     */
    private JPLIStockListTabHeaderItemContract.SortStatus mSortStatus = JPLIStockListTabHeaderItemContract.SortStatus.NORMAL;
    private JPLIStockListTabHeaderItemContract.OnHeaderActionListener mCallback;
    /**
     * One LayoutParams instance is shared by every added header cell.
     */
    private LinearLayout.LayoutParams mColumnParams;

    private String mTitle = "";


    public JPLStockListTabHeaderComponent(Context context) {
        super(context);
        init(context);
    }

    public JPLStockListTabHeaderComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public JPLStockListTabHeaderComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public JPLStockListTabHeaderComponent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }


    private void init(Context context){
        mContext = context;
        mColumnParams = new LinearLayout.LayoutParams(AutoSizeUtils.pt2px(mContext, JPLStockItemComponent.HEADER_WIDTH_PT), ViewGroup.LayoutParams.MATCH_PARENT);
        removeAllViews();
        inflate(context, R.layout.jpl_component_stock_list_tab_header, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Child lookups happen here, and the framework calls this when this view is inflated from
        // XML.
        mTitleView = findViewById(R.id.tv_bianji);
        mGapLine =findViewById(R.id.view_gap_line);
        mGapLine.setVisibility(GONE);
        mShadowView = findViewById(R.id.view_shadow);
        mSyncHScrollView = findViewById(R.id.hs_tab_header);
        mTabContainer = findViewById(R.id.ll_tab_header_container);
        mRightIcon = findViewById(R.id.iftv_right);

        mTitleView.setOnClickListener(this::onTitleClick);

        setShadowVisible(false);
    }

    private void onTitleClick(View v) {
        if (mSortStatus == JPLIStockListTabHeaderItemContract.SortStatus.NORMAL) {
            // When the group name is "编辑", the tap only records analytics and returns before the
            // header click; the analytics call is repeated here because the final one is skipped.
            if (isEditMode()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (mCallback != null) {
                mCallback.onHeaderClick();
            }
        } else {
            // Cells are reset first, because resetSortStatus changes only the cells; mSortStatus
            // is then set to NORMAL separately, and the listener is told afterwards.
            resetSortStatus();
            mSortStatus = JPLIStockListTabHeaderItemContract.SortStatus.NORMAL;
            updateSortStatus(mSortStatus);
            if (mCallback != null) {
                mCallback.onSortReset();
            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void setGroupName(String groupName) {
        mGroupName = groupName;
        updateSortStatus(mSortStatus);
    }

    @Override
    public void setData(List<JPLStockListTabHeaderBean> data){


        // A null or empty list hides the cell strip but keeps the existing cells for later reuse.
        if(data == null || data.size() == 0){
            setShowStockDataContainer(false);
            return;
        }

        setShowStockDataContainer(true);

        int targetSize = data.size();
        ensureTabCount(targetSize);

        for (int i = 0; i < targetSize; i++) {
            JPLStockListTabHeaderBean headerBean = data.get(i);
            // Children are cast to the item component type, which holds because ensureTabCount
            // adds only that type.
            JPLStockListTabHeaderItemComponent itemComponent = (JPLStockListTabHeaderItemComponent) mTabContainer.getChildAt(i);
            bindTabHeader(headerBean, itemComponent);
        }

    }

    @Override
    public void setCallBack(JPLIStockListTabHeaderItemContract.OnHeaderActionListener onHeaderActionListener) {
        // Only stored here; cells receive it when addTabItem creates them, so this has to be
        // called before setData for new cells to report clicks.
        this.mCallback = onHeaderActionListener;
    }

    @Override
    public void resetSortStatus() {
        // Only the cells change; mSortStatus is left as is for the caller to set.
        if (mTabContainer == null || mTabContainer.getChildCount() <= 0) {
            return;
        }
        int childCount = mTabContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            JPLStockListTabHeaderItemComponent childAt = (JPLStockListTabHeaderItemComponent) mTabContainer.getChildAt(i);
            childAt.setSortStatus(JPLIStockListTabHeaderItemContract.SortStatus.NORMAL);
        }
    }

    @Override
    public void setSortStatus3(int index, JPLIStockListTabHeaderItemContract.SortStatus status) {
        // mSortStatus is recorded even when the index is outside the current cells and no cell is
        // updated.
        mSortStatus = status;
        updateSortStatus(status);
        if (mTabContainer == null || index >= mTabContainer.getChildCount()) {
            return;
        }
        ((JPLStockListTabHeaderItemComponent) mTabContainer.getChildAt(index)).setSortStatus(status);
    }

    @Override
    public JPBSyncHScrollView getSyncHorizontalScrollView() {
        return mSyncHScrollView;
    }

    private void ensureTabCount(int targetCount) {
        int existing = mTabContainer.getChildCount();
        if (existing < targetCount) {
            for (int i = existing; i < targetCount; i++) {
                addTabItem();
            }
        } else if (existing > targetCount) {
            // Surplus cells are removed from the front and the rest are rebound by position, as in
            // the row component.
            mTabContainer.removeViews(0, existing - targetCount);
        }
    }


    private void addTabItem() {
        JPLStockListTabHeaderItemComponent item = new JPLStockListTabHeaderItemComponent(mContext);
        // Existing cells are not updated, so a listener set after creation never reaches them.
        if (mCallback != null) {
            item.setOnCallBack(mCallback);
        }
        mTabContainer.addView(item, mColumnParams);
    }


    private void bindTabHeader(JPLStockListTabHeaderBean headerBean, JPLStockListTabHeaderItemComponent targetView) {
        if (headerBean == null || targetView == null) {
            return;
        }
        targetView.setTabHeaderData(headerBean);
    }

    private void setShowStockDataContainer(boolean visible) {
        mTabContainer.setVisibility(visible ? VISIBLE : GONE);
    }


    public void setShadowVisible(boolean visible) {
        // The shadow and the right icon are toggled opposite to each other, so exactly one is
        // visible.
        mShadowView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        mRightIcon.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
    }

    private boolean isEditMode() {
        // Edit mode is decided only by the group name set through setGroupName.
        return TextUtils.equals(mGroupName, "编辑");
    }

    public void setTitleHead(String title) {
        this.mTitle = title;
        if (mTitleView != null) {
            mTitleView.setText(title);
            // Clearing the compound drawables leaves the title as plain text.
            mTitleView.setCompoundDrawables(null,null,null,null);
        }
    }

    private void updateSortStatus(JPLIStockListTabHeaderItemContract.SortStatus status) {
    }
}
