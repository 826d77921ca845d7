/*
 * Shows a ranking screen: the top three entries fill a podium header, and any remaining entries
 * fill a scrolling list. initViewData asks the presenter for the rank list, and rank data arrives
 * through onEvent, which passes its first argument to showRank. showRank rebuilds the adapter,
 * inflates a fresh header and binds its views, fills the podium slots by list position, and
 * appends entries from the fourth onward to rankList, the list the adapter displays. The remaining
 * overrides wrap the usual lifecycle steps with tracing calls, and the back icon finishes the
 * screen.
 */
package com.quavivia.yingstock.live.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.live.BaseLiveActivity;
import com.quavivia.yingstock.live.LiveCallbacks;
import com.quavivia.yingstock.live.adapter.RankListAdapter;
import com.quavivia.yingstock.live.bean.LiveRankBean;
import com.quavivia.yingstock.live.presenter.LiveActionPresenter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class LiveRankActivity extends BaseLiveActivity<LiveActionPresenter> implements LiveCallbacks.LiveEventListener {
    @BindView(R.id.rv_live_rank)
    RecyclerView rvLiveRank;

    /**
     * Recreated on every showRank call, so it always wraps rankList and the header built in that
     * same call.
     */
    private RankListAdapter adapter;

    /**
     * Podium views belong to the header inflated in showRank and are reassigned by bindViews each
     * time, so they stay null until the first non-empty rank list arrives.
     */
    private LinearLayout firstLayout;
    private LinearLayout secondLayout;
    private LinearLayout thirdLayout;

    private CircleImageView firstAvatar;
    private CircleImageView secondAvatar;
    private CircleImageView thirdAvatar;

    private TextView firstName;
    private TextView secondName;
    private TextView thirdName;

    private TextView firstBonus;
    private TextView secondBonus;
    private TextView thirdBonus;


    /**
     * Backing list shared with the adapter: showRank changes this same instance and then notifies,
     * so the list rows only ever hold entries after the third.
     */
    List<LiveRankBean> rankList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the base class's setup falls inside the measured
        // creation; the status bar is made translucent after it.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(this);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initPresenter() {
        // initViewData dereferences mPresenter, so the presenter must be created before it is
        // called.
        mPresenter = new LiveActionPresenter(mContext);
    }

    @Override
    protected void initViewData(Bundle savedInstanceState) {
        mPresenter.getRankList();
    }


    /**
     * Looks ids up in the given header view, not in the activity, so they must exist in
     * head_rank_layout; findViewById returns null for any id that is absent.
     */
    private void bindViews(View v) {
        firstLayout = v.findViewById(R.id.ll_first_layout);
        secondLayout = v.findViewById(R.id.ll_second_layout);
        thirdLayout = v.findViewById(R.id.ll_third_layout);

        firstAvatar = v.findViewById(R.id.civ_first);
        secondAvatar = v.findViewById(R.id.civ_second);
        thirdAvatar = v.findViewById(R.id.civ_third);

        firstName = v.findViewById(R.id.tv_name_first);
        secondName = v.findViewById(R.id.tv_name_second);
        thirdName = v.findViewById(R.id.tv_name_third);

        firstBonus = v.findViewById(R.id.tv_bonus_first);
        secondBonus = v.findViewById(R.id.tv_bonus_second);
        thirdBonus = v.findViewById(R.id.tv_bonus_third);

    }

    @Override
    public void onEvent(int event, Object... args) {
        // event carrying the rank list
        if (event == 10004) {
            // The cast is unchecked: args[0] must be present and hold a List, and element types
            // are only checked when showRank reads the entries.
            List<LiveRankBean> rankBeans = (List<LiveRankBean>) args[0];
            showRank(rankBeans);
        }
    }

    private void showRank(List<LiveRankBean> rankBeans) {
        // A null or empty list returns before anything is rebuilt, so the ranking shown before
        // stays on screen.
        if (rankBeans == null || rankBeans.size() <= 0) {
            return;
        }
        // Clearing first means a new list replaces the rows instead of adding to them; with one to
        // three entries the list then stays empty and only the header shows.
        rankList.clear();
        rvLiveRank.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new RankListAdapter(R.layout.item_rank_list_layout, rankList);
        // The header is inflated anew with no parent, and bindViews points the podium fields at
        // this copy before any slot is filled.
        View topContainer =  View.inflate(mContext, R.layout.head_rank_layout, null);
        bindViews(topContainer);
        adapter.addHeaderView(topContainer);
        rvLiveRank.setAdapter(adapter);

        // With one entry the second and third slots are hidden with INVISIBLE, which, unlike GONE,
        // keeps their space in the header layout.
        if (rankBeans.size() == 1) {
            secondLayout.setVisibility(View.INVISIBLE);
            thirdLayout.setVisibility(View.INVISIBLE);
            bindRankItem(rankBeans.get(0), firstAvatar, firstName, firstBonus);
        } else if (rankBeans.size() == 2) {
            secondLayout.setVisibility(View.VISIBLE);
            thirdLayout.setVisibility(View.INVISIBLE);
            LiveRankBean second = rankBeans.get(0);
            LiveRankBean third = rankBeans.get(1);
            bindRankItem(second, firstAvatar, firstName, firstBonus);
            bindRankItem(third, secondAvatar, secondName, secondBonus);
        } else if (rankBeans.size() >= 3) {
            if (rankBeans.size() == 3) {
                LiveRankBean first = rankBeans.get(0);
                LiveRankBean second = rankBeans.get(1);
                LiveRankBean third = rankBeans.get(2);
                bindRankItem(first, firstAvatar, firstName, firstBonus);
                bindRankItem(second, secondAvatar, secondName, secondBonus);
                bindRankItem(third, thirdAvatar, thirdName, thirdBonus);
            } else {
                LiveRankBean first = rankBeans.get(0);
                LiveRankBean second = rankBeans.get(1);
                LiveRankBean third = rankBeans.get(2);
                bindRankItem(first, firstAvatar, firstName, firstBonus);
                bindRankItem(second, secondAvatar, secondName, secondBonus);
                bindRankItem(third, thirdAvatar, thirdName, thirdBonus);
                // Example: with 5 entries, subList(3, 5) holds positions 3 and 4, which become the
                // two list rows below the header. addAll copies those elements into rankList, so
                // the rows do not track later changes to the caller's list.
                List<LiveRankBean> otherRank = rankBeans.subList(3, rankBeans.size());
                rankList.clear();;
                rankList.addAll(otherRank);
            }


        }
        // rankList was filled after the adapter was built on it, so the adapter is told its data
        // changed.
        adapter.notifyDataSetChanged();
    }

    private void bindRankItem(LiveRankBean itemBean, CircleImageView avatar, TextView name, TextView bonusNum) {
        // Glide loads the avatar URL into the circular image, tied to this activity's lifecycle.
        // The bonus is the amount's string form after the ¥ sign; for example, an amount of 120
        // shows as ¥120.
        Glide.with(this).load(itemBean.getAvatarUrl()).into(avatar);
        name.setText(itemBean.getUserName());
        bonusNum.setText("¥" + itemBean.getAmount());
    }

    /**
     * Bound to the back icon through the binding class; it only closes this screen.
     */
    @OnClick(R.id.iv_back_rank)
    public void onViewClicked() {
        finish();
    }


    /**
     * Layout for this screen; it must contain rv_live_rank and iv_back_rank, which the binding
     * looks up as required views.
     */
    @Override
    protected int initLayout() {
        return R.layout.activity_live_rank;
    }

    /**
     * These lifecycle overrides only wrap the superclass call with instrumentation calls before
     * and after it and add no behaviour of their own.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * onStop reports the stop before super and, unlike the others, has no closing instrumentation
     * call.
     */
    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }


    public NBSTraceUnit traceUnit;

}
