/*
 * Runs the watchlist page: a container child fragment in fl_self_container, a swappable child in
 * fragment_container (SelfIndexTopFragment at first) and a signal panel sls_component below them.
 * The presenter answers through showStockListResult, where type 15 stores the index object and
 * type 16 brings signal data back to handleSignalData, which fills the panel and resizes the
 * container padding. requestSignals sends the market.code list of the "全部" group, and the
 * requesting flag allows only one request at a time. RxBus events, lifecycle callbacks and
 * visibility changes re-request signals, show the new-user guide or reset the panel.
 */
package com.quavivia.yingstock.business.quote.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.StockListContract;
import com.quavivia.yingstock.business.quote.presenter.QuotePresenter;
import com.quavivia.yingstock.business.quote.vo.LiangZiIndexVo;
import com.quavivia.yingstock.business.quote.vo.SelfListSignalInformationBean;
import com.quavivia.yingstock.business.quote.vo.SelfStockVo;
import com.quavivia.yingstock.xigua.component.SelfListSignalComponent;
import com.quavivia.yingstock.xigua.helper.NewUserGuideManager;
import com.quavivia.yingstock.xigua.quote.SelfContainerFragment;
import com.quavivia.yingstock.xigua.quote.SelfIndexTopFragment;
import com.quavivia.yingstock.xigua.quote.cache.SelfStockManager;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.libs.core.business.events.BaseEvent;
import com.libs.core.common.base.BaseRxFragment;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.manager.UserManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class SelfListFragment extends BaseRxFragment<QuotePresenter> implements StockListContract.StockListView {

    @BindView(R.id.fl_self_container)
    FrameLayout fl_self_container;
    @BindView(R.id.sls_component)
    SelfListSignalComponent sls_component;

    /**
     * True once a signal result has filled the panel and false after the panel is cleared; it
     * decides whether resume and visibility changes send the signal exposure event.
     */
    private boolean signalShown = false;
    /**
     * Guard for the single signal request in flight; it is set in requestSignals and cleared by
     * result type 17, by handleSignalData, or when the watchlist is empty.
     */
    private volatile boolean requesting = false;
    /**
     * activeFragment is the child now shown in fragment_container, containerFragment the child in
     * fl_self_container; both get the forwarded hidden changes.
     */
    private Fragment activeFragment, containerFragment;

    /**
     * Null until result type 15 arrives, so any request sent before then uses pay flag "0".
     */
    private LiangZiIndexVo indexVo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_self_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each new instance starts with the guide's data-loaded state reset to false.
        NewUserGuideManager.getInstance().setDataLoaded(false);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

        NewUserGuideManager.getInstance().setPageVisible(true);
        NewUserGuideManager.getInstance().showGuide(activity, getChildFragmentManager(), fl_self_container);

        if (UserManager.getInstance().isLoggedIn()) {
            requestSignals();
        }

        // requestSignals above is asynchronous, so signalShown here still reflects the previous
        // result, not the one just requested.
        if (isVisible() && UserManager.getInstance().isLoggedIn() && signalShown) {
            EventTracker.create().event("AutoAppClick").page("自选页面").action("自选情报展示").label("自选情报").send();
        }

        if (isFragmentVisible()) {
            trackChannelTab();
        }
    }

    @Override
    public void onPause() {
        NewUserGuideManager.getInstance().setPageVisible(false);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        NewUserGuideManager.getInstance().dismissGuide();
        super.onDestroyView();
    }

    @Override
    protected void initView() {
        // initListener calls loadLiangZiIndex on this presenter, so it must exist before that
        // runs.
        presenter = new QuotePresenter(activity);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        subscribeEvents();

        // The container is committed synchronously, so it is attached before showFragment runs its
        // own transaction; the panel stays GONE until updateSignalView sets data.
        addContainerFragment();
        showFragment(SelfIndexTopFragment.class.getName());
        sls_component.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        presenter.loadLiangZiIndex();
    }

    @Override
    public void showStockListResult(int eventType, Object... args) {
        // Any other event type is ignored. For type 15 an empty args array throws inside the try
        // and is swallowed, which leaves indexVo unchanged.
        switch (eventType) {
            case 17:
                requesting = false;
                break;
            case 15:
                try {
                    if (args != null && args[0] != null) {
                        indexVo = (LiangZiIndexVo) args[0];
                    }
                } catch (Exception e) {
                }
                break;
            case 16:
                handleSignalData(args);
                break;
        }
    }

    private void showFragment(String clazzName) {
        showChildFragment(clazzName, null);
    }

    /**
     * Children are keyed by class name: the lookup uses it as tag and the add stores it as tag, so
     * a second call with the same class finds and shows the same instance. The previous child is
     * hidden only if its class differs, so repeating the current class just shows it again. The
     * commit is allowed after state save and is not run immediately.
     */
    private void showChildFragment(String clazzName, Bundle args) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        Fragment fragmentByTag = getChildFragmentManager().findFragmentByTag(clazzName);
        if (fragmentByTag == null) {
            fragmentByTag = Fragment.instantiate(activity, clazzName, args);
        }

        if (activeFragment != null && !activeFragment.getClass().getName().equals(clazzName)) {
            transaction.hide(activeFragment);
        }
        if (fragmentByTag.isAdded()) {
            transaction.show(fragmentByTag);
        } else {
            transaction.add(R.id.fragment_container, fragmentByTag, fragmentByTag.getClass().getName());
        }
        transaction.commitAllowingStateLoss();
        activeFragment = fragmentByTag;
    }

    private void addContainerFragment() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        containerFragment = SelfContainerFragment.newInstance();
        // replace drops whatever child was in fl_self_container; each call builds a new instance.
        transaction.replace(R.id.fl_self_container, containerFragment, containerFragment.getClass().getName());
        transaction.commitNowAllowingStateLoss();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Child fragments get no callback of their own when this fragment is hidden or shown, so
        // the change is forwarded to both of them, once the fragment manager has shown or hidden
        // this view (it does so after this call, and the children's visibility check reads it).
        NewUserGuideManager.getInstance().setDataLoaded(hidden);
        NewUserGuideManager.getInstance().showGuide(activity, getChildFragmentManager(), fl_self_container);
        rootView.post(() -> {
        if (activeFragment != null) {
            activeFragment.onHiddenChanged(hidden);
        }

        if (containerFragment != null) {
            containerFragment.onHiddenChanged(hidden);
        }
        });
    }

    @Override
    protected void dispatchVisibility(boolean visible) {
        super.dispatchVisibility(visible);
        // Becoming visible while logged in re-requests signals and repeats the exposure event if
        // the panel already holds data; the channel screen event is sent on every visible
        // transition, logged in or not.
        if (visible && UserManager.getInstance().isLoggedIn()) {
            requestSignals();
            if (signalShown) {
                EventTracker.create().event("AutoAppClick").page("自选页面").action("自选情报展示").label("自选情报").send();
            }
        }
        if (visible) {
            trackChannelTab();
        }
    }

    private void subscribeEvents() {
        // Events arrive on the main thread and the subscription ends at ON_DESTROY, so no event
        // reaches handleEvent after the fragment is destroyed.
        RxBus.getInstance().observe(BaseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(event -> handleEvent(event));
    }

    private void handleEvent(BaseEvent event) throws Exception {
        int type = event.getType();
        // 1028/1029 show the guide (only while the view is bound) and re-request signals;
        // 20485/20486 unhide or hide the panel; 4097/4098 reload the index and clear the panel.
        // Other types do nothing.
        switch (type) {

            case 1028:
            case 1029:
                if (fl_self_container != null) {
                    NewUserGuideManager.getInstance().showGuide(activity, getChildFragmentManager(), fl_self_container);
                }
                requestSignals();
                break;

            case 20485:
                sls_component.setHide(false);
                break;

            case 20486:
                sls_component.setHide(true);
                break;

            case 4097:
            case 4098:
                presenter.loadLiangZiIndex();
                updateSignalView(new SelfListSignalInformationBean());
                signalShown = false;
                break;
        }

    }

    private void requestSignals() {
        // A call made while a request is pending is dropped, not queued.
        if (requesting) return;
        requesting = true;

        String payFlag = "0";
        // Flag "1" needs an index object with pay type 0 or 5 and a nonzero open status. For
        // example, pay type 5 with open status 1 gives "1", pay type 5 with open status 0 gives
        // "0", and pay type 3 gives "0" whatever its status.
        if (indexVo != null && ((indexVo.getPay_type() == 0 || indexVo.getPay_type() == 5)
                && indexVo.getOpen_status() != 0)) {
            payFlag = "1";
        }

        List<SelfStockVo> vos = SelfStockManager.getInstance().getGroupStocks("全部");
        // No request is sent for an empty group, so the guard is released here and the panel is
        // reset to an empty bean.
        if (vos == null || vos.size() == 0) {
            requesting = false;
            updateSignalView(new SelfListSignalInformationBean());
            signalShown = false;
            return;
        }

        // Each entry is market, dot, code, then a comma, and the last comma is kept; stocks ("SH",
        // "600000") and ("SZ", "000001") give "SH.600000,SZ.000001,".
        StringBuilder sb = new StringBuilder();
        for (SelfStockVo vo : vos) {
            sb.append(vo.getStock_market()).append(".").append(vo.getStock_no()).append(",");
        }
        presenter.loadSignalInfo(sb.toString(), payFlag);
    }

    private void handleSignalData(Object[] args) {
        try {
            // The guard is cleared first, so a null array or a failed cast still frees the next
            // request; a null array leaves the panel and signalShown unchanged.
            requesting = false;
            if (args == null) return;
            updateSignalView((SelfListSignalInformationBean) args[0]);
            signalShown = true;

            EventTracker.create().event("AutoAppClick").page("自选页面").action("自选情报展示").label("自选情报").send();
        } catch (Exception e) {
        }
    }

    private void updateSignalView(SelfListSignalInformationBean data) {
        sls_component.setData(data);
        // The visibility is read after setData, so the bottom padding follows whatever visibility
        // setData left: 164 pt converted to pixels when the panel is visible, otherwise 0.
        fl_self_container.setPadding(fl_self_container.getPaddingLeft(), fl_self_container.getPaddingTop(),
                fl_self_container.getPaddingRight(),
                sls_component.getVisibility() == View.VISIBLE ? AutoSizeUtils.pt2px(activity, 164) : 0);
    }

    private void trackChannelTab() {
        EventTracker.create().screen().page("行情频道").param("tab", "自选").send();
    }

}
