/*
 * Shows a contract's title and its percent change against the previous close in a horizontal,
 * vertically centered row. Tapping the row opens the contract. setContract fills both texts and
 * colors the change by its sign. A null contract, or a view with no contract yet, shows "--"
 * placeholders in white. Any exception while filling is swallowed, so the row can keep a partial
 * update.
 */
package com.quavivia.yingstock.xigua.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.alrevel.quote2.utils.FormatParser;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import quote.DynaOuterClass;

public class TopicListStockComponent extends LinearLayout implements ContractBindable {

    private Context context;
    private TextView titleView;
    private TextView quoteView;
    private ContractVo contract;

    /**
     * Both shorter constructors chain to the three-argument one, so init runs once per instance.
     */
    public TopicListStockComponent(Context context) {
        this(context, null);
    }

    public TopicListStockComponent(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TopicListStockComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(this.context).inflate(R.layout.component_topic_stock, this, true);
    }

    /**
     * Called when this view is inflated from XML. It finds the two text views, makes the whole row
     * clickable and shows placeholders until setContract runs.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        titleView = findViewById(R.id.tv_stock_title);
        quoteView = findViewById(R.id.tv_stock_quote);
        setOnClickListener(this::onContractClick);
        showEmptyState();
    }

    /**
     * Without a contract the tap opens nothing but is still reported to the analytics helper.
     */
    private void onContractClick(View v){
        if (contract != null){
            AppNavigator.openContract(context, contract);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void setContract(ContractVo contractVo) {
        try{
            contract = contractVo;
            if (contract == null) {
                showEmptyState();
            }else {
                titleView.setText(TextUtils.isEmpty(contract.getTitle()) ? "--" : contract.getTitle());
                StaticCodeVo staticCodeVo = contract.getStaticCodeVo();
                DynaOuterClass.Dyna dyna = contract.getDyna();
                // With no dyna, the quote text shows a placeholder, drawn in white.
                int color = ContextCompat.getColor(context, R.color.white);
                quoteView.setText("--");
                if (dyna != null){
                    // Fraction of change from the previous close: a last price of 10.5 against 10
                    // gives 0.05, which is passed on as 5.0 with two decimals.
                    double udPct = ((dyna.getLastPrice() - staticCodeVo.getPreClosePrice()) / staticCodeVo.getPreClosePrice());
                    String udText = FormatParser.parse2StringWithPercent(udPct * 100, 2, true);
                    quoteView.setText(udText);
                    // Zero change counts as a gain and uses color_E03C34; only a drop uses
                    // stock_green.
                    color = udPct >= 0 ? ContextCompat.getColor(context, R.color.color_E03C34) : ContextCompat.getColor(context, R.color.stock_green);
                }
                quoteView.setTextColor(color);
            }
        }catch (Exception ignore){

        }
    }

    /**
     * Also used by setContract(null), so a row reused with no contract loses its old text color.
     */
    private void showEmptyState(){
        titleView.setText("--");
        quoteView.setText("--");
        int color = ContextCompat.getColor(context, R.color.white);
        titleView.setTextColor(color);
        quoteView.setTextColor(color);
    }
}
