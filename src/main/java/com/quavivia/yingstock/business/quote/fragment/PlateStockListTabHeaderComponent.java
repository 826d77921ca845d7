/*
 * Builds the header row of a plate stock list: a group label plus a horizontally scrolling strip
 * of sortable column items, one per header bean. The constructors inflate the layout,
 * onFinishInflate looks up the child views, and setData then resizes the strip to the data, binds
 * each bean and marks the first column as sorted descending. The sort methods change only the
 * items' status icons and one stored status. Sort clicks reach the outside through the callback
 * given to each item when it is created. getSyncHorizontalScrollView exposes the scroll view so it
 * can be scrolled in step with other views.
 */
package com.quavivia.yingstock.business.quote.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.bean.SelfStockListTabHeaderBean;
import com.quavivia.yingstock.xigua.component.selfstock.ISelfStockListTabHeaderItemContract;
import com.quavivia.yingstock.xigua.component.selfstock.ISelfStockListTabHeaderItemContract.SortStatus;
import com.quavivia.yingstock.xigua.component.selfstock.PlateStockListTabHeaderItemComponent;
import com.quavivia.yingstock.xigua.component.selfstock.SelfStockSortableHeader;
import com.quavivia.yingstock.xigua.component.selfstock.widget.SyncHScrollView;
import com.libs.core.common.utils.ListUtils;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class PlateStockListTabHeaderComponent extends FrameLayout implements SelfStockSortableHeader {

    private TextView tvGroupName;
    /** 分割线 */
    private View gapLine;
    private View maskView;
    /** 滚动view */
    private SyncHScrollView horizontalScrollView;
    /** 数据view容器 */
    private LinearLayout itemContainer;

    /**
     * One LayoutParams instance is shared by every item added. It is 180 pt, converted to pixels,
     * wide and as tall as the container.
     */
    private LinearLayout.LayoutParams itemLayoutParams;

    /**
     * Handed to an item only when addItemComponent creates it. For new items to report sort
     * actions, setCallBack must come before setData; items already in the strip keep what they
     * had.
     */
    private ISelfStockListTabHeaderItemContract.OnItemActionListener callBack;

    private Context context;

    /** 标识当前模块是哪个分组数据 */
    private String groupName;

    /**
     * Holds the last status passed to setCurrentSelectedSortStatus. It is stored even when the
     * index has no matching item.
     */
    private SortStatus sortStatus = SortStatus.NORMAL;

    public PlateStockListTabHeaderComponent(Context context) {
        super(context);
        initView(context);
    }

    public PlateStockListTabHeaderComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PlateStockListTabHeaderComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public PlateStockListTabHeaderComponent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * 初始化
     */
    private void initView(Context context) {
        this.context = context;

        itemLayoutParams = new LinearLayout.LayoutParams(AutoSizeUtils.pt2px(context, 180), ViewGroup.LayoutParams.MATCH_PARENT);

        // Clears any children first, so the inflated layout is this frame's only content.
        removeAllViews();

        inflate(context, R.layout.component_plate_stock_list_tab_header, this);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The child views are looked up here. setGroupName, setData, the sort methods and
        // setMaskVisible all use these fields, so they depend on this having run.
        tvGroupName = findViewById(R.id.tv_bianji);
        gapLine = findViewById(com.alrevel.share.R.id.view_gap_line);
        gapLine.setVisibility(GONE);

        maskView = findViewById(R.id.v_tab_header_mask);

        horizontalScrollView = (SyncHScrollView) findViewById(R.id.hs_tab_header);
        itemContainer = findViewById(R.id.ll_tab_header_container);

        // The mask starts hidden until a caller shows it through setMaskVisible.
        setMaskVisible(false);
    }

    @Override
    public void setGroupName(String groupName) {
        this.groupName = groupName;
        // The shown text comes from the mapping below, not the raw group name. Names other than
        // the three known keys give an empty label.
        tvGroupName.setText(groupNameToLabel(groupName));
    }

    /**
     * 判断当前模块是否是 ’最近浏览‘
     */
    private boolean isRecentBrowse() {
        return TextUtils.equals(groupName, "最近浏览");
    }

    private String groupNameToLabel(String groupName) {
        if (groupName.equals("gainian")) {
            return "概念";
        } else if (groupName.equals("hangye")) {
            return "行业";
        } else if (groupName.equals("diyu")) {
            return "地域";
        } else {
            return "";
        }
    }

    /**
     * 初始化表格
     */
    @Override
    public void setData(List<SelfStockListTabHeaderBean> datas) {
        // A null or empty list only hides the item strip. Existing items stay in it, hidden, until
        // the next non-empty call rebinds them.
        if (ListUtils.isEmpty(datas)) {
            setShowStockDataContainer(false);
            return;
        }
        setShowStockDataContainer(true);

        int newSize = datas.size();

        // 创建或删除item，使item数目一致
        ensureItemCount(newSize);

        PlateStockListTabHeaderItemComponent component;
        // 设置显示数据
        for (int i = 0; i < newSize; i++) {
            // After ensureItemCount the child count equals newSize, so every index here has an
            // item. A null bean leaves its item showing its previous data.
            component = (PlateStockListTabHeaderItemComponent) itemContainer.getChildAt(i);
            bindItemData(datas.get(i), component);
        }

        // 首次加载，第一个设置为降序
        onResetSortStatus();
        setCurrentSelectedSortStatus(0, SortStatus.DESC);
    }

    /**
     * 设置排序回调
     */
    @Override
    public void setCallBack(ISelfStockListTabHeaderItemContract.OnItemActionListener callBack) {
        this.callBack = callBack;
    }


    /**
     * 重置排序状态
     */
    @Override
    public void onResetSortStatus() {
        if (null != itemContainer && itemContainer.getChildCount() > 0) {
            int count = itemContainer.getChildCount();
            for (int i = 0; i < count; i++) {
                PlateStockListTabHeaderItemComponent component = (PlateStockListTabHeaderItemComponent) itemContainer.getChildAt(i);
                component.setSortStatus(SortStatus.NORMAL);
            }
        }
    }


    /**
     * 设置当前选中的排序图标状态
     *
     * @param index 当前的位置
     * @param status 更改的排序状态
     */
    @Override
    public void setCurrentSelectedSortStatus(int index, SortStatus status) {
        sortStatus = status;

        // An index past the last item changes no view, but the status above is still stored.
        if (null != itemContainer && index < itemContainer.getChildCount()) {
            PlateStockListTabHeaderItemComponent component = (PlateStockListTabHeaderItemComponent) itemContainer.getChildAt(index);
            component.setSortStatus(status);
        }
    }

    @Override
    public SyncHScrollView getSyncHorizontalScrollView() {
        return horizontalScrollView;
    }

    /**
     * Adds items at the end, or removes them from the front, until the count matches. For example,
     * 3 items and 5 beans add two new items. 5 items and 3 beans remove the items at indexes 0 and
     * 1, and the last three are kept for rebinding.
     */
    private void ensureItemCount(int newSize) {
        int count = itemContainer.getChildCount();
        if (count < newSize) {
            int add = newSize - count;
            for (int i = 0; i < add; i++) {
                addItemComponent();
            }
        } else if (count > newSize) {
            int remove = count - newSize;
            itemContainer.removeViews(0, remove);
        }
    }

    private void addItemComponent() {
        PlateStockListTabHeaderItemComponent iewS = new PlateStockListTabHeaderItemComponent(context);
        if (null != callBack) {
            iewS.setOnCallBack(callBack);
        }
        itemContainer.addView(iewS, itemLayoutParams);
    }

    private void bindItemData(SelfStockListTabHeaderBean bean, PlateStockListTabHeaderItemComponent component) {
        if (null == bean || null == component)
            return;

        component.setTabHeaderData(bean);
    }

    private void setShowStockDataContainer(boolean isShowStockData) {
        // GONE takes the strip out of layout, not just out of sight.
        itemContainer.setVisibility(isShowStockData ? VISIBLE : GONE);
    }

    public void setMaskVisible(boolean isVisible) {
        // INVISIBLE keeps the mask's space in the layout, so showing or hiding it does not move
        // other views.
        maskView.setVisibility(isVisible ? VISIBLE : INVISIBLE);
    }
}
