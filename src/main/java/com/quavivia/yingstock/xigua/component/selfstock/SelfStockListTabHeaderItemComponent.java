/*
 * A single sortable column header cell that inflates its layout into itself and shows the column
 * title. It colours the title and picks a sort icon from its current SortStatus. Taps are passed
 * to the registered listener with the column data and the status shown at the moment of the tap.
 * The cell never changes its own status on a tap, so a new order appears only after setSortStatus
 * is called.
 */
package com.quavivia.yingstock.xigua.component.selfstock;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.bean.SelfStockListTabHeaderBean;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class SelfStockListTabHeaderItemComponent extends FrameLayout implements ISelfStockListTabHeaderItemContract {

    private TextView titleView;
    private ImageView sortIconView;

    private SelfStockListTabHeaderBean headerData;
    private OnItemActionListener callback;

    private SortStatus sortStatus;

    private Context context;

    public SelfStockListTabHeaderItemComponent(Context context) {
        super(context);
        initView(context);
    }

    public SelfStockListTabHeaderItemComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SelfStockListTabHeaderItemComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public SelfStockListTabHeaderItemComponent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Clears any children first, so the inflated layout is the cell's only content.
        removeAllViews();
        inflate(context, R.layout.component_self_stock_list_tab_header_item, this);
        bindViews();
    }

    private void bindViews() {
        titleView = findViewById(R.id.text_tag_name);
        sortIconView = findViewById(R.id.image_sort_icon);
        // The whole cell is the tap target, and taps are ignored until both a listener and column
        // data are set.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (callback != null && headerData != null) {
                    callback.onClick(headerData, sortStatus);
                }
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Starts in NORMAL so the title colour and icon are set before any data arrives.
        setSortStatus(SortStatus.NORMAL);
    }


    @Override
    public void setTabHeaderData(SelfStockListTabHeaderBean headerData) {
        this.headerData = headerData;
        // Null data or an empty title shows "--". Null data is still stored, which leaves taps
        // disabled.
        if (headerData == null || TextUtils.isEmpty(headerData.getTitle())) {
            titleView.setText("--");
        } else {
            titleView.setText(headerData.getTitle());
        }
    }

    @Override
    public void setOnCallBack(OnItemActionListener callback) {
        this.callback = callback;
    }

    @Override
    public void setSortStatus(SortStatus sortStatus) {
        this.sortStatus = sortStatus;
        int stockTextColor;
        int iconResId;
        // ASC and DESC use the color_E03C34 text with the matching asc or desc icon. NORMAL, or a
        // null status, falls back to color_999999 and the default icon.
        if (this.sortStatus == SortStatus.ASC || this.sortStatus == SortStatus.DESC) {
            stockTextColor = ContextCompat.getColor(context, R.color.color_E03C34);
            iconResId = this.sortStatus == SortStatus.ASC ? R.mipmap.icon_sort_asc_icon : R.mipmap.icon_sort_desc_icon;
        } else {
            stockTextColor = ContextCompat.getColor(context, R.color.color_999999);
            iconResId = R.mipmap.icon_sort_default_icon;
        }
        titleView.setTextColor(stockTextColor);
        sortIconView.setImageResource(iconResId);
    }
}
