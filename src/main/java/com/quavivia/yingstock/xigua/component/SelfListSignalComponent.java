/*
 * Shows per-stock signal entries in two modes: when collapsed, a ViewFlipper cycles one rolling
 * message per entry; when expanded, a RecyclerView list is animated open under a title bar.
 * setData fills the adapter, the flipper and an index from swapped stock code to list position,
 * and on its first data it collapses the list. Taps on the title bar, expand area or backdrop
 * switch modes through toggleExpand, which also posts a QuoteEvent and tracks the action. Codes
 * arriving through ComponentListenerHolder go to refreshStock, which uses the index to rebind only
 * the quote fields of the matching row and the flipper title.
 */
package com.quavivia.yingstock.xigua.component;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alrevel.quote2.data.Quote;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.model.StaticCodeVo;
import com.alrevel.quote2.utils.FormatParser;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.vo.SelfListSignalInformationBean;
import com.quavivia.yingstock.common.utils.DebouncedClickListener;
import com.quavivia.yingstock.common.utils.ViewAnimations;
import com.quavivia.yingstock.xigua.config.CommonAdapterRefreshItemType;
import com.quavivia.yingstock.xigua.helper.ActivityLauncher;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.quavivia.yingstock.xigua.widget.MaxHeightRecycleView;
import com.libs.core.business.events.QuoteEvent;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.utils.ColorUtils;
import com.libs.core.common.utils.StringUtils;
import com.lib.mvvm.util.Logger;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.utils.AutoSizeUtils;

import quote.DynaOuterClass;

public class SelfListSignalComponent extends FrameLayout implements
        View.OnLayoutChangeListener {


    private Context hostContext;
    //自选标的异动 flipper 滚动消息bar
    private ViewFlipper informationFlipper;
    //异动展开的标题bar
    private TextView titleView, dateView;
    private Group titleGroup;
    //自选异动列表
    private MaxHeightRecycleView signalList;
    //展开/收起 小箭头
    private ImageView expandIcon;
    //自选异动列表显示区域
    private View listContainer;
    //自选异动 展开 标题
    private View expandContainer;
    //上面半透明背景层
    private View backgroundView;
    //标题栏与前景遮罩
    private View titleBar, foregroundView;

    /**
     * Rows bind through bindItem for quote fields and convertItem for the three hint lines; a
     * STOCK payload limits a rebind to bindItem.
     */
    private BaseQuickAdapter<SelfListSignalInformationBean.SignalInformation, BaseViewHolder> signalAdapter;

    //防抖点击
    private DebouncedClickListener clickListener;


    //列表展开或者收起的动画
    ValueAnimator expandAnimator;

    //listContainer 是否展开状态
    private boolean expanded = true;
    //列表原始高度。   第一次 测量
    private int listHeight = 0;
    //第一次展示
    private boolean firstLoad = true;
    //监听是否已在 detach 时移除
    private boolean listenersRemoved = false;

    public SelfListSignalComponent(Context context) {
        super(context);
        init(context);
    }

    public SelfListSignalComponent(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SelfListSignalComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SelfListSignalComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.hostContext = context;
        LayoutInflater.from(context).inflate(R.layout.component_self_list_signal, this);

        // Order matters: listeners and the list need the views found first, and resetViews sets
        // the idle state before any data arrives.
        findViews();
        bindListeners();
        setupList();
        resetViews();
        // Each code passed in goes to refreshStock, which expects the swapped form used as keys in
        // stockIndexMap.
        ComponentListenerHolder.getInstance().addListener((code) -> onStockChanged(code));
    }

    private void onStockChanged(String stockCode) {
        refreshStock(stockCode);
    }

    private void resetViews() {
        // Flipper shown and title hidden, and the expand area is not clickable until setData has
        // data to show.
        informationFlipper.setVisibility(View.VISIBLE);
        titleGroup.setVisibility(View.GONE);
        expandContainer.setClickable(false);
    }

    public void setData(SelfListSignalInformationBean signalInformation) {
        try {
            // A null bean, a null list or an empty list all hide the whole component and clear
            // both the flipper and the adapter.
            if (signalInformation == null
                    || signalInformation.getData() == null
                    || signalInformation.getData().size() == 0) {
                informationFlipper.removeAllViews();
                signalAdapter.setNewData(null);
                setVisibility(GONE);
                return;
            }

            // Rebuilt on each call so indices match the new list.
            stockIndexMap.clear();
            for (int i = 0; i < signalInformation.getData().size(); i++) {
                SelfListSignalInformationBean.SignalInformation signal = signalInformation.getData().get(i);
                if (!StringUtils.isEmpty(signal.getStockCode())) {
                    // Codes with exactly two dot-separated parts are indexed under the parts
                    // swapped, e.g. "123.XY" becomes key "XY.123" for position i; other codes get
                    // no entry and are never refreshed.
                    String[] split = signal.getStockCode().split("\\.");
                    if (split.length == 2) {
                        stockIndexMap.put(split[1] + "." + split[0], i);
                    }
                }
            }

            setVisibility(VISIBLE);

            // Adapter positions equal the list indices stored above, since no header is added and
            // the footer comes after all rows.
            signalAdapter.setNewData(signalInformation.getData());

            // Adds one flipper child per entry in list order, so flipper child i matches row i as
            // well.
            fillFlipper(signalInformation.getData());


            // expanded starts true, so this first toggle collapses the list with isFirst set,
            // which skips tracking; later data keeps the current mode.
            if (firstLoad) {
                firstLoad = false;
                toggleExpand(true);
            }


            dateView.setText(signalInformation.getRecentlyTradeDate());
            expandContainer.setClickable(true);


        } catch (Exception e) {
            // Any exception while binding hides the component instead of leaving partial data on
            // screen.
            setVisibility(GONE);

        }


    }

    private void toggleExpand(boolean isFirst) {
        try {
            // The collapse branch hides the backdrop, turns the arrow from 0 to 180 degrees and
            // collapses the container; the expand branch reverses each step and grows the
            // container to listHeight.
            if (expanded) {
                expanded = false;
                backgroundView.setVisibility(View.GONE);//上方半透明背景
                RxBus.getDefault().post(new QuoteEvent(20483));
                ViewAnimations.rotate(expandIcon, 0f, 180f);
                ViewAnimations.collapse(listContainer);
                if (!isFirst) {
                    EventTracker.create()
                            .event("NativeAppClick")
                            .page("自选页面")
                            .action("收起")
                            .module("自选情报")
                            .track();
                }
            } else {
                expanded = true;
                RxBus.getDefault().post(new QuoteEvent(20484));
                backgroundView.setVisibility(View.VISIBLE);
                ViewAnimations.rotate(expandIcon, 180f, 0f);
                expandList();
                if (!isFirst) {
                    EventTracker.create()
                            .event("NativeAppClick")
                            .page("自选页面")
                            .action("展开")
                            .module("自选情报")
                            .track();
                }
            }

            // Called with the new state: expanded hides the flipper and shows the title, while
            // collapsed shows the flipper and starts it flipping.
            updateFlipper(expanded);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reuses one animator: later calls cancel any run and retarget it to the current listHeight,
     * which onLayoutChange keeps up to date.
     */
    private synchronized void expandList() {
        if (listContainer == null) return;
        // Made visible before animating so the height changes are shown.
        listContainer.setVisibility(VISIBLE);

        if (expandAnimator != null) {
            expandAnimator.cancel();
            expandAnimator.setIntValues(listHeight);
        } else {
            // The first run animates 0 to listHeight over 300 ms; listHeight is 0 until the list
            // has been laid out, and onLayoutChange runs the expansion again once the real height
            // is known.
            expandAnimator = ValueAnimator.ofInt(0, listHeight);
            expandAnimator.addUpdateListener(this::onHeightAnimate);
            expandAnimator.setDuration(300);
            expandAnimator.setRepeatCount(0);
            expandAnimator.setInterpolator(new AccelerateInterpolator());
        }
        expandAnimator.start();
    }


    /**
     * Each frame writes the animated value into listContainer's layout height, so the container
     * grows while the list keeps its own height; e.g. listHeight 600 moves the container from 0 to
     * 600 px.
     */
    private void onHeightAnimate(ValueAnimator va) {
        int value = (Integer) va.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = listContainer.getLayoutParams();
        layoutParams.height = value;
        listContainer.setLayoutParams(layoutParams);

        Logger.debug("animation_height", "value=" + value + "  ````rv_height=" + signalList.getHeight());
    }


    private void findViews() {
        informationFlipper = findViewById(R.id.vf_information);
        //自选异动内容展开 标题
        titleView = findViewById(com.alrevel.share.R.id.tv_title);
        //日期
        dateView = findViewById(R.id.tv_date);
        titleGroup = findViewById(R.id.g_title);
        signalList = findViewById(R.id.rv_self_list_signal);
        //展开/收起 小箭头
        expandIcon = findViewById(R.id.iv_expand_or_collapse);

        listContainer = findViewById(R.id.fl_list);
        expandContainer = findViewById(R.id.fl_expand_container);
        backgroundView = findViewById(R.id.v_bg);
        foregroundView = findViewById(R.id.v_fg);

        titleBar = findViewById(R.id.cl_title);

    }

    private void bindListeners() {

        // One instance is shared by the title bar, expand area and backdrop, so all three toggle
        // the same state.
        clickListener = new DebouncedClickListener(500) {
            @Override
            public void onDebouncedClick(View v) {
                toggleExpand(false);
            }
        };

        titleBar.setOnClickListener(clickListener);
        expandContainer.setOnClickListener(clickListener);
        // Height changes of the list feed listHeight through onLayoutChange.
        signalList.addOnLayoutChangeListener(this);
        backgroundView.setOnClickListener(clickListener);

        // These listeners only report the click to the analytics helper; setting a listener also
        // makes the view clickable, so taps on it are handled here rather than by views behind it.
        findViewById(R.id.cl_dialog_content).setOnClickListener(view -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);;
        });

        findViewById(R.id.v_fg).setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });



    }

    //key:code  value：在集合中的index
    private Map<String, Integer> stockIndexMap = new HashMap<>();

    /**
     * stockCode must be in the swapped form used as keys; codes not in the map are ignored.
     */
    public void refreshStock(String stockCode) {
        if (signalAdapter == null) return;
        int index = -1;
        if (stockIndexMap.size() > 0 && stockIndexMap.containsKey(stockCode)) {
            try {
                index = stockIndexMap.get(stockCode);
                // The STOCK payload takes the partial path in onBindViewHolder, which rebinds only
                // name, price and change.
                signalAdapter.notifyItemChanged(index, CommonAdapterRefreshItemType.STOCK);

                ViewFlipper flipper = informationFlipper;
                // Flipper child at the same index, relying on fillFlipper adding children in list
                // order; any exception here, such as a missing cache entry, is printed and leaves
                // the flipper text as it was.
                View view = flipper.getChildAt(index);
                TextView stockTitle = view.findViewById(R.id.tv_stock);
                StaticCodeVo vo = findStaticCode(signalAdapter.getItem(index));
                stockTitle.setText(vo.getInstrumentName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    @Nullable
    private StaticCodeVo findStaticCode(SelfListSignalInformationBean.SignalInformation signalInformation) {
        // Returns null for an empty code or one without exactly two parts; otherwise it looks up
        // the static cache under the swapped code.
        String code = signalInformation.getStockCode();

        if (StringUtils.isEmpty(code)) {
            return null;
        }

        String[] split = code.split("\\.");
        if (split.length != 2) return null;

        return Quote.getStaticCache(split[1] + "." + split[0]);

    }

    @Nullable
    private DynaOuterClass.Dyna findDyna(SelfListSignalInformationBean.SignalInformation signalInformation) {
        // Same lookup rules as findStaticCode, run against the dynamic quote cache.
        String code = signalInformation.getStockCode();

        if (StringUtils.isEmpty(code)) {
            return null;
        }

        String[] split = code.split("\\.");
        if (split.length != 2) return null;
        return Quote.getDynaCache(split[1] + "." + split[0]);

    }

    private void bindItem(SelfListSignalInformationBean.SignalInformation item, BaseViewHolder helper) {
        // Clearing first keeps a recycled holder from showing another stock's values when the
        // lookups below return early.
        helper.setText(R.id.tv_stock_title, "").setText(R.id.tv_zde, "").setText(R.id.tv_zdf, "");
        String code = item.getStockCode();

        if (StringUtils.isEmpty(code)) {
            return;
        }

        String[] split = code.split("\\.");
        if (split.length != 2) return;

        StaticCodeVo staticCodeVo = Quote.getStaticCache(split[1] + "." + split[0]);
        DynaOuterClass.Dyna dyna = Quote.getDynaCache(split[1] + "." + split[0]);
        // Quote fields are bound only when both caches hold the code; otherwise they stay empty.
        if (staticCodeVo == null || dyna == null) return;
        // Change ratio from the previous close, e.g. last 10.5 and preClose 10 give 0.05, passed
        // as 5.0 to the percent formatter with 2 decimals; a preClose of 0 gives an infinite or
        // NaN double rather than an exception.
        double rate = (dyna.getLastPrice() - staticCodeVo.getPreClosePrice()) / staticCodeVo.getPreClosePrice();

        // The same rate colour is applied to both the price and the change text.
        int color = ColorUtils.getRateColor(rate);
        helper.setText(R.id.tv_stock_title, staticCodeVo.getInstrumentName())
                .setText(R.id.tv_zde, FormatParser.round2String(dyna.getLastPrice(), 2))
                .setText(R.id.tv_zdf, FormatParser.parse2StringWithPercent(rate * 100, 2, true));

        helper.setTextColor(R.id.tv_zdf, color)
                .setTextColor(R.id.tv_zde, color);


    }

    /**
     * @param content 文字后面拼接红色的 点击查看
     */
    private SpannableStringBuilder buildClickHint(String content) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
        // start is the original text length, so only the appended hint gets the red span; e.g. a
        // 10-char content colours chars 10 to 16.
        int start = spannableStringBuilder.length();
        String subscript = "点击查看>>";
        spannableStringBuilder.append(subscript);

        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#E03C34"));//拼接部分设置为红色
        spannableStringBuilder.setSpan(redSpan, start, spannableStringBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return spannableStringBuilder;

    }

    private void setupList() {
        signalList.setLayoutManager(new LinearLayoutManager(hostContext));


        (signalAdapter = new BaseQuickAdapter<SelfListSignalInformationBean.SignalInformation, BaseViewHolder>(R.layout.item_rv_self_list_signal) {
            @Override
            protected void convert(BaseViewHolder helper, SelfListSignalInformationBean.SignalInformation item) {
                convertItem(helper, item);
            }

            protected void convertItem(BaseViewHolder helper, SelfListSignalInformationBean.SignalInformation item) {
                bindItem(item, helper);
                // Each of the three hint rows is shown only when its source field has content; the
                // stock-signal row uses only the first element of its list.
                if (!StringUtils.isEmpty(item.getTechnicalSingals())) {
                    helper.setText(R.id.tv_jsxh, buildClickHint(item.getTechnicalSingals()));
                    helper.setGone(R.id.g_jsxh, false);
                } else {
                    helper.setGone(R.id.g_jsxh, true);
                }

                if (item.getSingelStock() != null
                        && item.getSingelStock().size() != 0) {
                    helper.setText(R.id.tv_ggyd, buildClickHint(item.getSingelStock().get(0)));
                    helper.setGone(R.id.g_ggyd, false);
                } else {
                    helper.setGone(R.id.g_ggyd, true);
                }

                if (StringUtils.isEmpty(item.getBullAndBear())) {
                    helper.setGone(R.id.g_dkqs, true);
                } else {
                    helper.setText(R.id.tv_dkqs, buildClickHint(item.getBullAndBear()));
                    helper.setGone(R.id.g_dkqs, false);
                }


                // Registers the three hint views as child-click targets so onItemChildClick
                // receives taps on them.
                addChildClickViewIds(R.id.tv_jsxh, R.id.tv_ggyd, R.id.tv_dkqs); bindViewClickListener(helper, helper.getItemViewType());

            }

            @Override
            public void onBindViewHolder(BaseViewHolder viewHolder, int position, List payloads) {
                // A non-empty payload list means a partial refresh from refreshStock; only STOCK
                // payloads, compared by identity, are handled, and the hint rows keep what they
                // were last bound with.
                if (!payloads.isEmpty()) {
                    // 局部刷新：只更新行情数据
                    AutoSize.autoConvertDensityOfGlobal((Activity) mContext);

                    for (Object object : payloads) {
                        if (object == CommonAdapterRefreshItemType.STOCK) {
                            SelfListSignalInformationBean.SignalInformation item = getItem(position);
                            bindItem(item, viewHolder);

                        }
                    }


                } else {
                    // 没有 payload 时走完整绑定
                    super.onBindViewHolder(viewHolder, position, payloads);
                }
            }


        }).setOnItemChildClickListener(this::onItemChildClick);

        // A blank white footer, 60 pt converted to px, added after all rows.
        View footer = new View(hostContext);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AutoSizeUtils.pt2px(hostContext, 60));
        footer.setBackgroundColor(ContextCompat.getColor(hostContext, R.color.white));
        footer.setLayoutParams(layoutParams);
        signalAdapter.addFooterView(footer);

        signalList.setAdapter(signalAdapter);
    }


    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        SelfListSignalInformationBean.SignalInformation item = (SelfListSignalInformationBean.SignalInformation) adapter.getItem(position);
        if (item == null || StringUtils.isEmpty(item.getStockCode())) return;

        String[] split = item.getStockCode().split("\\.");
        if (split.length != 2) return;
        // ContractVo gets the two code parts in swapped order, the same order the cache keys use.
        ContractVo contractVo = new ContractVo(split[1], split[0]);
        // An open list is collapsed first, and each navigation is posted 300 ms later, after that
        // collapse has started.
        if (expanded) {
            toggleExpand(false);
        }
        switch (view.getId()) {
            // tv_jsxh and tv_dkqs both open the quote detail screen and differ only in the int
            // passed, 100 versus 101; tv_ggyd opens the single-stock transaction detail.
            case R.id.tv_jsxh:
                postDelayed(() -> openChart(contractVo), 300);
                EventTracker.create()
                        .event("NativeAppClick")
                        .page("自选页面")
                        .action("前往行情详情页")
                        .module("自选情报")
                        .track();
                break;
            case R.id.tv_ggyd:
                postDelayed(() -> openStockDetail(contractVo), 300);
                EventTracker.create()
                        .event("NativeAppClick")
                        .page("自选页面")
                        .action("前往个股异动详情页")
                        .module("自选情报")
                        .track();
                break;
            case R.id.tv_dkqs:
                postDelayed(() -> openTrend(contractVo), 300);

                EventTracker.create()
                        .event("NativeAppClick")
                        .page("自选页面")
                        .action("前往行情详情页")
                        .module("自选情报")
                        .track();
                break;
            default:
                break;
        }
    }

    //行情详情页
    private void openChart(ContractVo contractVo) {
        // Launch failures are ignored silently here, while openStockDetail prints them.
        try {
            ActivityLauncher.launchQuoteDetailWithOperate(
                    hostContext,
                    contractVo,
                    100
            );
        } catch (Exception ignored) {
        }
    }

    //个股详情页
    private void openStockDetail(ContractVo contractVo) {
        try {
            ActivityLauncher.launchSingleStockTransactionDetail(hostContext, contractVo);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 打开行情详情页
     */
    private void openTrend(ContractVo contractVo) {
        try {
            ActivityLauncher.launchQuoteDetailWithOperate(
                    hostContext,
                    contractVo,
                    101
            );
        } catch (Exception ignored) {
        }
    }


    /**
     * 设置 flipper 是否显示
     */
    private void updateFlipper(boolean isExpand) {
        Logger.debug("isExpand_flipper", isExpand + "");
        // Flipping is stopped only if running and started only if not running, so repeated calls
        // do not restart the cycle.
        if (isExpand) {
            if (informationFlipper.isFlipping()) {
                informationFlipper.stopFlipping();
            }
            informationFlipper.setVisibility(GONE);
            titleGroup.setVisibility(VISIBLE);
        } else {
            informationFlipper.setVisibility(VISIBLE);
            titleGroup.setVisibility(GONE);

            if (!informationFlipper.isFlipping()) {
                informationFlipper.startFlipping();
            }
        }
    }

    /**
     * 填充自选异动轮播 flipper
     */
    private void fillFlipper(List<SelfListSignalInformationBean.SignalInformation> data) {
        try {
            // Old children are removed first so the child count matches the list size; a missing
            // static entry leaves that child's title empty while its message is still set, and any
            // exception stops filling at that point.
            informationFlipper.removeAllViews();
            if (data == null || data.size() == 0) return;
            for (SelfListSignalInformationBean.SignalInformation signal : data) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_flipper_self_signal, null);
                TextView tv_stock = view.findViewById(R.id.tv_stock);//标题
                TextView tv_content = view.findViewById(R.id.tv_content);//内容
                StaticCodeVo staticCodeVo = findStaticCode(signal);
                if (staticCodeVo != null) {
                    tv_stock.setText(staticCodeVo.getInstrumentName());
                }
                tv_content.setText(signal.getRollMsg());
                informationFlipper.addView(view);
            }

        } catch (Exception e) {
        }
    }

    /**
     * 设置是否显示控件上方的前景遮罩
     */
    public void setHide(boolean visible) {
        // The argument is the mask's visibility: true shows the foreground mask, false removes it
        // from layout.
        if (visible) {
            foregroundView.setVisibility(View.VISIBLE);
        } else {
            foregroundView.setVisibility(View.GONE);

        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (signalList == null) return;
        // Only a real height change updates listHeight; while expanded, the animation runs again
        // so the container follows the new height.
        if (listHeight != signalList.getHeight()) {
            Logger.debug("animation_height", "高度变了:" + signalList.getHeight() + expanded);
            listHeight = signalList.getHeight();
            if (expanded) {
                expandList();
            }
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers again only after a detach, since init already added both listeners for the
        // first attach.
        if (listenersRemoved) {
            listenersRemoved = false;
            if (null != signalList) signalList.addOnLayoutChangeListener(this);
            ComponentListenerHolder.getInstance().addListener((code) -> onStockChanged(code));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes both listeners; onAttachedToWindow adds them again.
        if (null != signalList) signalList.removeOnLayoutChangeListener(this);
        ComponentListenerHolder.getInstance().removeListener();
        listenersRemoved = true;
        super.onDetachedFromWindow();
    }

}
