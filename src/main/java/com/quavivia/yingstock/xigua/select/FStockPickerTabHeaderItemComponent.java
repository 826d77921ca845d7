/*
 * Shows one header tab: a fixed-width title with a sort icon that reflects the tab's current sort
 * status. The owner binds a title provider with setTabHeaderData, registers a SortClickListener,
 * and drives the visual state with setSortStatus. A click only reports the bound data and the
 * status held before the click; changing the state is left to the listener. Title color and icon
 * are both derived from the status, so callers never set them directly.
 */
package com.quavivia.yingstock.xigua.select;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quavivia.yingstock.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * tabHeader子条目视图
 */
public class FStockPickerTabHeaderItemComponent<T extends SortableTabHeader.TitleProvider> extends FrameLayout implements SortableTabHeader<T> {
    private Context context;
    private LinearLayout container;
    private TextView titleView;
    private ImageView sortIcon;
    private T tabHeaderData;
    private SortableTabHeader.SortClickListener<T> clickCallBack;
    /**
     * NORMAL right after construction, because initViews applies it.
     */
    private FSortStatus sortStatus;

    public FStockPickerTabHeaderItemComponent(Context context) {
        super(context);
        init(context);
    }

    public FStockPickerTabHeaderItemComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FStockPickerTabHeaderItemComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public FStockPickerTabHeaderItemComponent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        removeAllViews();
        inflate(this.context, R.layout.f_component_etf_stock_list_tab_header_item, this);
        initViews();
    }

    private void initViews() {
        container = (LinearLayout) findViewById(R.id.ll_container);
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        // The width is 192 pt converted to pixels, so every tab has the same width regardless of
        // title length.
        layoutParams.width = AutoSizeUtils.pt2px(context, 192);
        container.setLayoutParams(layoutParams);
        titleView = (TextView) findViewById(R.id.tv_title);
        sortIcon = (ImageView) findViewById(R.id.iv_sort_icon);
        // The two analytics SDK calls bracket the handler. The actual work is dispatchItemClick.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dispatchItemClick();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        setSortStatus(FSortStatus.NORMAL);
    }

    @Override
    public void setTabHeaderData(T data) {
        this.tabHeaderData = data;
        // A missing or empty title shows a placeholder and leaves the icon's visibility unchanged.
        // For the title matching the literal below, the icon is hidden, but clicks still report
        // and cycle the sort status.
        if (data == null || TextUtils.isEmpty(data.getTitleStr())) {
            titleView.setText("--");
        } else {
            titleView.setText(data.getTitleStr());
            if(data.getTitleStr().equals("量比")){
                sortIcon.setVisibility(View.GONE);
            }else{
                sortIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setOnCallBack(SortClickListener<T> callBack) {
        this.clickCallBack = callBack;
    }

    @Override
    public void setSortStatus(FSortStatus status) {
        this.sortStatus = status;
        int colorId;
        int iconId;
        // ASC and DESC both use the highlight color, with an up or down arrow. NORMAL and null
        // fall back to grey and the neutral icon.
        if (this.sortStatus == FSortStatus.ASC || this.sortStatus == FSortStatus.DESC) {
            colorId = ContextCompat.getColor(context, com.quavivia.yingstock.R.color.color_E03C34);
            iconId = this.sortStatus == FSortStatus.ASC ? com.quavivia.yingstock.R.drawable.icon_quote_funds_up_arrow : com.quavivia.yingstock.R.drawable.icon_quote_funds_down_arrow;
        }  else {
            colorId = ContextCompat.getColor(context, com.quavivia.yingstock.R.color.color_999999);
            iconId = com.quavivia.yingstock.R.mipmap.icon_sort_default_icon;
        }

        titleView.setTextColor(colorId);
        sortIcon.setImageResource(iconId);
    }

    private void dispatchItemClick() {
        // Clicks do nothing until both a listener and data have been set.
        if (clickCallBack != null && tabHeaderData != null) {
            clickCallBack.onClick(this, tabHeaderData, sortStatus);
        }
    }
}
