/*
 * Shows a single column title cell that inflates its own layout and displays a text. Unlike the
 * row and the header, it finds its title view in the constructor, so it works when created with
 * new, as the header component does.
 */
package com.quavivia.yingstock.xigua.diagnose;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.bean.SelfStockListTabHeaderBean;

public class SelectStockListTabHeaderItemComponent extends FrameLayout implements SelectStockListTabHeaderItemContract {

    private Context context;

    private TextView titleView;
    private TabHeaderCallback callBack;

    private SelfStockListTabHeaderBean headerBean;
    private SortStatus sortStatus;

    public SelectStockListTabHeaderItemComponent(Context context) {
        super(context);
        init(context);
    }

    public SelectStockListTabHeaderItemComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SelectStockListTabHeaderItemComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SelectStockListTabHeaderItemComponent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * The title view is looked up right after inflation, so setTabHeaderData works as soon as the
     * constructor returns.
     */
    private void init(Context context) {
        this.context = context;
        this.removeAllViews();
        View.inflate(this.context, R.layout.component_select_stock_list_tab_header_item, this);

        findViews();
    }



    private void findViews() {
        titleView = this.findViewById(R.id.tv_title);

    }
    @Override
    public void setTabHeaderData(String s) {
        titleView.setText(s);
    }
}
