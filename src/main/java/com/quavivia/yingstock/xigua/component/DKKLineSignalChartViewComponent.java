/*
 * Wraps a DKKLineSignalChartView in a FrameLayout with a row of indicator tabs (dual quantum,
 * MACD, KDJ, ENE, RSI), a cover image beside the chart, and explain, details and setup views. A
 * tab click updates tabType and selectedTabId, restyles the tabs, switches the chart's point type
 * and notifies the OnTabClickListener with the tab's index. For the four indicator tabs it also
 * hides the count badge and stores the viewing time in SpManager under the tab name plus the
 * contract's getObj(). setSingNumData reads those stored times to decide whether a badge shows
 * again, and setImage switches between the cover image and the details view based on permission.
 * setOnTabClickListener must be called before any tab is clicked, and setContractVo before badges
 * or tracking can work.
 */
package com.quavivia.yingstock.xigua.component;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.alrevel.quote2.model.ContractVo;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.activity.KLineSetupActivity;
import com.quavivia.yingstock.business.quote.views.DKKLineSignalChartView;
import com.quavivia.yingstock.business.quote.vo.BuyAndSellPointDetailsVo;
import com.quavivia.yingstock.business.quote.vo.QuoteIndexVo;
import com.quavivia.yingstock.business.quote.vo.StockSignNum;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.lib.mvvm.util.Logger;
import com.libs.core.common.manager.SpManager;
import com.libs.core.common.utils.TimeUtils;

import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.utils.AutoSizeUtils;

public class DKKLineSignalChartViewComponent extends FrameLayout implements View.OnClickListener {
    /**
     * Used only as the tag of the debug log in loadCover.
     */
    private static final String TAG = "FDKKLineSignalChartViewComponent";
    private Context context;
    private ConstraintLayout signalGroup;    //信号组合
    private TextView placeholderTab;    //隐藏类型 占位
    private TextView liangziTab;    //双量子
    private TextView macdTab;    //macd
    private TextView kdjTab;    //KDJ
    private TextView eneTab;    //ene
    private TextView rsiTab;    //rsi
    private TextView duoText, kongText;
    private View line1, explainView, detailsView, setupView, line2;
    private DKKLineSignalChartView chartView;
    private View chartContainer;
    private ImageView dkImage;
    private OnTabClickListener tabClickListener;

    /**
     * When true, the tab row, the cover image and line2 are hidden, the setup link is shown, and
     * setImage returns early.
     */
    private boolean justShowDkView = false;
    /**
     * Written only by setImage; read back through isPermitted.
     */
    private boolean hasPermission = false;
    /**
     * Read only inside setJustShowDkView, so changing it has no visible effect until that method
     * runs again.
     */
    private boolean signalExplainVisible = true;
    /**
     * These values also start the SpManager keys for badge times. setSingNumData reads the keys
     * with the literals "macd", "kdj", "ene" and "rsi", which must stay equal to these constants.
     */
    public static final String TAB_LIANGZI = "liangzi";
    public static final String TAB_MACD = "macd";
    public static final String TAB_KDJ = "kdj";
    public static final String TAB_ENE = "ene";
    public static final String TAB_RSI = "rsi";

    /**
     * The tab that restoreCurrentTab clicks again; it changes only through onClick.
     */
    private String tabType = TAB_LIANGZI;   //初始显示为 双向量
    /**
     * Id name of the selected tab, assigned only from literals in onClick; setImage reads it to
     * pick the tracking content.
     */
    private String selectedTabId = "rb_liangziduokong"; //默认显示为 双向量
    /**
     * Badge containers: visible means there are unseen signals for the current contract today.
     */
    private ConstraintLayout macdLayout, kdjLayout, eneLayout, rsiLayout;    //各信号数量角标
    private TextView macdNum, kdjNum, eneNum, rsiNum;
    /**
     * Supplies getObj() for the badge keys and getCode() for tracking; while it is null, badge
     * writes, badge reads and tracking are all skipped.
     */
    private ContractVo contractVo;


    public DKKLineSignalChartViewComponent(Context context) {
        super(context);
        init(context);
    }

    public DKKLineSignalChartViewComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DKKLineSignalChartViewComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public DKKLineSignalChartViewComponent(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }


    private void init(Context context) {
        this.context = context;
        // Inflates into this view itself, so the lookups in bindViews search the inflated
        // children; the binding must come after this call.
        LayoutInflater.from(context).inflate(R.layout.component_dk_kline_signal_chart_view, this);
        bindViews();
    }

    private void bindViews() {
        signalGroup = findViewById(R.id.rg_stock_details_signal);
        placeholderTab = findViewById(R.id.rb_placeholder);
        liangziTab = findViewById(R.id.rb_liangziduokong);
        macdTab = findViewById(R.id.rb_macd);
        kdjTab = findViewById(R.id.rb_kdj);
        eneTab = findViewById(R.id.rb_ene);
        rsiTab = findViewById(R.id.rb_rsi);
        duoText = findViewById(R.id.tv_duo);
        kongText = findViewById(R.id.tv_kong);
        chartView = findViewById(R.id.dkKLineChartView);
        dkImage = findViewById(R.id.dk_image);
        line1 = findViewById(R.id.view_line1);
        explainView = findViewById(R.id.ll_explain);
        detailsView = findViewById(R.id.tv_details);
        setupView = findViewById(R.id.kline_setup_tv);
        line2 = findViewById(R.id.view_line2);
        chartContainer = findViewById(R.id.f_chart_view);

        liangziTab.setOnClickListener(this);
        macdTab.setOnClickListener(this);
        kdjTab.setOnClickListener(this);
        eneTab.setOnClickListener(this);
        rsiTab.setOnClickListener(this);
        // rb_placeholder falls into onClick's default branch, so clicking it changes no state
        // here.
        placeholderTab.setOnClickListener(this);
        macdLayout = findViewById(R.id.layout_macd);
        kdjLayout = findViewById(R.id.layout_kdj);
        eneLayout = findViewById(R.id.layout_ene);
        rsiLayout = findViewById(R.id.layout_rsi);
        macdNum = findViewById(R.id.rb_macd_num);
        kdjNum = findViewById(R.id.rb_kdj_num);
        eneNum = findViewById(R.id.rb_ene_num);
        rsiNum = findViewById(R.id.rb_rsi_num);
        //跳转设置
        findViewById(R.id.kline_setup_tv).setOnClickListener(this::onSetupClick);
    }

    private void onSetupClick(View view) {
        // Opens the K-line setup screen with the context this view was built with.
        context.startActivity(new Intent(context, KLineSetupActivity.class));
    }

    @Override
    public void onClick(View v) {
        // The four indicator cases share one pattern. Each stamps the time if the badge was
        // visible, passes an index to the listener (0 dual quantum, 1 MACD, 2 KDJ, 3 ENE, 4 RSI),
        // bolds and selects only its own tab, sets the MM point type, then hides its badge.
        switch (v.getId()) {
            case R.id.rb_ene:
                tabType = TAB_ENE;
                // The time is written only while the badge is still visible; the badge is hidden
                // further down. Example: MACD tapped with its badge showing for contract X stores
                // "macd"+X = now, and setSingNumData hides that badge for the rest of the day.
                if (eneLayout.getVisibility() == VISIBLE && contractVo != null) {
                    SpManager.putLong(TAB_ENE + contractVo.getObj(), System.currentTimeMillis());
                }
                tabClickListener.onClick(3);
                liangziTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                macdTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                kdjTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                eneTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                rsiTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                chartView.setPointType(DKKLineSignalChartView.POINT_TYPE_MM);
                liangziTab.setSelected(false);
                macdTab.setSelected(false);
                kdjTab.setSelected(false);
                eneTab.setSelected(true);
                rsiTab.setSelected(false);
                eneLayout.setVisibility(GONE);
                // Resets the cover image; setImage loads the index's own image when permission is
                // missing.
                loadCover("");
                selectedTabId = "rb_ene";
                break;
            case R.id.rb_kdj:
                tabType = TAB_KDJ;
                if (kdjLayout.getVisibility() == VISIBLE && contractVo != null) {
                    SpManager.putLong(TAB_KDJ + contractVo.getObj(), System.currentTimeMillis());
                }
                tabClickListener.onClick(2);
                liangziTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                macdTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                kdjTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                eneTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                rsiTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                chartView.setPointType(DKKLineSignalChartView.POINT_TYPE_MM);
                liangziTab.setSelected(false);
                macdTab.setSelected(false);
                kdjTab.setSelected(true);
                eneTab.setSelected(false);
                rsiTab.setSelected(false);
                kdjLayout.setVisibility(GONE);
                loadCover("");
                selectedTabId = "rb_kdj";
                break;
            // The dual-quantum tab keeps no badge and leaves the cover alone. It restores the
            // default long/short labels, which setSignalText may replace, and uses the DK point
            // type.
            case R.id.rb_liangziduokong:
                tabType = TAB_LIANGZI;
                tabClickListener.onClick(0);
                liangziTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                macdTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                kdjTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                eneTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                rsiTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                chartView.setPointType(DKKLineSignalChartView.POINT_TYPE_DK);
                duoText.setText("极智看多");
                kongText.setText("极智看空");
                // Hidden here because setImage shows the details view only for the
                // non-dual-quantum tabs.
                detailsView.setVisibility(GONE);
                liangziTab.setSelected(true);
                macdTab.setSelected(false);
                kdjTab.setSelected(false);
                eneTab.setSelected(false);
                rsiTab.setSelected(false);
                selectedTabId = "rb_liangziduokong";
                break;
            case R.id.rb_macd:
                tabType = TAB_MACD;
                if (macdLayout.getVisibility() == VISIBLE && contractVo != null) {
                    SpManager.putLong(TAB_MACD + contractVo.getObj(), System.currentTimeMillis());
                }
                tabClickListener.onClick(1);
                liangziTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                macdTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                kdjTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                eneTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                rsiTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                chartView.setPointType(DKKLineSignalChartView.POINT_TYPE_MM);
                liangziTab.setSelected(false);
                macdTab.setSelected(true);
                kdjTab.setSelected(false);
                eneTab.setSelected(false);
                rsiTab.setSelected(false);
                macdLayout.setVisibility(GONE);
                loadCover("");
                selectedTabId = "rb_macd";
                break;
            case R.id.rb_rsi:
                tabType = TAB_RSI;
                if (rsiLayout.getVisibility() == VISIBLE && contractVo != null) {
                    SpManager.putLong(TAB_RSI + contractVo.getObj(), System.currentTimeMillis());
                }
                tabClickListener.onClick(4);
                liangziTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                macdTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                kdjTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                eneTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                rsiTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                chartView.setPointType(DKKLineSignalChartView.POINT_TYPE_MM);
                liangziTab.setSelected(false);
                macdTab.setSelected(false);
                kdjTab.setSelected(false);
                eneTab.setSelected(false);
                rsiTab.setSelected(true);
                rsiLayout.setVisibility(GONE);
                loadCover("");
                selectedTabId = "rb_rsi";
                break;

            default:
                break;
        }
    }


    public String getTabType() {
        return tabType;
    }

    /**
     * 返回当前指信号类型点位
     */
    public void restoreCurrentTab() {
        // Leaves dk-only mode, clicks the placeholder, then clicks the tab stored in tabType, so
        // the whole onClick path runs again for it. If anything throws, it falls back to the
        // dual-quantum tab and clears justShowDkView.
        try {
            setJustShowDkView(false);
            chartView.setIsShowSignal(false);
            placeholderTab.performClick();
            switch (tabType) {
                case DKKLineSignalChartViewComponent.TAB_LIANGZI:
                    liangziTab.performClick();
                    break;
                case DKKLineSignalChartViewComponent.TAB_MACD:
                    macdTab.performClick();
                    break;
                case DKKLineSignalChartViewComponent.TAB_KDJ:
                    kdjTab.performClick();
                    break;

                case DKKLineSignalChartViewComponent.TAB_ENE:
                    eneTab.performClick();
                    break;

                case DKKLineSignalChartViewComponent.TAB_RSI:
                    rsiTab.performClick();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            placeholderTab.performClick();
            liangziTab.performClick();
            justShowDkView = false;
        }
    }


    /**
     * 默认选中双量子
     */
    public void selectDefaultTab() {
        // Same reset as restoreCurrentTab, but it selects the dual-quantum tab whatever tabType
        // holds; exceptions are only printed.
        try {
            setJustShowDkView(false);
            chartView.setIsShowSignal(false);
            placeholderTab.performClick();
            liangziTab.performClick();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Example: true shows setupView and hides the tab row, line2 and the cover, and passes false
     * to chartView.setIsShowDk; false does the reverse. line1 and explainView follow
     * signalExplainVisible instead of this flag.
     */
    public void setJustShowDkView(boolean justShowDkView) {
        this.justShowDkView = justShowDkView;
        setupView.setVisibility(justShowDkView ? VISIBLE : GONE);
        signalGroup.setVisibility(justShowDkView ? GONE : VISIBLE);
        line1.setVisibility(signalExplainVisible ? VISIBLE : GONE);
        explainView.setVisibility(signalExplainVisible ? VISIBLE : GONE);
        line2.setVisibility(justShowDkView ? GONE : VISIBLE);
        dkImage.setVisibility(justShowDkView ? GONE : VISIBLE);
        chartView.setIsShowDk(!justShowDkView);
    }

    //右轴的图片显示
    public void setImage(QuoteIndexVo quoteIndexVo) {
        // In dk-only mode the cover, the details view and hasPermission are left unchanged.
        if (justShowDkView) return;
        // With permission the cover is hidden, and details show only when an indicator tab is
        // active.
        if (quoteIndexVo != null && quoteIndexVo.hasPermission()) {
            dkImage.setVisibility(GONE);
            hasPermission = true;
            if (!TAB_LIANGZI.equals(getTabType())) {
                detailsView.setVisibility(VISIBLE);
            }
        } else {
            // Without permission, or with a null index, the cover shows the index's image. The
            // details view is hidden.
            dkImage.setVisibility(VISIBLE);
            hasPermission = false;
            loadCover(quoteIndexVo == null ? "" : quoteIndexVo.getImg_url());
            detailsView.setVisibility(GONE);
            // The exposure is tracked only when both the contract and the index are known.
            if (contractVo != null && quoteIndexVo != null) {
                String placeTital = "";
                // Picks the tracking content from selectedTabId; the comparisons match because
                // that field holds only the same literals.
                if (selectedTabId.equals("rb_liangziduokong")) {
                    placeTital = "极智多空运营位";
                } else if (selectedTabId == "rb_macd") {
                    placeTital = "MACD运营位";
                } else if (selectedTabId == "rb_kdj") {
                    placeTital = "KDJ运营位";
                } else if (selectedTabId == "rb_ene") {
                    placeTital = "ENE运营位";
                } else if (selectedTabId == "rb_rsi") {
                    placeTital = "RSI运营位";
                }
                EventTracker.create()
                        .event("AutoAppClick")
                        .page("行情详情页")
                        .module("运营位展示")
                        .content(placeTital)
                        .stockCode(contractVo.getCode())
                        .track();

            }

        }
    }

    private void loadCover(String url) {
        // The same icon serves as placeholder, error and fallback image, so the cover area is
        // never blank while loading.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_cover_signal)
                .error(R.mipmap.icon_cover_signal)
                .fallback(R.mipmap.icon_cover_signal);

        Glide.with(getContext())
                .load(url)
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // On a successful load the cover is sized to the chart's main area: the
                        // top margin equals the chart's top spacing, the height equals the main
                        // chart height, and the width keeps the image's aspect ratio.
                        int height = resource.getIntrinsicHeight();
                        int width = resource.getIntrinsicWidth();
                        Logger.debug(TAG, "图片的宽度:" + width + "图片的高度:" + height);
                        //动态控制图片的高度
                        ViewGroup.LayoutParams params;
                        if (dkImage.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) dkImage.getLayoutParams();
                            marginLayoutParams.topMargin = (int) chartView.getMainTopSpacing();
                            params = marginLayoutParams;
                        } else {
                            params = dkImage.getLayoutParams();
                        }
                        params.height = (int) chartView.getMainChartHeightWithOutTop();
                        // Multiplies before dividing to keep integer precision. Example: an
                        // intrinsic 300×600 image with a 400 px target height gives 400*300/600 =
                        // 200 px wide.
                        params.width = params.height * width / height;
                        dkImage.setLayoutParams(params);
                        // Returning false lets Glide still place the drawable into dkImage.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide show the error drawable from the options.
                        return false;
                    }
                })
                .into(dkImage);
    }

    public DKKLineSignalChartView getChartView() {
        return chartView;
    }


    public ImageView getImageView() {
        return dkImage;
    }

    /**
     * The listener is attached to the cover image; there is no default click handling.
     */
    public void setImageClickListener(OnClickListener onClickListener) {
        if (dkImage != null) {
            dkImage.setOnClickListener(onClickListener);
        }
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        tabClickListener = listener;
    }

    /**
     * 设置信号说明 的显示隐藏
     */
    public void setSignalExplainVisible(boolean signalExplainVisible) {
        this.signalExplainVisible = signalExplainVisible;
    }


    /**
     * type is the tab index passed in onClick, from 0 to 4.
     */
    public interface OnTabClickListener {
        void onClick(int type);
    }

    /**
     * Reflects the last setImage call made outside dk-only mode; false until then.
     */
    public boolean isPermitted() {
        return hasPermission;
    }

    public void setSignalText(List<BuyAndSellPointDetailsVo.PointDesc> point_list) {
        // Applies only when there are exactly two points: the first title goes to the long label
        // and the second to the short label. Any other size leaves the labels unchanged.
        if (point_list != null && point_list.size() == 2) {
            duoText.setText(point_list.get(0).getTitle());
            kongText.setText(point_list.get(1).getTitle());
        }
    }

    public void setExplainListener(OnClickListener listener) {
        if (this.explainView == null) return;
        explainView.setOnClickListener(listener);
    }

    /**
     * 设置chartView 的高度
     *
     * @param chartViewHeight 高度（pt）
     */
    public void setChartViewHeight(float chartViewHeight) {
        // Converts the AutoSize pt value to pixels for the current context before resizing the
        // chart container.
        if (chartContainer != null) {
            ViewGroup.LayoutParams layoutParams = chartContainer.getLayoutParams();
            layoutParams.height = AutoSizeUtils.pt2px(context, chartViewHeight);
            chartContainer.setLayoutParams(layoutParams);
        }
    }

    public boolean isJustShowDkView() {
        return justShowDkView;
    }


    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(getResources());
        } catch (Exception e) {
        }
        return super.generateLayoutParams(attrs);
    }


    /**
     * For each indicator with a positive count and a known contract, the badge is hidden if its
     * tab was viewed earlier the same day, and otherwise shown with the count. A count of zero or
     * less leaves that badge's visibility unchanged.
     */
    public void setSingNumData(StockSignNum sign) {

        if (sign != null) {
            long time = System.currentTimeMillis();
            if (sign.getMACD() > 0 && contractVo != null) {
                // The stored time defaults to 0 when the tab was never viewed, so the badge shows.
                // Example: MACD count 150 with no stored time gives a visible badge reading "99+".
                if (TimeUtils.isSameDay(time, SpManager.getLong("macd" + contractVo.getObj(), 0L))) {
                    macdLayout.setVisibility(GONE);
                } else {
                    macdLayout.setVisibility(VISIBLE);
                    // Counts above 99 are shown as "99+"; for example 42 shows "42".
                    if (sign.getMACD() > 99) {
                        macdNum.setText("99+");
                    } else {
                        macdNum.setText(String.valueOf(sign.getMACD()));
                    }
                }
            }
            if (sign.getKDJ() > 0 && contractVo != null) {
                if (TimeUtils.isSameDay(time, SpManager.getLong("kdj" + contractVo.getObj(), 0L))) {
                    kdjLayout.setVisibility(GONE);
                } else {
                    kdjLayout.setVisibility(VISIBLE);
                    if (sign.getKDJ() > 99) {
                        kdjNum.setText("99+");
                    } else {
                        kdjNum.setText(String.valueOf(sign.getKDJ()));
                    }
                }
            }
            if (sign.getENE() > 0 && contractVo != null) {
                if (TimeUtils.isSameDay(time, SpManager.getLong("ene" + contractVo.getObj(), 0L))) {
                    eneLayout.setVisibility(GONE);
                } else {
                    eneLayout.setVisibility(VISIBLE);
                    if (sign.getENE() > 99) {
                        eneNum.setText("99+");
                    } else {
                        eneNum.setText(String.valueOf(sign.getENE()));
                    }
                }
            }
            // Only the RSI check also requires getObj() to be non-null before the key is built.
            if (sign.getRSI() > 0 && contractVo != null && contractVo.getObj() != null) {
                if (TimeUtils.isSameDay(time, SpManager.getLong("rsi" + contractVo.getObj(), 0L))) {
                    rsiLayout.setVisibility(GONE);
                } else {
                    rsiLayout.setVisibility(VISIBLE);
                    if (sign.getRSI() > 99) {
                        rsiNum.setText("99+");
                    } else {
                        rsiNum.setText(String.valueOf(sign.getRSI()));
                    }
                }
            }
        }
    }

    public void setContractVo(ContractVo contractVo) {
        // Only stores the contract; badges and tracking pick it up on the next setSingNumData,
        // setImage or tab click.
        this.contractVo = contractVo;
    }
}
