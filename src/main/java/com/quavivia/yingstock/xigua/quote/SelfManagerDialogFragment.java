/*
 * A dialog fragment for editing the watchlist, with three pages: the current group's stocks, the
 * groups, and the column headers. They sit in a ViewPager driven by a TabLayout of custom tab
 * views, and the tabs and pages keep each other in step through two listeners. newInstance selects
 * the group on the shared SelfStockManager. Builder then attaches the finish callback and the
 * starting page, which getDefaultTabIndex reads when the tabs are built. Closing checks the
 * manager's dirty flag and may ask whether to save. Finishing and saving both hand over to the
 * builder's callback; the fragment does not dismiss itself on finish. Showing, dismissing, tab
 * switches and submits each send an analytics event.
 */
package com.quavivia.yingstock.xigua.quote;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.dialog.CommonDialog;
import com.quavivia.yingstock.xigua.dialog.XGCommonFragmentDialog;
import com.quavivia.yingstock.xigua.quote.cache.SelfStockManager;
import com.quavivia.yingstock.xigua.tracking.LegacyEventBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.Serializable;

/**
 * 自选股管理窗口
 * */
public class SelfManagerDialogFragment extends AppCompatDialogFragment implements View.OnClickListener {

    /**
     * Set in onAttach and used later by onCreateDialog and for tab colours in updateTabStyle, so
     * it is null until the fragment is attached.
     */
    private Context context;
    /**
     * Kept from onCreateView so that createTabView can inflate tab layouts after the view is
     * created.
     */
    private LayoutInflater layoutInflater;

    private ImageView closeButton; // 关闭按钮
    private TextView titleView; // 标题
    private TextView finishButton; // 完成按钮
    private TabLayout tabLayout; // tab栏
    private ViewPager viewPager; // 内容
    /**
     * The order of these titles fixes the tab and page positions: getItem, getDefaultTabIndex and
     * reportSubmit all use indices 0 to 2 in this order, and getCount returns this array's length.
     */
    private String tabTitles[] = {"编辑本页股票", "编辑分组", "编辑表头"};
    /**
     * Updated only in onPageSelected, so it follows the page actually shown and is what
     * reportSubmit maps to an event name.
     */
    private int selectedTabIndex = 0;
    private TabPagerAdapter pagerAdapter;

    /**
     * 保存处理的弹窗
     */
    private XGCommonFragmentDialog saveConfirmDialog;

    /**
     * Selecting the group on the singleton manager is this method's only use of groupId; the
     * fragment keeps no copy. Called directly, it leaves builder null, so the finish button does
     * nothing and the dialog opens on the first tab.
     */
    public static SelfManagerDialogFragment newInstance(String groupId) {
        SelfStockManager.getInstance().selectGroup(groupId);
        return new SelfManagerDialogFragment();
    }

    private View rootView;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.quavivia.yingstock.xigua.quote.SelfManagerDialogFragment", container);
        layoutInflater = inflater;
        rootView = inflater.inflate(R.layout.fragment_self_manager_dialog, container, false);
        initViews(rootView);
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.quavivia.yingstock.xigua.quote.SelfManagerDialogFragment");
        return rootView;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Relies on context from onAttach, which the fragment lifecycle runs before the dialog is
        // created.
        return new CommonDialog(context, R.style.XG_Common_Dialog_Style);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.iv_self_manager_close:
                handleCloseRequest();
                break;
            case R.id.tv_self_manager_finish:
                // Without a builder callback the finish button is inert. The dialog is not closed
                // here, so the callback owns dismissal, and the submit event is sent only after
                // the callback has run.
                if (builder != null && builder.callBack != null) {
                    builder.callBack.onConfirm(this);
                    reportSubmit();
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void reportSubmit() {
        String eventLable = "";
        // Maps the current page index to an event name in the same order as tabTitles.
        switch (selectedTabIndex) {
            case 0 :
                eventLable = "optional_edit_this_list";
                break;
            case 1:
                eventLable = "optional_edit_group";
                break;
            case 2:
                eventLable = "optional_edit_list_title";
                break;
        }

        LegacyEventBuilder.create()
                .event(eventLable)
                .label("提交")
                .send();
    }

    /**
     * 构造控件
     * */
    private void initViews(View rootView) {
        closeButton = rootView.findViewById(R.id.iv_self_manager_close);
        titleView = rootView.findViewById(R.id.tv_self_manager_title);
        finishButton = rootView.findViewById(R.id.tv_self_manager_finish);
        tabLayout = rootView.findViewById(R.id.tb_self_manager_tab_header);
        viewPager = rootView.findViewById(R.id.vp_self_manager_container);

        closeButton.setOnClickListener(this);
        finishButton.setOnClickListener(this);
        // Registered before setupTabs adds any tab, so the default selection posted there reaches
        // this listener.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabStyle(tab, true);
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                // Keeps the tab in step with a swipe. Selecting an already selected tab ends in
                // the empty onTabReselected, and updateTabStyle leaves the pager alone when
                // positions match, so the two listeners never loop.
                tabLayout.getTabAt(position).select();
                selectedTabIndex = position;
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
        setupTabs();
    }

    /** 构造标签 */
    private void setupTabs() {
        // Clears earlier tabs so that a repeated call does not add duplicates.
        if (tabLayout.getTabCount() > 0) {
            tabLayout.removeAllTabs();
        }
        for (String tabTitle : tabTitles) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(createTabView(tabTitle));
            // Tabs are added unselected so that no onTabSelected fires before the adapter exists.
            tabLayout.addTab(tab, false);
        }
        initPagerAdapter();

        // Defers the default selection to a later pass of the view's message queue. For
        // TAB_HEADER, index 2 is selected while the pager is on 0, so updateTabStyle moves it to
        // 2, onPageSelected sets selectedTabIndex to 2, and a switch event is reported.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.getTabAt(getDefaultTabIndex()).select();
            }
        });

    }

    /** 自定义tab布局 */
    private View createTabView(String title) {
        View view = layoutInflater.inflate(R.layout.tab_self_manager_navigation, null);
        TextView textView = view.findViewById(R.id.tv_self_manager_tab_title);
        View indicatorView = view.findViewById(R.id.view_self_manager_tab_indicator);
        textView.setText(title);
        indicatorView.setVisibility(View.GONE);
        return view;
    }

    /** 标题栏选中未选中标签 */
    private void updateTabStyle(TabLayout.Tab tab, boolean isSelected) {
        // Restyles the title colour, bold text and indicator of one tab, then moves the pager when
        // a newly selected tab differs from the current page.
        if (tab == null) return;
        View customView = tab.getCustomView();
        int position = tab.getPosition();
        TextView titleView = null;
        if (customView != null) {
            titleView = customView.findViewById(R.id.tv_self_manager_tab_title);
            View indicatorView = customView.findViewById(R.id.view_self_manager_tab_indicator);
            int normalColor = ContextCompat.getColor(context, R.color.color_333333);
            int currentColor = isSelected ? ContextCompat.getColor(context, R.color.color_E03C34) : normalColor;
            titleView.setTextColor(currentColor);

            TextPaint textPaint = titleView.getPaint();
            textPaint.setFakeBoldText(isSelected);

            indicatorView.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        }

        // When the selection came from a swipe, the pager is already on this position, so neither
        // the move nor the switch event repeats. Only tab taps and a non-zero default selection
        // report a switch.
        if (isSelected && position != viewPager.getCurrentItem()) {
            viewPager.setCurrentItem(position);
            reportEvent("切换" + titleView.getText().toString());
        }
    }

    /**
     * 配置viewpager
     * */
    private void initPagerAdapter() {
        // The adapter is created once and reused if setupTabs runs again.
        if (pagerAdapter == null) {
            pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
            viewPager.setAdapter(pagerAdapter);
        }
    }

    /**
     * 内容viewpager
     * */
    class TabPagerAdapter extends FragmentPagerAdapter {

        /**
         * Built on the child fragment manager, so the page fragments belong to this dialog rather
         * than to its host.
         */
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            if (i == 0) {
                return SelfManagerStockListFragment.newInstance();
            } else if (i == 1) {
                return SelfManagerGroupListFragment.newInstance();
            } else if (i == 2) {
                return SelfManagerTabHeaderListFragment.newInstance();
            }
            // Unreached for indices from 0 to 2, because getCount limits the pager to
            // tabTitles.length pages.
            return null;
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

    }

    public boolean isDialogShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    /**
     *  获取默认进入标签索引
     * */
    private int getDefaultTabIndex() {
        // With no builder, or with TAB_STOCK, the first page is used.
        if (builder != null) {
            if (builder.type == Type.TAB_GROPU) {
                return 1;
            } else if (builder.type == Type.TAB_HEADER) {
                return 2;
            }
        }
        return 0;
    }

    /**
     * 关闭事件
     * */
    private void handleCloseRequest() {
        // The manager's dirty flag decides whether closing needs confirmation; with no changes the
        // dialog closes straight away.
        if (SelfStockManager.getInstance().isDirty()) {
            // 如果有修改，提示是否要保存修改
            if (saveConfirmDialog != null && saveConfirmDialog.isDialogShowing()) {
                return;
            }
            // 修改过，弹出提示框
            saveConfirmDialog = XGCommonFragmentDialog.Builder.init()
                    .setDescription("是否要保存更改")
                    .setConfirmBtnWord("取消")
                    .setCancelBtnWord("保存")
                    .setCallBack(new XGCommonFragmentDialog.ButtonCallback() {
                        @Override
                        public void onConfirm(XGCommonFragmentDialog dialog) {
                            super.onConfirm(dialog);
                            // 关闭本身
                            dismiss();
                        }

                        @Override
                        public void onCancel(XGCommonFragmentDialog dialog) {
                            super.onCancel(dialog);
                            // 保存修改
                            notifyCallBack();
                        }
                    })
                    .create();
            // Not cancelable, so the user must choose one of the two buttons to leave the prompt.
            saveConfirmDialog.setCancelable(false);
            saveConfirmDialog.show(getChildFragmentManager(), "commitSetting");
        } else {
            dismiss();
        }
    }

    /**
     * Same hand-off as the finish button, but without reportSubmit, so saving from the close
     * prompt sends no submit event.
     */
    private void notifyCallBack() {
        if (builder != null && builder.callBack != null) {
            builder.callBack.onConfirm(this);
        }
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        // Every show through a transaction sends this event before the base class commits it.
        reportEvent("展示编辑弹窗");
        return super.show(transaction, tag);
    }

    @Override
    public void dismiss() {
        // Also reached from the discard path of the save prompt, so every close sends this event.
        reportEvent("收起编辑弹窗");
        super.dismiss();
    }

    private void reportEvent(String label) {
        LegacyEventBuilder.create()
                .event("optional_editpop")
                .label(label)
                .send();
    }

    /**
     * Assigned by Builder.create and null when newInstance is used directly.
     */
    public Builder builder;

    interface FinishCallBack {
        void onConfirm(DialogFragment dialog);
    }

    public enum Type {
        TAB_STOCK, TAB_GROPU, TAB_HEADER
    }

    /**
     * The private constructor makes init the only entry; the starting page defaults to TAB_STOCK.
     */
    public static class Builder implements Serializable {
        FinishCallBack callBack;
        Type type = Type.TAB_STOCK;

        private Builder(){}

        public static Builder init() {
            return new Builder();
        }

        public Builder setCallBack(FinishCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        public Builder setDefaultIndex(Type type) {
            this.type = type;
            return this;
        }


        /**
         * Selects the group through newInstance, then attaches this builder, before any view is
         * built.
         */
        public SelfManagerDialogFragment create(String groupId) {
            SelfManagerDialogFragment fragment =  SelfManagerDialogFragment.newInstance(groupId);
            fragment.builder = this;
            return fragment;
        }
    }

    public NBSTraceUnit traceUnit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing hooks wrap each lifecycle call: begin before super, end after it.
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }
    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }
    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.quavivia.yingstock.xigua.quote.SelfManagerDialogFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.quavivia.yingstock.xigua.quote.SelfManagerDialogFragment");
    }
    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName(), "com.quavivia.yingstock.xigua.quote.SelfManagerDialogFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.quavivia.yingstock.xigua.quote.SelfManagerDialogFragment");
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
