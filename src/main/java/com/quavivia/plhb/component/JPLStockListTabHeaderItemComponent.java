/*
 * Shows one column header cell: a title and a sort icon. A click reports the bound bean and the
 * current sort state to the listener, but does not change that state itself. The new state arrives
 * through setSortStatus, which recolors the title and swaps the icon. Because initViews runs from
 * every constructor, the cell works when it is created in code, as the header row does.
 */
package com.quavivia.plhb.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quavivia.plhb.R;
import com.quavivia.plhb.bean.JPLStockListTabHeaderBean;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * 头部指标
 */

public class JPLStockListTabHeaderItemComponent extends FrameLayout implements JPLIStockListTabHeaderItemContract {

    private Context mContext;
    private TextView mNameView;
    private ImageView mSortIcon;
    private SortStatus mSortStatus;
    private OnHeaderActionListener mCallback;
    private JPLStockListTabHeaderBean mTabHeaderBean;


    public JPLStockListTabHeaderItemComponent(Context context) {
        super(context);
        init(context);
    }

    public JPLStockListTabHeaderItemComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public JPLStockListTabHeaderItemComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public JPLStockListTabHeaderItemComponent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context){
        mContext = context;
        removeAllViews();
        // The layout is attached into this frame before initViews looks up its children.
        inflate(context, R.layout.jpl_component_stock_list_tab_header_item, this);
        initViews();
    }

    private void initViews() {
        mNameView = findViewById(R.id.tv_header_name);
        mSortIcon = findViewById(R.id.iv_sort_status);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The cell stays silent until it has both a listener and a bean, and it passes its
                // current state so the listener can choose the next one.
                if (mCallback != null && mTabHeaderBean != null) {
                    mCallback.onSortChanged(mTabHeaderBean, mSortStatus);
                }
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Every new cell starts in NORMAL, with grey text and the default icon.
        setSortStatus(SortStatus.NORMAL);
    }

    @Override
    public void setTabHeaderData(JPLStockListTabHeaderBean headerBean) {
        mTabHeaderBean = headerBean;
        // A null bean or an empty title shows "--". The bean is stored either way, so a null bean
        // also stops click reports.
        if (headerBean == null || TextUtils.isEmpty(headerBean.getTitle())) {
            mNameView.setText("--");
        } else {
            mNameView.setText(headerBean.getTitle());
        }
    }

    @Override
    public void setOnCallBack(OnHeaderActionListener headerActionListener) {
        mCallback = headerActionListener;
    }

    @Override
    public void setSortStatus(SortStatus status) {
        mSortStatus = status;
        int colorId;
        int iconRes;
        // ASC and DESC both use red text and differ only in icon; any other value, including null,
        // falls back to grey with the default icon.
        if (mSortStatus == SortStatus.ASC || mSortStatus == SortStatus.DESC) {
            colorId = R.color.jpl_color_E03C34;
            iconRes = (mSortStatus == SortStatus.ASC) ? R.mipmap.jpl_icon_sort_asc_icon : R.mipmap.jpl_icon_sort_desc_icon;
        } else {
            colorId = R.color.jpl_color_999999;
            iconRes = R.mipmap.jpl_icon_sort_default_icon;
        }
        mNameView.setTextColor(ContextCompat.getColor(mContext, colorId));
        mSortIcon.setImageResource(iconRes);
    }
}
