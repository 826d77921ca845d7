/*
 * Table header row that pairs a left button with a horizontal strip of header cells, one per bean.
 * setData grows or trims the strip and binds the beans. setCurrentSelectedSortStatus records the
 * active sort, marks one cell and restyles the button. While a sort is active the button reads
 * "默认排序", and a tap resets every cell and calls onRestoreUnSortList. While unsorted, a tap calls
 * onShowBianJiPage, except in the "最近浏览" group. setCallBack must run before setData, because only
 * newly created cells receive the listener.
 */
package com.quavivia.yingstock.xigua.component.selfstock;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.bean.SelfStockListTabHeaderBean;
import com.quavivia.yingstock.xigua.component.selfstock.widget.SyncHScrollView;
import com.libs.core.common.utils.ListUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class SelfStockListTabHeaderComponent extends FrameLayout implements SelfStockSortableHeader {

    private TextView editButton;
    private View gapLine;
    private View shadowView;
    private SyncHScrollView scrollView;
    /**
     * This one 180pt-wide params object is shared by every added cell, matching the width of the
     * row cells.
     */
    private LinearLayout.LayoutParams itemLayoutParams;
    private LinearLayout itemContainer;

    private Context context;
    /**
     * The header-level sort state starts as NORMAL and decides what the button shows and does.
     */
    private ISelfStockListTabHeaderItemContract.SortStatus sortStatus = ISelfStockListTabHeaderItemContract.SortStatus.NORMAL;
    private ISelfStockListTabHeaderItemContract.OnItemActionListener callBack;
    /**
     * The group name is compared against "最近浏览" to change the button's label and icon.
     */
    private String groupName;


    public SelfStockListTabHeaderComponent(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public SelfStockListTabHeaderComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SelfStockListTabHeaderComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public SelfStockListTabHeaderComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }


    private void initView(Context context) {
        this.context = context;
        itemLayoutParams = new LinearLayout.LayoutParams(AutoSizeUtils.pt2px(this.context, 180), ViewGroup.LayoutParams.MATCH_PARENT);

        removeAllViews();
        inflate(this.context, R.layout.component_self_stock_list_tab_header, this);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        editButton = findViewById( R.id.tv_bianji);
        gapLine  = findViewById( com.alrevel.share.R.id.view_gap_line);
        // The header keeps its gap line hidden at all times.
        gapLine.setVisibility(GONE);
        shadowView = findViewById( R.id.view_shadow_mask);
        scrollView = findViewById( R.id.hs_tab_header);
        itemContainer = findViewById( R.id.ll_tab_header_container);


        editButton.setOnClickListener(v -> {
            onEditButtonClick(v);
        });

        setShadowVisible(false);
    }

    private void onEditButtonClick(View v) {
        // When unsorted, the "最近浏览" group does nothing on tap; other groups open the page through
        // the listener.
        if (sortStatus == ISelfStockListTabHeaderItemContract.SortStatus.NORMAL) {
            //跳转到编辑页面
            if(isRecentBrowseGroup()){
            }else{
                if(callBack != null){
                    callBack.onShowBianJiPage();
                }
            }
        } else {
            //还原默认状态
            onResetSortStatus();
            // The steps run in order: cells reset to NORMAL, then the header state is cleared, the
            // button restyled, and finally the listener asked to restore the unsorted list.
            sortStatus = ISelfStockListTabHeaderItemContract.SortStatus.NORMAL;
            updateEditButton(sortStatus);

            if(callBack != null){
                callBack.onRestoreUnSortList();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }



    @Override
    public void setGroupName(String groupName) {
        this.groupName = groupName;
        // The button's label and icon depend on the group, so they are recomputed with the current
        // sort state.
        updateEditButton(sortStatus);
    }

    @Override
    public void setData(List<SelfStockListTabHeaderBean> tabHeaderBeans) {

        if(ListUtils.isEmpty(tabHeaderBeans)){
            // An empty list hides the strip and keeps its existing cells.
            setShowStockDataContainer(false);
        }
        else{
            setShowStockDataContainer(true);
            int length = tabHeaderBeans.size();
            //设置长度
            adjustItemCount(length);

            for (int i = 0; i < length; i++) {
                SelfStockListTabHeaderBean tabHeaderBean = tabHeaderBeans.get(i);
                // The cast relies on adjustItemCount having added only
                // SelfStockListTabHeaderItemComponent children.
                SelfStockListTabHeaderItemComponent tabHeaderItem = (SelfStockListTabHeaderItemComponent) itemContainer.getChildAt(i);
                bindItem(tabHeaderBean, tabHeaderItem);
            }

        }
    }

    @Override
    public void setCallBack(ISelfStockListTabHeaderItemContract.OnItemActionListener actionListener) {
        // This only stores the listener. Cells that already exist keep whatever listener they were
        // given when created.
        this.callBack = actionListener;
    }

    @Override
    public void onResetSortStatus() {
        // Only the cells are reset here, and the header's own sortStatus is left as is;
        // onEditButtonClick clears it afterwards.
        if(itemContainer != null && itemContainer.getChildCount() > 0){
            for (int i = 0, j = itemContainer.getChildCount(); i < j; i++) {
                SelfStockListTabHeaderItemComponent item = (SelfStockListTabHeaderItemComponent) itemContainer.getChildAt(i);
                item.setSortStatus(ISelfStockListTabHeaderItemContract.SortStatus.NORMAL);
            }
        }
    }


    @Override
    public void setCurrentSelectedSortStatus(int pos, ISelfStockListTabHeaderItemContract.SortStatus status) {
        // The status and button change even when pos is out of range. Other cells keep their
        // previous status, and pos must not be negative, or getChildAt returns null.
        sortStatus = status;
        updateEditButton(sortStatus);



        if(itemContainer != null && pos < itemContainer.getChildCount()){
            SelfStockListTabHeaderItemComponent item = (SelfStockListTabHeaderItemComponent) itemContainer.getChildAt(pos);
            item.setSortStatus(status);
        }
    }



    @Override
    public SyncHScrollView getSyncHorizontalScrollView() {
        return scrollView;
    }



    /**
     * 更新排序按钮状态， ui样式
     * @param sortStatus
     */
    private void updateEditButton(ISelfStockListTabHeaderItemContract.SortStatus sortStatus) {
        // The cast requires the button's parent in the layout to be a LinearLayout.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) editButton.getLayoutParams();
        boolean isRecentBrowseGroup = isRecentBrowseGroup();

        if(sortStatus == ISelfStockListTabHeaderItemContract.SortStatus.NORMAL){
            Drawable drawable;
            if(isRecentBrowseGroup){
                drawable = null;
            }else{
                drawable = getResources().getDrawable(R.mipmap.icon_tab_header_comment_icon);
                // setCompoundDrawables draws only within the drawable's bounds, so the bounds are
                // set here to its minimum size.
                drawable.setBounds(0,0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
            editButton.setCompoundDrawables(null, null, drawable, null );
            editButton.setBackground(null);

            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            editButton.setLayoutParams(lp);
            // Unsorted, the button wraps its content and shows either "股票名称" without an icon or
            // "编辑表头" with the icon.
            editButton.setText(isRecentBrowseGroup ? "股票名称" : "编辑表头");
            editButton.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        }else{
            // While sorted, the button takes a fixed size of 144 by 52 pt with its background
            // shape and red text.
            lp.width = AutoSizeUtils.pt2px(context, 144);
            lp.height = AutoSizeUtils.pt2px(context, 52);

            editButton.setLayoutParams(lp);
            editButton.setText("默认排序");
            editButton.setTextColor(ContextCompat.getColor(context, R.color.color_E03C34));
            editButton.setCompoundDrawables(null, null, null, null);
            editButton.setBackgroundResource(R.drawable.shape_tab_header_bianji_btn_bg);
        }

    }

    /**
     * 调整表头的列数量
     * @param size， 长度
     */
    private void adjustItemCount(int size){
        // New cells are appended and extra cells are removed from the front. Cells that are kept
        // keep their listener and sort icon, while their beans are rebound by setData.
        int childCount = itemContainer.getChildCount();

        if(childCount < size){
            int needAddCount = size - childCount;

            for (int i = 0; i < needAddCount; i++) {
                addItemView();
            }
        }
        else if( childCount > size){
            int needDelCount = childCount - size;
            itemContainer.removeViews(0, needDelCount);
        }
    }


    private void addItemView() {
        SelfStockListTabHeaderItemComponent itemComponent = new SelfStockListTabHeaderItemComponent(context);
        // A null listener leaves the new cell without a callback, and it is not attached later.
        if(callBack != null){
            itemComponent.setOnCallBack(callBack);
        }

        itemContainer.addView(itemComponent, itemLayoutParams);

    }

    private void bindItem(SelfStockListTabHeaderBean tabHeaderBeans, SelfStockListTabHeaderItemComponent item) {
        // A null bean or null cell is skipped, so that cell keeps its previous title.
        if(tabHeaderBeans == null || item == null){
            return;
        }
        item.setTabHeaderData(tabHeaderBeans);
    }



    /**显示或隐藏表头列*/
    private void setShowStockDataContainer(boolean show){

        itemContainer.setVisibility(show ? VISIBLE : GONE);
    }


    public void setShadowVisible(boolean visible){
        // INVISIBLE keeps the shadow's space when it is hidden.
        shadowView.setVisibility(visible ? VISIBLE : INVISIBLE);
    }


    /**
     * 最近浏览分组不显示编辑图标
     * @return 是否是 最近浏览分组
     */
    private boolean isRecentBrowseGroup() {
        // TextUtils.equals accepts null, so an unset group name counts as not "最近浏览".
        boolean isRecentBrowseGroup = TextUtils.equals(groupName, "最近浏览");
        return isRecentBrowseGroup;
    }
}
