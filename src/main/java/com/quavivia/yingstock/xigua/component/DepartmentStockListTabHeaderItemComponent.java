/*
 * One sortable column title in the header: it shows the title text and a sort icon, and reports a
 * tap to the listener with its bean and current sort status. setSortStatus drives both the text
 * color and the icon. ASC and DESC get the highlight color and the direction icon, and every other
 * status gets grey text and the default icon. Children are looked up right after inflating in the
 * constructor, so the view works when created with new, as the header component does.
 */
package com.quavivia.yingstock.xigua.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.bean.SelfStockListTabHeaderBean;
import com.quavivia.yingstock.xigua.component.selfstock.ISelfStockListTabHeaderItemContract;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class DepartmentStockListTabHeaderItemComponent extends FrameLayout
        implements ISelfStockListTabHeaderItemContract {
    /**
     * 上下文对象
     */
    private Context context;

    /**
     * 标题视图
     */
    private TextView titleView;

    /**
     * 排序状态视图
     */
    private ImageView sortIcon;

    /**
     * 排序状态
     */
    private SortStatus sortStatus;

    /**
     * 数据实体
     */
    private SelfStockListTabHeaderBean bean;

    /**
     * 事件回调
     */
    private OnItemActionListener callBack;

    public DepartmentStockListTabHeaderItemComponent(@NonNull Context context) {
        super(context);
        init(context);
    }

    public DepartmentStockListTabHeaderItemComponent(@NonNull Context context,
                                                     @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DepartmentStockListTabHeaderItemComponent(@NonNull Context context,
                                                     @Nullable AttributeSet attrs,
                                                     int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public DepartmentStockListTabHeaderItemComponent(@NonNull Context context,
                                                     @Nullable AttributeSet attrs,
                                                     int defStyleAttr,
                                                     int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        removeAllViews();
        View.inflate(this.context, R.layout.component_department_stock_list_tab_header_item, this);
        initViews();
    }

    private void initViews() {
        titleView = findViewById(R.id.tv_title);
        sortIcon = findViewById(R.id.iv_sort_icon);
        // The tap does nothing until both a listener and a bean are set. It passes the current
        // status unchanged and never changes the status itself; the new state arrives later
        // through setSortStatus.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (callBack != null && bean != null) {
                    callBack.onClick(bean, sortStatus);
                }
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Starting at NORMAL means sortStatus is never null after construction.
        setSortStatus(SortStatus.NORMAL);
    }

    @Override
    public void setTabHeaderData(SelfStockListTabHeaderBean data) {
        // The bean is stored even when it is null, which also suppresses click reports. A null
        // bean or an empty title shows "--".
        bean = data;
        if (bean == null || TextUtils.isEmpty(bean.getTitle())) {
            titleView.setText("--");
        } else {
            titleView.setText(bean.getTitle());
        }
    }

    @Override
    public void setOnCallBack(OnItemActionListener callBack) {
        this.callBack = callBack;
    }

    @Override
    public void setSortStatus(SortStatus status) {
        sortStatus = status;

        int textColorId;
        int drawableId;

        // The local named textColorId holds a resolved color value from ContextCompat.getColor,
        // not a resource ID.
        if (sortStatus == SortStatus.ASC || sortStatus == SortStatus.DESC) {
            // 选中状态
            textColorId = ContextCompat.getColor(context, R.color.color_E03C34);
            drawableId = sortStatus == SortStatus.ASC ?
                    R.mipmap.icon_sort_asc_icon : R.mipmap.icon_sort_desc_icon;
        } else {
            textColorId = ContextCompat.getColor(context, R.color.color_999999);
            drawableId = R.mipmap.icon_sort_default_icon;
        }

        titleView.setTextColor(textColorId);
        sortIcon.setImageResource(drawableId);
    }
}
