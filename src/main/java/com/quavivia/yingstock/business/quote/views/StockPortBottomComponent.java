/*
 * Builds the bottom tool bar of a stock detail screen from an inflated layout. Its panels cover
 * viewing the index, diagnosis, future forecast, adding to or removing from the user's list, and
 * alerts. setData stores the contract, refreshes the add/remove label from SelfStockCache and
 * shows or hides panels by market and code. Callers then feed name, price, colour, permission and
 * score through the PortBottomView methods. onClick routes taps to the PortBottomCallBack actions,
 * to a login-guarded web page for alerts, and to EventTracker. The handlers use the callback and
 * the stored contract without null checks, so setCallBack and a non-null setData must come before
 * the first click.
 */
package com.quavivia.yingstock.business.quote.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alrevel.quote2.model.ContractVo;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.contract.PortBottomView;
import com.quavivia.yingstock.business.widget.IconFontTextView;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.xigua.helper.SelfStockCache;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.quavivia.yingstock.xigua.widget.StockFractionProgressView;
import com.libs.core.business.http.UrlBuilder;
import com.libs.core.common.manager.UserManager;

/**
 * description : 个股详情页底部组件
 */
public class StockPortBottomComponent extends FrameLayout implements View.OnClickListener, PortBottomView {

    /**
     * 布局__预警提醒
     */
    private ConstraintLayout layout_message_alter;

    /**
     * 布局__诊股
     */
    private ConstraintLayout layout_diagnose_stock;

    /**
     * 布局__加自选
     */
    private ConstraintLayout layout_add_stock;

    /**
     * 布局__未来预测
     */
    private ConstraintLayout layout_future;

    /**
     * 展开/收起图标
     */
    private IconFontTextView icon_font_up_down;

    /**
     * 布局__查看指数
     */
    private ConstraintLayout layout_index;

    /**
     * 股票名称
     */
    private TextView tv_stock_index_name;

    /**
     * 股票数值
     */
    private TextView tv_stock_index_number;

    /**
     * 加自选控件
     */
    private IconFontTextView icon_font_add_stock;

    /**
     * 诊股图标
     */
    private IconFontTextView icon_font_diagnose_stock;

    private IconFontTextView icon_font_future;

    /**
     * 加自选/删自选
     */
    private TextView tv_add_stock;

    /**
     * 诊股
     */
    private TextView tv_diagnose_stock;

    /**
     * 环形进度条控件
     */
    private StockFractionProgressView cp_fraction_progress;

    /**
     * 诊股分数
     */
    private TextView tv_detail_fraction;

    /**
     * Contract from the last non-null setData call; goToWeb and onTrack read it, so both need
     * setData to have run.
     */
    private ContractVo mContractVo;

    /**
     * Context kept from the constructor for the login flow and web navigation.
     */
    private Context mContext;

    /**
     * Expanded state of the index panel; it starts false, so the first toggle calls onActionA and
     * shows the open icon.
     */
    private boolean isIconExpress = false;

    private boolean diagnosePermission = false;

    /**
     * Receiver of the panel actions, set by setCallBack and null until then.
     */
    private PortBottomCallBack portBottomCallBack;

    /**
     * Each of the four constructors ends in init, so the layout is inflated and its views bound
     * whether the view is built in code or from XML.
     */
    public StockPortBottomComponent(@NonNull Context context) {
        super(context);
        init(context);
    }

    public StockPortBottomComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StockPortBottomComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public StockPortBottomComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Inflating with this as root attaches the layout's views as children of this FrameLayout,
     * which findView needs before its findViewById lookups can succeed.
     */
    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.component_stock_port_bottom, this);
        findView();
    }

    /**
     * Binds the views and registers this component as click listener on the five panels, which
     * onClick then tells apart by view id.
     */
    private void findView() {
        layout_index = findViewById(R.id.layout_index);
        tv_stock_index_name = findViewById(R.id.tv_stock_index_name);
        icon_font_up_down = findViewById(R.id.icon_font_up_down);
        tv_stock_index_number = findViewById(R.id.tv_stock_index_number);
        layout_index.setOnClickListener(this);

        layout_diagnose_stock = findViewById(R.id.layout_diagnose_stock);
        icon_font_diagnose_stock = findViewById(R.id.icon_font_diagnose_stock);
        tv_detail_fraction = findViewById(R.id.tv_detail_fraction);
        layout_diagnose_stock.setOnClickListener(this);

        layout_future = findViewById(R.id.layout_future);
        icon_font_future = findViewById(R.id.icon_font_future);
        layout_future.setOnClickListener(this);

        layout_add_stock = findViewById(R.id.layout_add_stock);
        icon_font_add_stock = findViewById(R.id.icon_font_add_stock);
        tv_add_stock = findViewById(R.id.tv_add_stock);
        layout_add_stock.setOnClickListener(this);

        layout_message_alter = findViewById(R.id.layout_message_alter);
        layout_message_alter.setOnClickListener(this);


        // Bound for setDiagnosePermission and onDrawCircle, which switch between the plain icon
        // and the score ring.
        tv_diagnose_stock = findViewById(R.id.tv_diagnose_stock);
        cp_fraction_progress = findViewById(R.id.cp_fraction_progress);
    }

    /**
     * A null contract changes nothing and still returns this, so chained calls keep working. The
     * four market/code branches only hide or show panels, and a contract that matches none of them
     * keeps whatever visibility the layout or an earlier call left. Example: market "SZ" with code
     * "399006" matches the third branch, since both comparisons ignore case, and leaves only the
     * add panel of those four visible.
     */
    @Override
    public StockPortBottomComponent setData(ContractVo contractVo) {
        if (contractVo == null) {
            return this;
        } else {
            mContractVo = contractVo;
            //自选
            boolean self = SelfStockCache.getInstance().containsContract(mContractVo);
            modifySelfView(self);


            // Market and code are compared with equalsIgnoreCase on these returned values, so both
            // must be non-null.
            String market = contractVo.getMarket();
            String code = contractVo.getCode();

            //预警提醒
            if (contractVo.isStockOnly()) {
                layout_message_alter.setVisibility(View.VISIBLE);
            } else {
                layout_message_alter.setVisibility(View.GONE);
            }
            if (market.equalsIgnoreCase("sh") && code.equalsIgnoreCase("000001")) {
                layout_index.setVisibility(GONE);
                layout_diagnose_stock.setVisibility(GONE);
                layout_future.setVisibility(GONE);
                layout_add_stock.setVisibility(VISIBLE);
            } else if (market.equalsIgnoreCase("sz") && code.equalsIgnoreCase("399001")) {
                layout_index.setVisibility(GONE);
                layout_diagnose_stock.setVisibility(GONE);
                layout_future.setVisibility(GONE);
                layout_add_stock.setVisibility(VISIBLE);
            } else if (market.equalsIgnoreCase("sz") && code.equalsIgnoreCase("399006")) {
                layout_index.setVisibility(GONE);
                layout_diagnose_stock.setVisibility(GONE);
                layout_future.setVisibility(GONE);
                layout_add_stock.setVisibility(VISIBLE);
            } else if (market.equalsIgnoreCase("AHZSECTOR")) {
                layout_index.setVisibility(VISIBLE);
                layout_diagnose_stock.setVisibility(GONE);
                layout_future.setVisibility(GONE);
                layout_add_stock.setVisibility(VISIBLE);
            }
            return this;
        }
    }

    @Override
    public StockPortBottomComponent setCallBack(PortBottomCallBack callBack) {
        portBottomCallBack = callBack;
        return this;
    }

    /**
     * true shows the delete icon and the remove label in dark grey; false shows the add icon and
     * the add label in red.
     */
    @Override
    public void modifySelfView(boolean isSelf) {
        if (isSelf) {
            icon_font_add_stock.setText(R.string.icon_quotation_delete2);
            icon_font_add_stock.setTextColor(getResources().getColor(R.color.color_333333));
            tv_add_stock.setText("删自选");
            tv_add_stock.setTextColor(getResources().getColor(R.color.color_333333));
        } else {
            icon_font_add_stock.setText(R.string.icon_quotation_add);
            tv_add_stock.setText("加自选");
            icon_font_add_stock.setTextColor(getResources().getColor(R.color.color_E03C34));
            tv_add_stock.setTextColor(getResources().getColor(R.color.color_E03C34));
        }
    }

    @Override
    public StockPortBottomComponent setName(String name) {
        tv_stock_index_name.setText(name);
        return this;
    }


    @Override
    public void setUpDownNum(String upDownNum) {

    }

    @Override
    public void setUpDownPercent(String upDownPercent) {

    }

    /**
     * Only the price text and its colour are drawn from the quote here.
     */
    @Override
    public void setLatestPrice(String latestPrice) {
        tv_stock_index_number.setText(latestPrice);

    }

    @Override
    public void setLatestPriceColor(int color) {
        tv_stock_index_number.setTextColor(color);
    }

    @Override
    public void setUpDownPercentColor(int color) {

    }

    @Override
    public void setUpDownNumColor(int color) {

    }

    @Override
    public void setTextName(String name) {

    }

    /**
     * Toggles expansion the same way a tap on the index panel does, but sends no tracking event.
     */
    @Override
    public void setOnClick() {
        setExpressOrHide();
    }

    @Override
    public void setTradeStatus(String tradeStatus) {

    }

    /**
     * With permission, the score ring and number show on a white panel with dark text; without it,
     * the plain icon shows on a red panel with white text.
     */
    @Override
    public void setDiagnosePermission(boolean diagnosePermission) {
        if (diagnosePermission) {
            icon_font_diagnose_stock.setVisibility(GONE);
            cp_fraction_progress.setVisibility(VISIBLE);
            tv_detail_fraction.setVisibility(VISIBLE);
            tv_diagnose_stock.setTextColor(getResources().getColor(R.color.color_333333));
            layout_diagnose_stock.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            icon_font_diagnose_stock.setVisibility(VISIBLE);
            cp_fraction_progress.setVisibility(GONE);
            tv_detail_fraction.setVisibility(GONE);
            tv_diagnose_stock.setTextColor(getResources().getColor(R.color.white));
            layout_diagnose_stock.setBackgroundColor(getResources().getColor(R.color.color_E03C34));
        }
    }

    @Override
    public void onClick(View v) {
        // Each case handles one panel id registered in findView; any other id does nothing.
        switch (v.getId()) {
            case R.id.layout_index:
                setExpressOrHide();
                onTrack("查看指数");
                break;
            case R.id.layout_diagnose_stock:
                // onActionD is forwarded only while the diagnosePermission field is false; the
                // tracking event fires either way.
                if (!diagnosePermission) {
                    portBottomCallBack.onActionD();
                }
                onTrack("诊股指数");
                break;
            case R.id.layout_future:
                portBottomCallBack.onActionE();
                onTrack("未来预测");
                break;
            // Add/remove is delegated to onActionC with no tracking event; updating the label is
            // left to a later modifySelfView call.
            case R.id.layout_add_stock:
                portBottomCallBack.onActionC();
                break;
            case R.id.layout_message_alter:
                // A logged-in user goes straight to the alert page; otherwise the login flow runs
                // and the page opens only if it reports success. The tracking event below fires at
                // once in both cases, before any login finishes.
                if (UserManager.getInstance().isLoggedIn()) {
                    goToWeb();
                } else {
                    AppNavigator.login(mContext, success -> {
                        if (success) {
                            goToWeb();
                        }
                    });
                }
                onTrack("预警提醒");
                break;
        }
    }

    /**
     * Appends the contract to the alert page URL, with market and code joined as stockCode and the
     * title as stockName. Example: market "sz" with code "399001" gives
     * "?stockCode=sz399001&stockName=" followed by the title.
     */
    private void goToWeb() {
        String url = UrlBuilder.build("/warning/#/");
        url += "?stockCode=" + mContractVo.getMarket() + mContractVo.getCode() + "&stockName=" + mContractVo.getTitle();
        AppNavigator.openWeb(mContext, url);
    }

    /**
     * Flips the flag first, then tells the callback. Collapsed to expanded calls onActionA and
     * shows the open icon; expanded to collapsed calls onActionB and shows the sort icon.
     */
    private void setExpressOrHide() {
        if (isIconExpress) {
            isIconExpress = false;
            portBottomCallBack.onActionB();
            icon_font_up_down.setText(R.string.icon_quotation_sort);
        } else {
            isIconExpress = true;
            portBottomCallBack.onActionA();
            icon_font_up_down.setText(R.string.icon_quotation_open);
        }
    }

    @Override
    public void onHide() {

    }

    @Override
    public void onShow() {

    }

    /**
     * Ring mode is set before the fraction so the score draws as a ring; a score of 85 sets the
     * ring to 85 and the label to "85".
     */
    @Override
    public void onDrawCircle(int score) {
        cp_fraction_progress.setModel(StockFractionProgressView.ProgressModel.MODEL_RING);//设置模型
        cp_fraction_progress.setRingCurrentFraction(score);
        tv_detail_fraction.setText(String.valueOf(score));
    }

    /**
     * Sends one click event for the detail page tools, tagged with the contract's object and the
     * panel name passed in; mContractVo must already be set.
     */
    private void onTrack(String name) {
        EventTracker.create().builder()
                .event("点击行情工具")
                .page("行情详情页")
                .setObject(mContractVo.getObj())
                .param("component_type", "行情工具")
                .param("element_title", name)
                .track();
    }
}
