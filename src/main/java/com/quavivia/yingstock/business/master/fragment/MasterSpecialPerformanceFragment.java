/*
 * Shows a pull-to-refresh list of masters under an image banner header and keeps each row's
 * stock-pool data current. On start and on every refresh, the presenter loads banners and page 1
 * of the list. Results return through onModeEvent: mode 1 carries banners and mode 2 carries the
 * list. A new list is flattened into one contract per distinct pool code, recorded in
 * plateStockMap and handed to the presenter. Sector-pool pushes then find their beans through that
 * map and redraw the adapter.
 */
package com.quavivia.yingstock.business.master.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.lifecycle.Lifecycle;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.common.collect.Lists;
import com.alrevel.quote2.model.ContractVo;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.ModeConstants.ModeListener;
import com.quavivia.yingstock.business.quote.presenter.MasterModePresenter;
import com.quavivia.yingstock.business.home.vo.HomePopVo;
import com.quavivia.yingstock.business.master.adapter.MasterListAdapter;
import com.quavivia.yingstock.business.master.vo.MasterBannerVo;
import com.quavivia.yingstock.business.master.vo.MasterListVo;
import com.quavivia.yingstock.business.quote.viewholder.HomePopManager;
import com.quavivia.yingstock.xigua.contract.ILauncher;
import com.quavivia.yingstock.xigua.helper.ActivityLauncher;
import com.lib.mvvm.util.Logger;
import com.libs.core.business.events.BaseEvent;
import com.libs.core.common.base.BaseRxActivity;
import com.libs.core.common.base.BaseRxFragment;
import com.libs.core.common.bus.RxBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import quote.Customsector;
import quote.DynaOuterClass;

/**
 * <pre>
 *      desc   : 大咖股池列表，顶部为 banner
 * </pre>
 */
public class MasterSpecialPerformanceFragment extends BaseRxFragment<MasterModePresenter> implements ModeListener, OnRefreshListener {

    /**
     * Lives in the list header inflated in initData rather than in a ButterKnife binding, so it
     * stays null until initData has run; onModeEvent reads it when banner results arrive.
     */
    private Banner banner;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.list_view)
    ListView mListView;

    private MasterListAdapter adapter;

    /**
     * Maps ContractVo.getObj() of each pool code to every PlateStockListBean carrying that code,
     * across all masters in the current list; showMasterList rebuilds it and updateSectorPool
     * reads it.
     */
    private Map<String, List<MasterListVo.PlateStockListBean>> plateStockMap=new HashMap<>();
    private HomePopManager viewHolder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_master_special_performance;
    }

    @Override
    protected void initView() {
        presenter = new MasterModePresenter(activity);
        // Dyna and stock-pool pushes are subscribed and static data is not, so only updateDyna
        // and updateSectorPool are expected to fire.
        presenter.setDynaEnabled(true).setStaticEnabled(false).setInstPoolEnabled(true);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(this);

        // The same pop type 6 is set again before each banner tap is handled.
        viewHolder = new HomePopManager((BaseRxActivity) getActivity(), 6, "首页banner");

        // Inflated without a parent and added as a ListView header, so the banner scrolls with the
        // rows.
        View headerView = LayoutInflater.from(activity).inflate(R.layout.view_master_banner, null);
        banner = headerView.findViewById(R.id.banner_view);

        mListView.addHeaderView(headerView);
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            // addHeaderView(View) registers the header with null data, so a tap on the banner
            // yields null here and the check skips it; only real rows open the master detail on
            // its stock-pool tab.
            MasterListVo listVo1 = (MasterListVo) parent.getItemAtPosition(position);
            if (listVo1 != null) {
                ActivityLauncher.launchMasterDetailWithTab(activity, listVo1.getId(), ILauncher.MasterDetailTabEnum.STOCKPOOL, "大咖股池列表");
            }
        });

        adapter = new MasterListAdapter(activity, R.layout.list_item_special_performance, new ArrayList<>());
        mListView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        subscribeEvents();
        presenter.loadBigShotShow();
        presenter.loadMasterList(1);
    }

    private void subscribeEvents() {
        // Events are observed on the main thread because onRefresh drives the presenter and the
        // views, and the subscription is tied to the ON_DESTROY lifecycle event.
        RxBus.getInstance().toObservable(BaseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new Consumer<BaseEvent>() {
                    @Override
                    public void accept(BaseEvent event) throws Exception {
                        int type = event.getType();
                        // Only these two event types reload the banner and list, exactly as a
                        // pull-to-refresh does; every other event is ignored.
                        if (type == 4097 || type == 4098) {
                            onRefresh(null);
                        }

                    }
                });
    }

    /**
     * Builds the image and title lists in the same order as banners, so the position handed to the
     * click listener indexes straight back into banners.
     */
    private void showBanners(final List<MasterBannerVo> banners) {
        List<String> bannerImages = Lists.newArrayList();
        List<String> bannerTitles = Lists.newArrayList();
        for (MasterBannerVo e : banners) {
            bannerImages.add(e.getImg_url());
            bannerTitles.add(e.getTitle());
        }

        banner.setBannerStyle(1);
        banner.setImages(bannerImages);
        banner.setBannerTitles(bannerTitles);
        banner.setBannerAnimation(Transformer.Default);
        banner.setDelayTime(3000);
        banner.isAutoPlay(true);
        banner.setIndicatorGravity(7);

        banner.setOnBannerListener(position -> {

            MasterBannerVo bannerVo = banners.get(position);

            // Copies the banner's target fields into a PopBean so the tap takes the same
            // HomePopManager path as a home pop; webchat_img_url becomes the pop image.
            HomePopVo.PopBean popBean = new HomePopVo.PopBean();
            popBean.setPage_type(bannerVo.getPage_type());
            popBean.setDirect_url(bannerVo.getJump_url());
            popBean.setWebchat_id(bannerVo.getWebchat_id());
            popBean.setImage(bannerVo.getWebchat_img_url());
            popBean.setMini_program_id(bannerVo.getMini_program_id());
            popBean.setExtra(bannerVo.getExtra());

            if (viewHolder != null) {
                viewHolder.setPopType(6);
                viewHolder.handlePopClick(popBean);
            }
        })
                .setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {

                // One placeholder serves while loading, on error and for a null path, and the
                // corners are rounded with a 10 px radius.
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.placeholder_home_banner)
                        .error(R.drawable.placeholder_home_banner)
                        .fallback(R.drawable.placeholder_home_banner)
                        .transform(new RoundedCorners(10));
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);

                Glide.with(context).load((String) path).apply(options).into(imageView);
            }
        }).start();

    }


    @Override
    public void onModeEvent(int mode, Object... objects) {
        // Both branches end the refresh animation, so the spinner stops at whichever result
        // arrives first.
        switch (mode) {
            case 1: {
                if (objects != null && objects.length > 0) {
                    List<MasterBannerVo> banners = (List<MasterBannerVo>) objects[0];
                    // A missing, null or empty banner list hides the banner instead of showing an
                    // empty carousel.
                    if (banners != null && !banners.isEmpty()) {
                        banner.setVisibility(View.VISIBLE);
                        showBanners(banners);
                    } else {
                        banner.setVisibility(View.GONE);
                    }
                } else {
                    banner.setVisibility(View.GONE);
                }
                mRefreshLayout.finishRefresh();
            }
            break;
            case 2:
                mRefreshLayout.finishRefresh();
                // objects[0] is read without a length check, so mode 2 has to arrive with the list
                // as its first argument.
                List<MasterListVo> masterList = (List<MasterListVo>) objects[0];
                // showMasterList runs before updateList so that plateStockMap and the presenter's
                // contracts match the rows about to be shown.
                showMasterList(masterList);
                adapter.updateList(masterList);
                break;
            default:
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.loadBigShotShow();
        presenter.loadMasterList(1);
    }

    private void showMasterList(List<MasterListVo> list) {
        List<ContractVo> codeList = Lists.newArrayList();

        // Cleared first so that codes which have left the list no longer receive pushes.
        plateStockMap.clear();

        for (int i = 0; i < list.size(); i++) {

            MasterListVo masterListVo = list.get(i);

            List<MasterListVo.PlateStockListBean> plateStockList = masterListVo.getPlate_stock_list();
            if (plateStockList != null) {
                for (int j = 0; j < plateStockList.size(); j++) {

                    // Each pool code becomes a contract with "INSTPOOL" as its market, and its
                    // getObj() value is the key under which updateSectorPool later looks up its
                    // obj argument.
                    ContractVo contractVo = new ContractVo(plateStockList.get(j).getCode(), "INSTPOOL");

                    // A code seen for the first time adds one contract, and repeats only append
                    // their bean. For example, if two masters both list pool code X, codeList gets
                    // one contract and X maps to both beans.
                    if (!plateStockMap.containsKey(contractVo.getObj())) {
                        plateStockMap.put(contractVo.getObj(), Lists.newArrayList(plateStockList.get(j)));
                        codeList.add(contractVo);
                    } else {
                        plateStockMap.get(contractVo.getObj()).add(plateStockList.get(j));
                    }
                }
            }

        }

        presenter.setContracts(codeList);
        subOn();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 255 with RESULT_OK (-1) is handled, and it only logs.
        if (requestCode == 255 && resultCode == -1) {
            Logger.info(tag, "跳转");
        }
    }

    @Override
    public void updateDyna(String obj, DynaOuterClass.Dyna dyna) {
        // Any dyna push just redraws the rows; the adapter is null until initData creates it.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateSectorPool(String obj, List<Customsector.SectorPoolMem> stockList) {
        // Pushes that arrive before the adapter or its data exist are dropped, and an empty
        // stockList changes nothing because the loop body never runs.
        if (adapter == null || adapter.getDataList() == null) {
            return;
        }
        for (int j = 0; j < stockList.size(); j++) {

            Customsector.SectorPoolMem stockpool_item = stockList.get(j);

            // The lookup depends only on obj, not on j. When beans exist for obj, each of them
            // gets the whole stockList, the list is redrawn once and the method returns; otherwise
            // nothing changes.
            List<MasterListVo.PlateStockListBean> plateStockListBeans = plateStockMap.get(obj);
            if (plateStockListBeans != null) {

                for (int i = 0; i < plateStockListBeans.size(); i++) {
                    plateStockListBeans.get(i).setStockPoolStockList(stockList);
                }

                adapter.notifyDataSetChanged();

                return;
            }
        }
    }
}
