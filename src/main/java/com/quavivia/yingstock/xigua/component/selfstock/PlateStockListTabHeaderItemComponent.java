/*
 * A single header cell for the plate stock table, made of a title and a sort icon. The cell shows
 * the bean's title and passes each tap to the registered listener along with the cell's current
 * sort status. It never changes that status itself; only setSortStatus does, and that call only
 * swaps the icon. A cell titled "领涨股" hides its icon and ignores taps, so that column can never be
 * sorted from here.
 */
package com.quavivia.yingstock.xigua.component.selfstock;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.bean.SelfStockListTabHeaderBean;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class PlateStockListTabHeaderItemComponent extends FrameLayout implements ISelfStockListTabHeaderItemContract {

    private TextView titleView;
    private ImageView sortIcon;

    private Context context;

    private SelfStockListTabHeaderBean headerBean;
    private ISelfStockListTabHeaderItemContract.OnItemActionListener callBack;
    /**
     * This holds the status last given to setSortStatus, which is sent as-is with every forwarded
     * tap.
     */
    private SortStatus sortStatus;

    public PlateStockListTabHeaderItemComponent(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public PlateStockListTabHeaderItemComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    public PlateStockListTabHeaderItemComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public PlateStockListTabHeaderItemComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Clearing the existing children first means a repeated init does not stack a second copy
        // of the layout.
        removeAllViews();

        inflate(this.context, R.layout.component_self_stock_list_tab_header_item, this);
        initViews();
    }

    private void initViews() {
        titleView = findViewById( R.id.tv_title);
        sortIcon = findViewById(R.id.iv_sort_icon);


        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // A tap that arrives before both setOnCallBack and setTabHeaderData have run is
                // dropped, and so is a tap on the "领涨股" cell.
                if(callBack != null && headerBean != null){

                    if(!"领涨股".equals(headerBean.getTitle())) {
                        callBack.onClick(headerBean, sortStatus);
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // The cell starts in NORMAL. This call must come after sortIcon is looked up and after
        // context is stored, because setSortStatus uses both.
        setSortStatus(SortStatus.NORMAL);
    }




    @Override
    public void setTabHeaderData(SelfStockListTabHeaderBean bean) {
        this.headerBean = bean;

        // A null bean or an empty title shows "--" and leaves the icon's visibility unchanged from
        // before.
        if(bean == null || TextUtils.isEmpty(bean.getTitle())){
            titleView.setText("--");

        }else{
            titleView.setText(bean.getTitle());

            // Only the exact title "领涨股" hides the icon, and any other title shows it again. This
            // matters because cells can be reused for different beans.
            if(bean.getTitle().equals("领涨股")){
                sortIcon.setVisibility(View.GONE);
            }else{
                sortIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setOnCallBack(OnItemActionListener actionListener) {
        this.callBack = actionListener;
    }

    @Override
    public void setSortStatus(SortStatus sortStatus) {
        this.sortStatus = sortStatus;

        @ColorInt  int color0;
        @DrawableRes int resId;
        // ASC picks the up arrow and DESC the down arrow. NORMAL, or a null status, falls to the
        // else branch and gets the default sort icon.
        if(this.sortStatus == SortStatus.ASC || this.sortStatus == SortStatus.DESC){
            color0 = ContextCompat.getColor(context, R.color.color_E03C34);
            if(sortStatus == SortStatus.ASC){
                resId = R.drawable.icon_quote_funds_up_arrow;
            }else{
                resId = R.drawable.icon_quote_funds_down_arrow;
            }
        }else{
            color0 = ContextCompat.getColor(context, R.color.color_999999);
            resId = R.mipmap.icon_sort_default_icon;
        }

        sortIcon.setImageResource(resId);
    }


}
