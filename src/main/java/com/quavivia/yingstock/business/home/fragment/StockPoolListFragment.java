/*
 * Shows the stocks in one pool as a list with live prices, and locks or unlocks that list
 * according to the plate's pay type. initData reads the plate bean from the fragment arguments,
 * decides whether rows can be clicked and whether the unlock bar shows, and gives the presenter
 * the plate code as a single "INSTPOOL" contract. initListener then starts an 800 ms re-sort timer
 * and asks the presenter for the plate's stocks. When updateSectorPool receives the pool members,
 * it builds StockVo rows, fills the adapter and switches the presenter to quotes for those rows.
 * After that, updateDyna and status event 15 only redraw or annotate rows the adapter already
 * holds.
 */
package com.quavivia.yingstock.business.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.collect.Lists;
import com.alrevel.quote2.data.Quote;
import com.alrevel.quote2.model.ContractVo;
import com.alrevel.quote2.utils.Parse;
import com.alrevel.share.SocialLoginProvider;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.StatusConstants;
import com.quavivia.yingstock.business.quote.presenter.LiveRoomPresenter;
import com.quavivia.yingstock.business.customer.share.WxMiniProgramShare;
import com.quavivia.yingstock.business.home.vo.StockVo;
import com.quavivia.yingstock.business.master.vo.MasterListVo;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.common.utils.SortUtils;
import com.quavivia.yingstock.xigua.component.PrivacyTipsComponent;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.quavivia.yingstock.xigua.tracking.LegacyEventBuilder;
import com.libs.core.business.analytics.EventReporter;
import com.libs.core.common.viewholder.CommonViewHolder;
import com.libs.core.common.listadapter.BaseListAdapter;
import com.libs.core.common.base.BaseFragment;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.utils.ColorUtils;
import com.libs.core.common.utils.ListUtils;
import com.libs.core.common.utils.TimeUtils;
import com.lib.mvvm.util.Logger;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import quote.Customsector;
import quote.DynaOuterClass;

public class StockPoolListFragment extends BaseFragment<LiveRoomPresenter> implements StatusConstants.StatusEventListener {

    @BindView(R.id.list_view)
    ListView mListView;
    @BindView(R.id.layout_bar)
    ViewGroup mLayoutBar;
    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.text_join)
    TextView mTextJoin;
    @BindView(R.id.ll_jiesuo_container)
    LinearLayout ll_jiesuo_container;
    @BindView(R.id.cp_privacy_two)
    PrivacyTipsComponent cp_privacy_two;

    private StockPoolAdapter adapter;
    /**
     * Pool members in sorted order. The same list becomes the presenter's contracts and is passed
     * to the contract list screen on click. It is null until updateSectorPool runs.
     */
    private List<StockVo> poolStocks;
    private MasterListVo.PlateStockListBean plateStockBean;
    /**
     * Maps each stock's obj key to its position in the pool as received, before sorting.
     * updateDyna only checks the keys, to decide whether a quote belongs to this list.
     */
    private Map<String, Integer> stockIndexMap = new HashMap<>();
    /**
     * Last list delivered by status event 15. It is kept so mergeReasons can apply its reasons
     * again when updateAdapter installs a new list.
     */
    private List<StockVo> updatedStocks;

    /**
     * False while the pool is locked. Rows then do not open the stock screen, and the adapter
     * shows at most one row.
     */
    private boolean stockClickable = true;
    /**
     * False only for pay types other than "0" and "5". A tap on the bar then shows the no-access
     * tips instead of the share or login flow.
     */
    private boolean hasAccess = true;

    @Override
    protected void initView() {
        presenter = new LiveRoomPresenter(activity);
        // Starts in pool mode, with quotes off and pool membership on. updateSectorPool later
        // reverses both settings.
        presenter.setEnabled(true).setDynaEnabled(false).setInstPoolEnabled(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stock_pool_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if(getArguments() != null) {
            plateStockBean = (MasterListVo.PlateStockListBean) getArguments().getSerializable("bean_vo");
            if(plateStockBean != null) {
                Logger.debug(this, "mPlateStockListBean=" + plateStockBean.getPlate_stock_id());

                // Appending the plate id gives fragments for different plates different presenter
                // tags.
                tag += plateStockBean.getPlate_stock_id();
                presenter.setTag(tag);
            }
        }

        if(plateStockBean != null) {

            // Three cases follow. "0" keeps both flags true and hides the bar. "5" locks rows only
            // while open_status is 0 and keeps hasAccess true. Any other type locks rows and also
            // clears hasAccess.
            if("0".equals(plateStockBean.getPay_type())) {//不需要解锁
                ll_jiesuo_container.setVisibility(View.GONE);
            } else {//需要解锁

                if("5".equals(plateStockBean.getPay_type())) {
                    if(plateStockBean.getOpen_status() == 0) {//未开通
                        stockClickable = false;
                        // Only this branch turns literal backslash-n sequences in the share text
                        // into line breaks.
                        mTextTitle.setText(plateStockBean.getShare_text().replace("\\n", "\n"));
                        mTextJoin.setText(plateStockBean.getShare_button_text());
                        ll_jiesuo_container.setVisibility(View.VISIBLE);
                    } else {
                        ll_jiesuo_container.setVisibility(View.GONE);
                    }
                } else {
                    stockClickable = false;
                    hasAccess = false;
                    mTextTitle.setText(plateStockBean.getShare_text());
                    mTextJoin.setText(plateStockBean.getShare_button_text());
                    ll_jiesuo_container.setVisibility(View.VISIBLE);
                }
            }

            // Until the members are known, the presenter watches only the plate code itself, as an
            // "INSTPOOL" contract.
            presenter.setContracts(Lists.newArrayList(new ContractVo(plateStockBean.getCode(), "INSTPOOL")));

        }


        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);

                if(stockClickable) {//已开通才允许进入个股页面
                    StockVo stockVo = (StockVo) parent.getItemAtPosition(position);

                    // The whole pool is passed along with the tapped stock. addAll compiles
                    // because StockVo is a ContractVo.
                    List<ContractVo> contracts = new ArrayList<>();
                    if(!ListUtils.isEmpty(poolStocks)) {
                        contracts.addAll(poolStocks);
                    }
                    AppNavigator.openContractList(activity, stockVo, contracts);
                    EventReporter.onEvent("bigshot_stock", stockVo.getTitle() + "-" + stockVo.getMarket() + stockVo.getCode());

                    if (stockVo != null) {
                        LegacyEventBuilder.create()
                                .setEventName("b_kol_personal_stock")
                                .setContent(stockVo.getTitle())
                                .send();
                    }
                }
                NBSActionInstrumentation.onItemClickExit();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

        cp_privacy_two.setPrivacyTips(PrivacyTipsComponent.tradingDisclaimer);
    }

    @Override
    protected void initListener() {
        // The timer runs whether or not rows exist yet; refreshList skips an empty or missing
        // list.
        startRefreshTimer();

        if(plateStockBean != null) {
            // Depends on plateStockBean, which initData sets. With no bean, no load is requested
            // and the list stays empty.
            presenter.loadStocksByPlateId(plateStockBean.getPlate_stock_id() + "");
        }
    }

    private void shareToWeixin(String mini_program_id, String business_burying_point) {
        // An empty mini program id ends the call with no dialog and no toast.
        if(TextUtils.isEmpty(mini_program_id)) {
            return;
        }
        SocialLoginProvider provider = new SocialLoginProvider(activity);
        if (provider.isInstall(SHARE_MEDIA.WEIXIN)) {
            WxMiniProgramShare.showDialog(activity, mini_program_id, business_burying_point);
        } else {
            showToast("您的设备未安装微信");
        }
    }

    private static void consumeFlag(boolean isLogin) {

    }


    @OnClick({R.id.layout_bar})
    void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.layout_bar:
                if (plateStockBean != null) {
                    EventTracker.create()
                            .setEventName("NativeAppClick")
                            .setElementContent("开股池权限")
                            .setPageName("大咖个人页")
                            .putProperty("author_ID", plateStockBean.getMaster_id() + "")
                            .setTitle(plateStockBean.getName())
                            .track();
                    // When hasAccess is true, a logged-in user gets the share dialog and anyone
                    // else gets the login screen. The "get_king_stock" event is reported either
                    // way.
                    if(hasAccess) {
                        if(UserManager.getInstance().isLogin()) {
                            shareToWeixin(plateStockBean.getMini_program_id(), plateStockBean.getBusiness_burying_point());
                        } else {
                            AppNavigator.login(activity, aBoolean -> consumeFlag(aBoolean));
                        }
                        EventReporter.onEventWithParams("get_king_stock", "股池-小程序", "小程序", plateStockBean.getMini_program_id());
                    } else {
                        // Pool types without access show the plate's own no-access message
                        // instead.
                        showToast(plateStockBean.getNo_access_tips());
                    }
                    EventReporter.onEvent("bigshot_get_permission", plateStockBean.getShare_button_text() + plateStockBean.getName());
                    LegacyEventBuilder.create()
                            .setEventName("b_kol_personal_stock")
                            .setContent("解锁股池权限")
                            .send();

                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    private void startRefreshTimer() {
        // Ticks every 800 ms, with the first tick after 800 ms. Observable.interval emits on a
        // background scheduler by default, so observeOn moves the sort and the redraw onto the
        // main thread, where the adapter may be touched.
        Observable.interval(800, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        refreshList(aLong);
                    }

                    private void refreshList(Long aLong) throws Exception {
                        if (adapter != null && !ListUtils.isEmpty(adapter.getDataList())) {
                            // Sorts the adapter's list in place on each tick, then redraws.
                            // bindItem reads the latest cached quote for each row.
                            SortUtils.sort(adapter.getDataList());//获取排序结果
                            adapter.notifyDataSetChanged();
                        }
                    }

                });
    }


    @Override
    public void onStatusEvent(int event, Object... args) {
        switch (event) {
            // Only event 15 is handled. args[0] must be a List<StockVo>; a null or empty args
            // array is ignored.
            case 15:
                if (args == null || args.length <= 0) {
                    break;
                }
                updatedStocks = (List<StockVo>) args[0];
                // Redraws only when at least one reason was actually copied.
                if (adapter != null && mergeReasons()) {
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * For each adapter row, scans updatedStocks for an equal StockVo with a non-empty reason and
     * copies that reason onto the row. A later match overwrites an earlier one. Returns true if
     * any copy happened, and false when the adapter, its list or updatedStocks is null. The cost
     * is rows × updates comparisons; for example, 20 × 20 gives 400 equals calls.
     */
    private boolean mergeReasons() {
        boolean updated = false;
        if (adapter != null) {
            if (updatedStocks != null && adapter.getDataList() != null) {
                for (int i = 0; i < adapter.getDataList().size(); i++) {
                    for (int j = 0; j < updatedStocks.size(); j++) {
                        if (((StockVo) adapter.getDataList().get(i)).equals(updatedStocks.get(j))//比对代码标的
                                && !TextUtils.isEmpty(updatedStocks.get(j).getReason())) {//确保非空
                            ((StockVo) adapter.getDataList().get(i)).setReason(updatedStocks.get(j).getReason());
                            updated = true;
                        }
                    }
                }
            }
        }
        return updated;
    }

    @Override
    public void updateDyna(String obj, DynaOuterClass.Dyna dyna) {
        // Quotes for codes outside this pool cause no redraw. The dyna argument is not stored,
        // because bindItem reads prices from the quote cache.
        if (stockIndexMap.containsKey(obj)) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void updateSectorPool(String stockSectorId, List<Customsector.SectorPoolMem> sectorPoolMems) {
        // Each call rebuilds the pool and the index map from scratch, so members that leave the
        // pool drop out of the list.
        poolStocks = Lists.newArrayList();
        stockIndexMap.clear();
        for (int i = 0; i < sectorPoolMems.size(); i++) {
            Customsector.SectorPoolMem item = sectorPoolMems.get(i);
            StockVo stockVo = new StockVo(item.getInstruId(), item.getExchangeId());
            // enterTime is in seconds. Multiplying by 1000L gives milliseconds in long arithmetic;
            // for example, 1,700,000,000 s becomes 1,700,000,000,000 ms, which is beyond int
            // range.
            stockVo.setDate(TimeUtils.format("yyyy/MM/dd", item.getEnterTime() * 1000L));
            stockVo.setEnterPrice(item.getEnterPrice());
            stockVo.setPreClose(item.getPreClose());
            stockVo.setTitle(item.getInstName());
            poolStocks.add(stockVo);
            stockIndexMap.put(stockVo.getObj(), i);//按股池里面顺序排个序,之后更新需要用到
        }
        Logger.info(tag, "列表大小: " + poolStocks.size());
        SortUtils.sort(poolStocks);
        updateAdapter(poolStocks);
        // Pool membership is switched off and quotes on, and the members become the presenter's
        // contracts, before subOn is called.
        presenter.setEnabled(true).setInstPoolEnabled(false).setDynaEnabled(true);
        presenter.setContracts(poolStocks);
        subOn();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Reports the display event under the same conditions in which initData shows the
            // unlock bar: any pay type other than "0", and for "5" only while open_status is 0.
            if(plateStockBean != null && !"0".equals(plateStockBean.getPay_type())) {
                if("5".equals(plateStockBean.getPay_type())) {
                    if(plateStockBean.getOpen_status() == 0) {
                        EventTracker.create()
                                .setEventName("AutoAppClick")
                                .setElementContent("展示股池按钮")
                                .setPageName("大咖个人页")
                                .putProperty("author_ID", plateStockBean.getMaster_id() + "")
                                .track();
                    }
                } else {
                    EventTracker.create()
                            .setEventName("AutoAppClick")
                            .setElementContent("展示股池按钮")
                            .setPageName("大咖个人页")
                            .putProperty("author_ID", plateStockBean.getMaster_id() + "")
                            .track();
                }
            }
        }
    }

    /**
     * The first call creates the adapter and attaches it to the list; later calls swap its data.
     * Both paths set the row limit from stockClickable and apply stored reasons again before the
     * list draws.
     */
    private void updateAdapter(List<StockVo> stocks) {
        if (adapter == null) {
            adapter = new StockPoolAdapter(activity, R.layout.item_stock_pool_list, stocks);
            adapter.setCollapsed(stockClickable);
            mergeReasons();
            mListView.setAdapter(adapter);
        } else {
            adapter.setDataList(stocks);
            adapter.setCollapsed(stockClickable);
            mergeReasons();
            adapter.notifyDataSetChanged();
        }
    }

    class StockPoolAdapter extends BaseListAdapter {
        /**
         * True shows every row. False caps the count at one, which updateAdapter uses for locked
         * pools.
         */
        private boolean collapsed;

        StockPoolAdapter(Context context, int layoutRes, List<StockVo> datas) {
            super(context, layoutRes, datas);
        }

        public void setCollapsed(boolean collapsed) {
            this.collapsed = collapsed;
        }

        @Override
        public int getCount() {
            // Example: with 12 stocks and collapsed false, the list shows 1 row. A null or empty
            // list gives 0 rows. With collapsed true, the base count is used.
            return collapsed ? super.getCount() : Math.min(1, ListUtils.isEmpty(mDataList) ? 0 : mDataList.size());
        }

        @Override
        public void convert(CommonViewHolder holder, int position, Object item) {
            bindItem(holder, position, (StockVo) item);
        }

        /**
         * Fills one row: name, market plus code, entry date and an optional reason. It also shows
         * the last price, coloured by its change from the previous close, and the gain since entry
         * as a percentage on an up, down or neutral background.
         */
        public void bindItem(CommonViewHolder holder, int position, StockVo stockVo) {
            holder.setText(R.id.text_title, stockVo.getTitle());
            holder.setText(R.id.text_code, stockVo.getMarket() + stockVo.getCode());
            holder.setText(R.id.buy_time, stockVo.getDate());

            if (TextUtils.isEmpty(stockVo.getReason())) {
                holder.findView(R.id.text_result).setVisibility(View.GONE);
            } else {
                holder.setText(R.id.text_result, stockVo.getReason());
                holder.findView(R.id.text_result).setVisibility(View.VISIBLE);
            }

            AppCompatTextView zdf = (AppCompatTextView) holder.findView(R.id.zdf_val);
            TextView price = (TextView) holder.findView(R.id.buy_price);
            // These defaults stay in place when there is no cached quote for the stock. They are
            // "--" for both texts, the neutral background and the colour for zero change. If a
            // quote exists but the entry price is not positive, the percent and background keep
            // these defaults.
            int resId = R.drawable.stock_pool_zdf_normal_bg;
            int color = ColorUtils.getColor(0.0);
            String percent = "--";
            String lastPrice = "--";

            DynaOuterClass.Dyna dyna = Quote.getDynaCache(Quote.getCodeMarket(stockVo.getCode(), stockVo.getMarket()));
            if (dyna != null) {
                lastPrice = "" + Parse.getInstance().parse2String(dyna.getLastPrice());

                // The price colour follows the move against the previous close, not against the
                // entry price.
                double fluctuates1 = Parse.getInstance().parseDouble(dyna.getLastPrice() - stockVo.getPreClose(), "#.##");
                color = ColorUtils.getColor(fluctuates1);

                if (stockVo.getEnterPrice() > 0) {
                    double fluctuates2 = Parse.getInstance().parseDouble(dyna.getLastPrice() - stockVo.getEnterPrice(), "#.##");
                    // Example: entry 10.00 and last 11.50 give a difference of 1.5 and a swing of
                    // 1.5 / 10 × 100 = 15.0. An entry price of 0 is excluded above, so this never
                    // divides by zero.
                    double swing = fluctuates2 / stockVo.getEnterPrice() * 100;
                    // Stores the swing on the row item each time the row is drawn.
                    stockVo.setZdf(swing);
                    percent = Parse.getInstance().parse2StringWithPercent(swing, 2, true);
                    // A difference of exactly 0 keeps the neutral background.
                    if (fluctuates2 > 0) {
                        resId = R.drawable.stock_pool_zdf_up_bg;
                    } else if (fluctuates2 < 0) {
                        resId = R.drawable.stock_pool_zdf_down_bg;
                    }
                }
            }

            zdf.setText(percent);
            zdf.setBackgroundResource(resId);
            price.setText(lastPrice);
            price.setTextColor(color);
        }

    }

}
