/*
 * Shows a dialog with two tabs that list stocks moved in and moved out, loaded from a market
 * endpoint. onAttach stores the context, and onCreateView inflates the layout and calls bindViews,
 * which wires the listeners and starts the request. onNext passes the response to parseInOutData,
 * which fills the shared inOutData and then calls setupTabs to build the tabs, attach the pager
 * adapter and select the default tab. Tab selection and page swipes drive each other through
 * updateTabStyle and onPageSelected. A Builder supplies a callback and a default tab, and closing
 * checks SelfStockManager for unsaved changes before dismissing.
 */
package com.quavivia.yingstock.xigua.diagnose;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.common.api.MarketApi;
import com.quavivia.yingstock.xigua.dialog.CommonDialog;
import com.quavivia.yingstock.xigua.dialog.XGCommonFragmentDialog;
import com.quavivia.yingstock.xigua.quote.cache.SelfStockManager;
import com.quavivia.yingstock.xigua.tracking.LegacyEventBuilder;
import com.libs.core.business.http.UrlConfig;
import com.libs.core.business.http.client.ApiFactory;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HotStockInOutDialogFragment extends AppCompatDialogFragment implements View.OnClickListener {

    private ImageView closeButton;
    private TextView titleView;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Order matters: InOutPagerAdapter maps index 0 to the IN page and index 1 to the OUT page,
     * and the array length sets both the page count and the upper bound in getDefaultTabIndex.
     */
    private String[] tabTitles = {"调入股票", "调出股票"};
    /**
     * Set in onAttach and used for colors, for building the dialog and for the lifecycle cast in
     * loadInOutData, so it is null until the fragment is attached.
     */
    private Context context;
    private LayoutInflater layoutInflater;
    private View rootView;
    private InOutPagerAdapter pagerAdapter;
    public NBSTraceUnit _nbs_trace;
    /**
     * One object shared by both pages; parseInOutData fills it in place before setupTabs creates
     * the adapter.
     */
    private HotStockInOutData inOutData = new HotStockInOutData();
    private List<InOutData> inList;
    private List<InOutData> outList;
    private TextView updateTimeView;
    /**
     * Kept so that a second close tap while the save prompt is showing does not stack another
     * prompt.
     */
    private XGCommonFragmentDialog commitDialog;

    /**
     * Returns a fresh instance with no builder; Builder.create calls this and then sets the
     * builder field.
     */
    public static HotStockInOutDialogFragment newInstance(String title) {
        return new HotStockInOutDialogFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this.getClass().getName(), "com.quavivia.yingstock.xigua.diagnose.HotStockInOutDialogFragment", container);

        layoutInflater = inflater;
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_hot_stock_in_out_dialog, container, false);
        rootView = view;
        // bindViews also starts the network load, so every new view sends a fresh request.
        bindViews(view);
        NBSFragmentSession.fragmentOnCreateViewEnd(this.getClass().getName(), "com.quavivia.yingstock.xigua.diagnose.HotStockInOutDialogFragment");
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses the context saved in onAttach, which runs before the dialog is created.
        return new CommonDialog(context, R.style.XG_Common_Dialog_Style);
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Both ids share this listener; the close path first asks whether to save when self-stock
        // changes are pending.
        switch (view.getId()) {
            case R.id.iv_self_manager_close:
                confirmSaveOrDismiss();
                trackEvent("关闭弹窗", "已开启权限");
                break;
            case R.id.tv_self_manager_finish:
                // With no builder or no callback, the finish tap does nothing.
                if (builder != null && builder.callBack != null) {
                    builder.callBack.onResult(this);
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void bindViews(View view) {
        closeButton = view.findViewById(R.id.iv_self_manager_close);
        titleView = view.findViewById(R.id.tv_self_manager_title);
        tabLayout = view.findViewById(R.id.tb_self_manager_tab_header);
        viewPager = view.findViewById(R.id.vp_self_manager_container);
        updateTimeView = view.findViewById(R.id.tv_hot_stock_in_out_update_time);
        closeButton.setOnClickListener(this);

        // A selection change restyles the tab, and updateTabStyle also moves the pager when the
        // selected tab is not the current page.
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
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                // A swipe selects the matching tab; its updateTabStyle call then finds the pager
                // already on that position, so it neither moves the pager nor tracks, and the two
                // listeners do not loop.
                tabLayout.getTabAt(position).select();
                // 当前所选分类
                currentTabIndex = position;
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Runs last so that the tab and page listeners exist before any data can arrive and build
        // the tabs.
        loadInOutData();
    }

    private void setupTabs() {
        // Old tabs are cleared so a repeated load does not add a second set.
        if (tabLayout.getTabCount() > 0) {
            tabLayout.removeAllTabs();
        }
        // 逐个添加到tabLayout
        for (String name : tabTitles) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(createTabView(name));
            // Tabs are added unselected so that the posted select below is the first selection and
            // fires onTabSelected for the default tab.
            tabLayout.addTab(tab, false);
        }
        // 设置数据
        setupAdapter();
        // Posted so the select runs after the new tabs are in place. Example: with default index 0
        // the tab is restyled, but the pager is already on page 0, so there is no page change and
        // no tracking.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.getTabAt(getDefaultTabIndex()).select();
            }
        });
    }

    private View createTabView(String tabName) {
        // Inflated without a parent because setCustomView takes the view; the indicator starts
        // hidden and updateTabStyle shows it only on the selected tab.
        View view = layoutInflater.inflate(R.layout.tab_self_manager_navigation, null);
        TextView title = view.findViewById(R.id.tv_self_manager_tab_title);
        View indicator = view.findViewById(R.id.view_self_manager_tab_indicator);
        title.setText(tabName);
        indicator.setVisibility(View.GONE);
        return view;
    }

    private int currentTabIndex = 0;

    private void updateTabStyle(TabLayout.Tab tab, boolean isSelect) {
        // getTabAt returns null for an index with no tab, and such a tab is ignored here.
        if(tab == null){
            return;
        }
        View bindView = tab.getCustomView();
        int position = tab.getPosition();
        TextView title = null;
        if (bindView != null) {
            title = bindView.findViewById(R.id.tv_self_manager_tab_title);
            View indicator = bindView.findViewById(R.id.view_self_manager_tab_indicator);
            // 普通色
            int normalColor = ContextCompat.getColor(context, R.color.color_333333);
            // A selected tab gets the highlight color, fake bold text and a visible indicator; an
            // unselected tab goes back to the normal color with no bold and no indicator.
            title.setTextColor(isSelect ? ContextCompat.getColor(context, R.color.color_E03C34) : normalColor);
            title.getPaint().setFakeBoldText(isSelect);
            indicator.setVisibility(isSelect ? View.VISIBLE : View.GONE);
        }

        // Only a selection that differs from the current page moves the pager and sends a tracking
        // event with the tab's title.
        if (isSelect && position != viewPager.getCurrentItem()) {
            viewPager.setCurrentItem(position);
            trackEvent(title.getText().toString(), "已开启权限");
        }
    }

    private void setupAdapter() {
        // Built once with the child fragment manager, so the page fragments belong to this dialog
        // and later setupTabs calls reuse the same adapter.
        if (pagerAdapter == null) {
            pagerAdapter = new InOutPagerAdapter(getChildFragmentManager());
            viewPager.setAdapter(pagerAdapter);
        }
    }

    /**
     * Collects the options for a new dialog; create hands the whole builder to the instance, which
     * later reads type for the default tab and callBack for results.
     */
    public static class Builder implements Serializable {
        /**
         * The first tab is the default when setDefaultIndex is not called.
         */
        Type type = Type.TAB_STOCK;
        ResultCallBack callBack;

        private Builder() {

        }

        public static Builder init() {
            return new Builder();
        }

        public Builder setCallBack(ResultCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        public Builder setDefaultIndex(Type defaultIndex) {
            this.type = defaultIndex;
            return this;
        }

        public HotStockInOutDialogFragment create(String title) {
            HotStockInOutDialogFragment dialog = HotStockInOutDialogFragment.newInstance(title);
            // Stored on the instance itself, not in the fragment arguments.
            dialog.builder = this;
            return dialog;
        }

    }

    public Builder builder;

    interface ResultCallBack {
        void onResult(DialogFragment donFragment);
    }

    public boolean isShowing() {
        // Returns false while no dialog has been created.
        return getDialog() != null && getDialog().isShowing();
    }

    class InOutPagerAdapter extends FragmentPagerAdapter {

        public InOutPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * The adapter asks only for positions below getCount, which means 0 and 1 here; both pages
         * get the same data object and differ only by RadioType.
         */
        @Override
        public Fragment getItem(int i) {
            if (i == 0) {
                return HotStockInOutFragment.newInstance(inOutData, HotStockInOutFragment.RadioType.IN);
            } else if (i == 1) {
                return HotStockInOutFragment.newInstance(inOutData, HotStockInOutFragment.RadioType.OUT);
            }
            return null;
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }
    }

    public enum Type {
        TAB_STOCK,
        TAB_GROPU,
        TAB_HEADER,
    }

    private int getDefaultTabIndex() {
        int index = 0;
        if (builder != null) {
            if (builder.type == Type.TAB_GROPU) {
                index = 1;
            } else if (builder.type == Type.TAB_HEADER) {
                index = 2;
            }
        }
        // Falls back to 0 when the index has no tab. Example: TAB_HEADER gives 2, which is not
        // below the 2 titles, so tab 0 is chosen; TAB_GROPU gives 1 and selects the second tab.
        return index < tabTitles.length ? index : 0;
    }

    private void confirmSaveOrDismiss() {
        // Asks the shared self-stock manager about unsaved changes; when there are none, the
        // dialog closes at once.
        if (SelfStockManager.getInstance().isDirty()) {
            // A prompt that is already showing is left alone, so repeated close taps show only
            // one.
            if (commitDialog != null && commitDialog.isDialogShowing()) {
                return;
            }
            commitDialog = XGCommonFragmentDialog.Builder.init()
                    .setDescription("是否要保存更改")
                    .setConfirmBtnWord("取消")
                    .setCancelBtnWord("保存")
                    .setCallBack(new XGCommonFragmentDialog.ButtonCallback() {
                        // The confirm button closes this dialog without running the result
                        // callback.
                        @Override
                        public void onConfirm(XGCommonFragmentDialog dialog) {
                            super.onConfirm(dialog);
                            HotStockInOutDialogFragment.this.dismiss();
                        }

                        // The cancel button runs the result callback; this dialog is not dismissed
                        // here.
                        @Override
                        public void onCancel(XGCommonFragmentDialog dialog) {
                            super.onCancel(dialog);
                            notifyResultCallBack();
                        }
                    }).create();
            // Not cancelable, so the prompt stays until one of its two buttons is pressed.
            commitDialog.setCancelable(false);
            commitDialog.show(getChildFragmentManager(), "commitSetting");
        } else {
            dismiss();
        }
    }

    private void notifyResultCallBack() {
        if (builder != null && builder.callBack != null) {
            builder.callBack.onResult(this);
        }
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        return super.show(transaction, tag);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private void trackEvent(String eventName, String eventParam) {
        // Every event uses the same event id; only the element and the extra change with the
        // caller.
        LegacyEventBuilder.create().setEventId("chose_from_blue_chip_stock").setElement(eventName).setExtra(eventParam).send();
    }

    public void setUpdateTime(String updateTime) {
        // The check is needed because the view exists only after onCreateView has bound it.
        if (updateTimeView != null) {
            updateTimeView.setText("更新时间：" + updateTime);
        }
    }

    private void loadInOutData() {
        // The cast requires the host to be an AppCompatActivity; the request is disposed when that
        // activity reaches ON_DESTROY, not when this dialog closes.
        new ApiFactory<MarketApi>().create(MarketApi.class, UrlConfig.getBaseUrl())
                .getSinaCallInOut()
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(((AppCompatActivity) context).getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // The expected body is an object whose result array holds, in its first
                        // element, callin and out as JSON-object strings plus a date string. A
                        // missing or empty result array leads to a null lookup that throws, and
                        // the catch only prints it, so no tabs are built.
                        try {
                            JSONObject resultObj = new JSONObject(responseBody.string());
                            JSONArray result = resultObj.optJSONArray("result");
                            JSONObject resultObject = result.optJSONObject(0);
                            String callin = resultObject.optString("callin");
                            String out = resultObject.optString("out");
                            String date = resultObject.optString("date");
                            parseInOutData(callin, out, date);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void parseInOutData(String callin, String out, String date) {
        // New lists on every call, so a reload replaces the entries instead of adding to them.
        inList = new ArrayList<>();
        outList = new ArrayList<>();
        // Set before parsing, so the date shows even when a list fails to parse.
        setUpdateTime(date);
        try {
            JSONObject callinObj = new JSONObject(callin);
            // Each key is a stock code and its value is the name. Example: callin
            // {"A1":"Foo","B2":"Bar"} gives two entries, code A1 with name Foo and code B2 with
            // name Bar.
            Iterator<String> inDataKeys = callinObj.keys();
            while (inDataKeys.hasNext()) {
                // This local hides the field of the same name only inside the loop; the setInData
                // call after the loop reaches the shared field.
                InOutData inOutData = new InOutData();
                String code = inDataKeys.next();
                String name = callinObj.optString(code);
                inOutData.setCode(code);
                inOutData.setName(name);
                inList.add(inOutData);
            }
            inOutData.setInData(inList);

            JSONObject outObj = new JSONObject(out);
            Iterator<String> outDataKeys = outObj.keys();
            while (outDataKeys.hasNext()) {
                InOutData inOutData = new InOutData();
                String code = outDataKeys.next();
                String name = outObj.optString(code);
                inOutData.setCode(code);
                inOutData.setName(name);
                outList.add(inOutData);
            }
            inOutData.setOutData(outList);
            // Tabs are built only after both lists parse; a JSONException in either list skips
            // this step and leaves the dialog with no tabs.
            setupTabs();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and its end is marked after it; the lifecycle
        // overrides below wrap their super calls in the same way.
        NBSTraceEngine.startTracingInFragment(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSFragmentSession.fragmentOnCreateEnd(this.getClass().getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionPause(this.getClass().getName(), this.isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(this.getClass().getName(), "com.quavivia.yingstock.xigua.diagnose.HotStockInOutDialogFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(this.getClass().getName(), "com.quavivia.yingstock.xigua.diagnose.HotStockInOutDialogFragment");
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName(), "com.quavivia.yingstock.xigua.diagnose.HotStockInOutDialogFragment");
        super.onStart();
        NBSFragmentSession.fragmentStartEnd(this.getClass().getName(), "com.quavivia.yingstock.xigua.diagnose.HotStockInOutDialogFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        NBSFragmentSession.setUserVisibleHint(isVisibleToUser, this.getClass().getName());
        super.setUserVisibleHint(isVisibleToUser);
    }
}
