/*
 * Hosts two child fragments, a today list and a total list, in one container and switches between
 * them with a radio group. On a switch it hides the shown child and then shows the other, or adds
 * it if it is not yet added, so each keeps its state. initData builds both children, attaches only
 * the one picked by the "fragment_index" argument, and records it in currentFragment, which
 * switchFragment later hides. The total tab's label count is set from two sources: stock events
 * posted on RxBus and total-list results passed to showHomeResult, which also hands that data to
 * the total child. In the title bar, back finishes the activity and the right text opens an intro
 * dialog.
 */
package com.quavivia.yingstock.business.home.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.HomeContract;
import com.quavivia.yingstock.business.quote.presenter.StockPresenter;
import com.quavivia.yingstock.business.home.vo.TotalStockVo;
import com.libs.core.business.events.StockEvent;
import com.libs.core.common.base.BaseRxFragment;
import com.libs.core.common.dialog.CommonDialog;
import com.libs.core.common.bus.RxBus;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * @description : 选股
 */
public class SelectStockFragment extends BaseRxFragment<StockPresenter> implements HomeContract.HomeView {


    /**
     * Argument key read in initData; a missing key or a value of 0 starts on the today tab, and
     * any other value starts on the total tab.
     */
    public static final String fragmentIndexKey = "fragment_index";
    private int initialIndex;

    @BindView(com.alrevel.share.R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.right_tv)
    TextView mRightTv;
    @BindView(R.id.select_stock_radio_group)
    RadioGroup mSelectStockRadioGroup;

    /**
     * Both children are created once in initData and reused on every tab switch, so the same
     * instances receive data and are hidden or shown.
     */
    private StockTodayFragment todayFragment;
    private StockTotalFragment totalFragment;
    /**
     * The child now visible in the container; it is null until initData attaches the first child,
     * and switchFragment does nothing while it is null.
     */
    private Fragment currentFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_stock;
    }

    @Override
    protected void initView() {
        presenter = new StockPresenter(activity);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTitleTv.setText("智能选股");
        mRightTv.setVisibility(View.VISIBLE);
        // Puts the tip icon to the left of the right-hand text, with 4 pixels between icon and
        // text.
        Drawable drawable = getResources().getDrawable(R.drawable.stock_tip_icon_white);
        mRightTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        mRightTv.setCompoundDrawablePadding(4);

        subscribeStockEvents();

        if (getArguments() != null) {
            initialIndex = getArguments().getInt(fragmentIndexKey, 0);
        }
        todayFragment = new StockTodayFragment();
        totalFragment = new StockTotalFragment();

        // Any checked id other than the total radio button shows the today child, including the -1
        // a radio group reports when its check is cleared.
        mSelectStockRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                if (checkId != R.id.total_select_stock_radio) {
                    switchFragment(todayFragment);
                } else {
                    switchFragment(totalFragment);
                }
                SensorsDataAutoTrackHelper.trackRadioGroup(radioGroup, checkId);
            }
        });

        // Only the starting child is added now; the other is added by switchFragment the first
        // time its tab is chosen, e.g. index 1 adds the total child here and the today child on
        // the first switch back.
        if (initialIndex == 0) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, todayFragment).commit();
            currentFragment = todayFragment;
        } else {
            getChildFragmentManager().beginTransaction().add(R.id.fragment_container, totalFragment).commit();
            currentFragment = totalFragment;
            // currentFragment is already totalFragment before this check is set, so the radio
            // group listener's switchFragment call returns at once and does not add the child a
            // second time.
            RadioButton totalRadioBtn = mSelectStockRadioGroup.findViewById(R.id.total_select_stock_radio);
            totalRadioBtn.setChecked(true);
        }
    }

    private void subscribeStockEvents() {
        // Events are moved to the main thread because the handler writes to a RadioButton, and the
        // subscription ends at ON_DESTROY.
        RxBus.getInstance().toObservable(StockEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new Consumer<StockEvent>() {
                    @Override
                    public void accept(StockEvent stockEvent) throws Exception {
                        handleStockEvent(stockEvent);
                    }

                    // Only events of type 8195 change anything; the count comes from the
                    // "stock_total" extra, 0 when absent, and replaces the whole tab label.
                    public void handleStockEvent(StockEvent event) {
                        // 选股总数更新事件
                        if (event.getType() == 8195) {
                            RadioButton totalRadioBtn = mSelectStockRadioGroup.findViewById(R.id.total_select_stock_radio);
                            totalRadioBtn.setText(String.valueOf("选股总榜(" + event.getIntExtra("stock_total", 0) + ")"));
                        }
                    }
                });
    }

    /**
     * 切换到选股总榜
     */
    public void checkTotalTab() {
        // Checking the button runs the radio group listener, which performs the switch to the
        // total child; this method does not call switchFragment itself.
        RadioButton totalRadioBtn = mSelectStockRadioGroup.findViewById(R.id.total_select_stock_radio);
        totalRadioBtn.setChecked(true);
    }

    @Override
    protected void initListener() {
    }


    /**
     * A child is added the first time it is shown and only hidden and shown after that.
     * commitAllowingStateLoss lets a switch commit even after the host's state is saved, though
     * that transaction may then be lost on restore.
     */
    private void switchFragment(Fragment toFrag) {
        // Before initData has attached a child there is nothing to hide, so a switch at that point
        // is ignored.
        if (currentFragment == null) {
            return;
        }
        if (currentFragment == toFrag) {
            return;
        }
        if (!toFrag.isAdded()) {
            getChildFragmentManager().beginTransaction()
                    .hide(currentFragment)
                    .add(R.id.fragment_container, toFrag)
                    .commitAllowingStateLoss();
        } else {
            getChildFragmentManager().beginTransaction()
                    .hide(currentFragment)
                    .show(toFrag)
                    .commitAllowingStateLoss();
        }
        // Set after the commit so that the next switch hides this child.
        currentFragment = toFrag;
    }

    /**
     * The back id comes from the same other R class used for the title binding; back closes the
     * whole host activity.
     */
    @OnClick({com.alrevel.share.R.id.back_tv, R.id.right_tv})
    void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        int id = view.getId();
        if (id == com.alrevel.share.R.id.back_tv) {
            activity.finish();
        } else if (id == R.id.right_tv) {
            showIntroDialog(getString(R.string.introduce_ai_select), getString(R.string.introduce_ai_select_detail));
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void showIntroDialog(String title, String content) {
        // The dialog is made non-cancelable, so its confirm button, which dismisses it, is the way
        // to close it.
        final CommonDialog dialog = new CommonDialog(activity);
        dialog.setTitleText(title).setMessageText(content).setMessageGravity(3).setConfirmButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                dialog.dismissDialog();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        }).setDialogCancelable(false).showDialog();
    }

    @Override
    public void showHomeResult(int event, Object... vars) {
        // 选股总榜数据
        if (event == 3 && vars != null && vars.length > 0) {
            TotalStockVo totalStockVo = (TotalStockVo) vars[0];
            // totalFragment is null until initData runs, so data that arrives earlier updates only
            // the label.
            if (totalFragment != null && totalStockVo != null) {
                totalFragment.setTotalStockVo(totalStockVo);
            }
            if (totalStockVo != null) {
                int stockCount = totalStockVo.getList() != null ? totalStockVo.getList().size() : 0;
                RadioButton totalRadioBtn = mSelectStockRadioGroup.findViewById(R.id.total_select_stock_radio);
                totalRadioBtn.setText(String.valueOf("选股总榜(" + stockCount + ")"));
            }
        }
    }
}
