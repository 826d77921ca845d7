/*
 * Shows the user's chat groups, a horizontal row of recommended groups and a list of top banners,
 * and keeps them current while the screen is in front. Results reach onQuoteEvent as numbered
 * events. A group list replaces groupList, then buildGroupIds feeds the group ids and cached
 * values to the presenter's loadMessages. A message list is merged into the matching groups before
 * the group adapter is redrawn. onResume requests groups, recommendations and banners, starts a
 * 30-second timer that re-requests the groups and loads the customer-service message; onPause
 * stops the timer.
 */
package com.quavivia.yingstock.business.chat;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.alrevel.share.SocialLoginProvider;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.chat.adapter.ChatGroupRecyclerAdapter;
import com.quavivia.yingstock.business.chat.adapter.RecommendChatGroupAdapter;
import com.quavivia.yingstock.business.chat.bean.ChatGroupBean;
import com.quavivia.yingstock.business.chat.bean.ChatGroupMessageBean;
import com.quavivia.yingstock.business.chat.message.MessageCacheStore;
import com.quavivia.yingstock.business.contract.QuoteConstants;
import com.quavivia.yingstock.business.home.adapter.GroupChatHeaderAdapter;
import com.quavivia.yingstock.business.home.vo.GroupChatHeaderVo;
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.xigua.component.CustomerServiceEntranceComponent;
import com.quavivia.yingstock.xigua.helper.CustomerServiceChat;
import com.quavivia.yingstock.xigua.helper.JumpRouter;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.libs.core.business.events.MessageEvent;
import com.libs.core.common.base.BaseRxActivity;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.utils.JsonUtils;
import com.libs.core.common.utils.KeyboardUtils;
import com.libs.core.common.utils.ListUtils;
import com.libs.core.common.utils.WindowUtils;
import com.lib.mvvm.util.StatusBarUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 功能描述：聊天群列表
 */
public class ChatGroupListActivity extends BaseRxActivity<MasterPresenter> implements QuoteConstants.QuoteEventListener {

    public NBSTraceUnit traceUnit;

    /**
     * Passed to StatusBarUtils.setStatusBar with a white colour in initViewData; its id comes from
     * com.quavivia.plhb.R, unlike the other bound views.
     */
    @BindView(com.quavivia.plhb.R.id.view_status_bar)
    View view_status_bar;
    @BindView(R.id.rv_chat_group_list)
    RecyclerView rv_chat_group_list;
    @BindView(R.id.ll_recommend_chat_group)
    LinearLayout ll_recommend_chat_group;
    @BindView(R.id.tv_collapse_or_expand)
    TextView tv_collapse_or_expand;
    @BindView(R.id.rv_recommend_chat_group_list)
    RecyclerView rv_recommend_chat_group_list;
    /**
     * Holds the banner rows supplied by headerAdapter, and each banner tap goes to onHeaderClick.
     */
    @BindView(R.id.headerView)
    ListView mOperateListView;
    @BindView(R.id.cp_customer_service)
    CustomerServiceEntranceComponent cp_customer_service;

    /**
     * Set by showAdvertPopup and reset to null by dismissAdvertPopup, so a new popup never reuses
     * an old instance.
     */
    private PopupWindow advertPopup;

    /**
     * Flipped on each tap of tv_collapse_or_expand: the first tap calls setExpanded(true), the
     * next setExpanded(false), and so on.
     */
    private boolean collapse = false; //推荐群聊是否展开：true：展开，false：收起
    /**
     * One list object for the screen's life: updateGroupList clears and refills it in place, event
     * 25 attaches message beans to its entries, and refreshChatAdapter hands it to the group
     * adapter.
     */
    private List<ChatGroupBean> groupList = new ArrayList<>();
    /**
     * 群列表Adapter
     */
    private ChatGroupRecyclerAdapter chatGroupAdapter;
    /**
     * 推荐群列表Adapter
     */
    private RecommendChatGroupAdapter recommendAdapter;
    /**
     * 顶部运营位 Header Adapter
     */
    private GroupChatHeaderAdapter headerAdapter;
    /**
     * 轮询状态每隔30秒拉去一次接口
     */
    private Disposable pollDisposable;

    /**
     * Launches the screen with no extras; all data is fetched after it opens.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ChatGroupListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_chat_list;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MasterPresenter(mContext);
    }


    /**
     * Handles both ids wired in the view binding: back finishes the screen, and the toggle inverts
     * the current expansion state.
     */
    @OnClick({R.id.fl_back,R.id.tv_collapse_or_expand})
    void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.tv_collapse_or_expand:
                setExpanded(!collapse);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    @Override
    protected void initViewData(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBar(this, view_status_bar, R.color.white, 0);
        // Posts a MessageEvent with code 5000 on the RxBus; subscribers elsewhere decide what it
        // triggers.
        RxBus.getInstance().post(new MessageEvent(5000));

        initViews();
        // Sends one page-view tracking event each time the view data is set up.
        EventTracker.create().event("AppPageView").pageTitle("群聊列表页").send();
    }

    /**
     * Dispatches results by event code; a list payload, when present, is obj[0], and codes not
     * listed here are ignored.
     */
    @Override
    public void onQuoteEvent(int event, Object... obj) {
        switch (event) {
            //顶部运营数据
            case 32:
                // A banner list replaces the header data; a missing payload leaves the current
                // banners on screen.
                if (obj != null && obj.length > 0) {
                    List<GroupChatHeaderVo> headerVoList = (List<GroupChatHeaderVo>) obj[0];
                    headerAdapter.setDataList(headerVoList);
                    headerAdapter.notifyDataSetChanged();
                }
                break;
            //群列表
            case 22:
                // A null or empty obj becomes null, which updateGroupList treats as an empty group
                // list.
                updateGroupList(obj != null && obj.length != 0 ? (List<ChatGroupBean>) obj[0] : null);
                break;
            //推荐群列表
            case 23:
                // A null or empty payload becomes null, which hides the recommended section rather
                // than showing an empty row.
                updateRecommendList(obj != null && obj.length != 0 ? (List<ChatGroupBean>) obj[0] : null);
                break;
            case 24:
                //刷新群列表和推荐群
                if (mPresenter != null) {
                    // Re-requests both the user's groups and the recommended groups for the
                    // current user id.
                    mPresenter.getChatGroups(UserManager.getInstance().getUserId());
                    mPresenter.getRecommendGroups();
                }
                break;
            //更新各群最新消息
            case 25:
                if (obj != null && obj.length > 0) {
                    List<ChatGroupMessageBean> messageBeans = (List<ChatGroupMessageBean>) obj[0];

                    // An empty message list shows the groups as they are; an empty group list
                    // returns without refreshing the adapter. A null or empty obj still reaches
                    // refreshChatAdapter below.
                    if (ListUtils.isEmpty(messageBeans)) {
                        refreshChatAdapter();
                        return;
                    }

                    if (ListUtils.isEmpty(groupList)) {
                        return;
                    }

                    // For each group the first non-null message whose group id equals the group's
                    // id is attached and the inner loop stops, so a later duplicate for the same
                    // group is ignored and unmatched groups keep their previous msgBean. Example:
                    // groups [A, B] with messages [B1, B2] give B the bean B1 and leave A
                    // unchanged.
                    int groupsize = groupList.size();
                    for (int i = 0; i < groupsize; i++) {
                        ChatGroupBean chatGroupBean = groupList.get(i);
                        if (chatGroupBean == null) {
                            continue;
                        }
                        for (int j = 0; j < messageBeans.size(); j++) {
                            ChatGroupMessageBean chatGroupMessageBean  = messageBeans.get(j);
                            if (chatGroupMessageBean == null) {
                                continue;
                            }
                            if (TextUtils.equals(chatGroupBean.getId(), chatGroupMessageBean.getGroupId())) {
                                ChatGroupBean tempBean = groupList.get(i);
                                tempBean.setMsgBean(chatGroupMessageBean);
                                break;
                            }
                        }
                    }
                }
                refreshChatAdapter();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Only the group list is re-requested here; recommendations and banners are reloaded in
        // onResume or on event 24.
        if (mPresenter != null) {
            mPresenter.getChatGroups(UserManager.getInstance().getUserId());
        }
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Each resume reloads all three data sets, so returning from another screen shows fresh
        // data.
        if (mPresenter != null) {
            mPresenter.getChatGroups(UserManager.getInstance().getUserId());
            mPresenter.getRecommendGroups();
            //获取banner
            mPresenter.getGroupBanners();
        }
        //注册轮询
        startPolling();
        // Loads the latest customer-service message into the entrance component.
        bindCustomerService();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * 初始化view
     */
    private void initViews() {
        //初始化顶部运营位Header
        headerAdapter = new GroupChatHeaderAdapter(mContext, R.layout.list_item_group_chat_header);


        // Banner taps are routed through onHeaderClick, which jumps by the banner's extra data.
        headerAdapter.setOnBannerClickListener(new GroupChatHeaderAdapter.OnBannerClickListener() {
            @Override
            public void onBannerClick(GroupChatHeaderVo headerVo) {
                //跳转详情
                onHeaderClick(headerVo);
            }
        });
        mOperateListView.setAdapter(headerAdapter);

        // The group list scrolls vertically; the recommended list is a single horizontal row.
        rv_chat_group_list.setLayoutManager(new LinearLayoutManager(this));
        rv_recommend_chat_group_list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        // The recommended section starts hidden and appears only once updateRecommendList receives
        // a non-empty list.
        setRecommendVisible(false);
    }

    private void onHeaderClick(GroupChatHeaderVo headerVo) {
        headerVo.getPage_type();
        // The goto page is passed as a string along with the whole extra serialised to JSON; for
        // example, goto_page 3 becomes jump(this, "3", json).
        int goto_page = headerVo.getExtra().getGoto_page();
        String jsonExtra = JsonUtils.toJson(headerVo.getExtra());

        JumpRouter.jump(this, String.valueOf(goto_page), jsonExtra);
    }

    private void showAdvertPopup(GroupChatHeaderVo header) {
        if (header == null) {
            return;
        }
        // Any popup already open is closed first, so at most one advert popup exists at a time.
        dismissAdvertPopup();

        // The placeholder shows while loading, on a load error and for a null URL; the image is
        // centre-cropped with 20-pixel rounded corners.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.placeholder_home_pop).error(R.drawable.placeholder_home_pop).centerCrop()
                .transform(new RoundedCorners(20)).fallback(R.drawable.placeholder_home_pop);
        LinearLayout advertLayout = (LinearLayout) View.inflate(this, R.layout.pop_home_advert, null);
        ImageView image = advertLayout.findViewById(R.id.advert_image);
        Glide.with(this).load(header.getWebchat_img_url()).apply(options).into(image);
        // Full-screen and focusable (last argument true), so it takes touches and the back key
        // before the activity does.
        advertPopup = new PopupWindow(advertLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                advertPopup.dismiss();
                KeyboardUtils.copyToClipboard(mContext, header.getWebchat_id());
                SocialLoginProvider socialLoginProvider = new SocialLoginProvider(mContext);
                if (socialLoginProvider.isInstall(SHARE_MEDIA.WEIXIN)) {
                    //如果微信客户端已安装，就拉起微信客户端
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("weixin://"));
                    mContext.startActivity(intent);
                } else {
                    showToast("您的设备未安装微信");
                }
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        advertLayout.findViewById(R.id.image_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                advertPopup.dismiss();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Every way of closing the popup, including the back key, ends here and restores the full
        // brightness that showing it dimmed.
        advertPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowUtils.setBackgroundAlpha(ChatGroupListActivity.this, 1.0f);
            }
        });
        try {
            advertPopup.showAtLocation((View) findViewById(android.R.id.content), Gravity.TOP, 0, 0);
            // Dimming runs only after showAtLocation returns, so a failed show leaves the window
            // undimmed; the exception is printed and swallowed.
            WindowUtils.setBackgroundAlpha(this, 0.25f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing visible when no popup is showing, but still clears the field. Dismissing
     * triggers the dismiss listener, which restores window alpha.
     */
    public void dismissAdvertPopup() {
        try {
            if (advertPopup != null && advertPopup.isShowing()) {
                advertPopup.dismiss();
            }
            advertPopup = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新群列表
     */
    private void updateGroupList(List<ChatGroupBean> groupList) {
        // After unbind has set this view to null, late results return here without touching
        // groupList.
        if (rv_chat_group_list == null) {
            return;
        }
        // Refilled in place rather than reassigned, keeping the same list object that
        // refreshChatAdapter passes to the adapter.
        this.groupList.clear();
        if (!ListUtils.isEmpty(groupList)) {
            this.groupList.addAll(groupList);
        }
        requestGroupStatus();
    }

    /**
     * With no groups there is nothing to query, so the empty list is drawn straight away.
     * Otherwise the ids go to loadMessages. Without a presenter the groups are drawn as they are.
     */
    private void requestGroupStatus() {
        //更新状态信息
        if (ListUtils.isEmpty(groupList)) {
            refreshChatAdapter();
            return;
        }

        String[] groupIds = buildGroupIds();
        if (mPresenter != null) {
            mPresenter.loadMessages(groupIds[0], groupIds[1], false);
        } else {
            refreshChatAdapter();
        }

    }

    /**
     * The adapter is created and attached on first use and later only given the list again and
     * notified, so the RecyclerView keeps one adapter for the screen's life.
     */
    private void refreshChatAdapter() {
        if (chatGroupAdapter == null) {
            chatGroupAdapter = new ChatGroupRecyclerAdapter(this);
            chatGroupAdapter.setGroups(groupList);
            rv_chat_group_list.setAdapter(chatGroupAdapter);
        } else {
            chatGroupAdapter.setGroups(groupList);
            chatGroupAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 更新推荐群列表
     */
    private void updateRecommendList(List<ChatGroupBean> groupList) {
        if (ListUtils.isEmpty(groupList)) {
            setRecommendVisible(false);
            return;
        }
        setRecommendVisible(true);

        // Created once together with its join listener; later lists only replace its data.
        if (recommendAdapter == null) {
            recommendAdapter = new RecommendChatGroupAdapter(this);
            recommendAdapter.setGroups(groupList);
            recommendAdapter.setOnJoinListener(new RecommendChatGroupAdapter.OnJoinListener() {
                @Override
                public void onJoinClick(ChatGroupBean groupBean) {
                    onRecommendClick(groupBean);
                }
            });
            rv_recommend_chat_group_list.setAdapter(recommendAdapter);
        } else {
            recommendAdapter.setGroups(groupList);
            recommendAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns two parallel comma-joined strings: group ids, and each id's cached value from
     * MessageCacheStore, or "0" when nothing is cached. Example: ids 11 and 12 with a cached value
     * 1700 only for 11 give {"11,12", "1700,0"}. Its only caller returns early on an empty list.
     */
    private String[] buildGroupIds() {
        StringBuilder idBuilder = new StringBuilder();
        StringBuilder statusBuilder = new StringBuilder();
        int size = groupList.size();
        for (int i = 0; i < size; i++) {
            ChatGroupBean group = groupList.get(i);
            idBuilder.append(group.getId());

            String msgTime = MessageCacheStore.getCachedValue(group.getId());
            if (!TextUtils.isEmpty(msgTime)) {
                statusBuilder.append(msgTime);
            } else {
                statusBuilder.append("0");
            }

            // The separator goes only between entries, so neither string ends with a comma.
            if (i != size - 1) {
                idBuilder.append(",");
                statusBuilder.append(",");
            }
        }
        return new String[]{idBuilder.toString(), statusBuilder.toString()};
    }

    /**
     * 推荐群点击
     */
    private void onRecommendClick(ChatGroupBean groupBean) {
        // Logged-in users join using the group's group_id rather than the getId used for the group
        // list; other users are sent to login and no join is attempted.
        if (UserManager.getInstance().isLoggedIn()) {
            if (mPresenter != null) {
                mPresenter.joinGroup(UserManager.getInstance().getUserId(), groupBean.getGroup_id());
            }
        } else {
            AppNavigator.login((Context) this);
        }
    }

    private void setRecommendVisible(boolean visible) {
        // GONE also removes the section from layout, so the group list takes its space.
        ll_recommend_chat_group.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置展开或收起
     */
    private void setExpanded(boolean expand) {
        tv_collapse_or_expand.setText(expand ? "收起" : "展开");
        int resId = expand ? R.drawable.icon_collapse : R.drawable.icon_expand;
        Drawable drawableRight = getResources().getDrawable(resId);
        // setCompoundDrawables draws a drawable only within its bounds, so the minimum size is set
        // first.
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        tv_collapse_or_expand.setCompoundDrawables(null, null, drawableRight, null);
        // Only the list is hidden; the header row with the toggle stays visible.
        rv_recommend_chat_group_list.setVisibility(expand ? View.VISIBLE : View.GONE);
        collapse = expand;
    }

    /**
     * 每隔30秒拉去一次接口
     */
    private void startPolling() {
        // interval first emits after 30 seconds, not at once, and onResume covers the immediate
        // fetch; ticks are delivered on the main thread, where the presenter is called.
        Observable.interval(30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so stopPolling can cancel this subscription; each startPolling call
                        // replaces it.
                        pollDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (mPresenter != null) {
                            mPresenter.getChatGroups(UserManager.getInstance().getUserId());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 取消轮询
     */
    private void stopPolling() {
        // Disposing stops further ticks; a subscription that is already disposed or was never
        // started is left alone.
        if (pollDisposable != null && !pollDisposable.isDisposed()) {
            pollDisposable.dispose();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Polling therefore runs only between onResume and onPause.
        stopPolling();
    }

    private void bindCustomerService() {
        CustomerServiceChat.getInstance().loadLatestMessages(this, new CustomerServiceChat.ChatMessageCallback() {
            @Override
            public void onLatestMessage(long msgTime, String message) {
                // The component is checked because unbind sets this field to null, and the
                // callback may arrive after that.
                if(cp_customer_service != null){
                    cp_customer_service.showLatestMessage(msgTime,message);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so that creation is measured, and
        // activityCreateEndIns marks its end.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press for monitoring, then keeps the default key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Begin and end hooks bracket super.onRestart so the restart is timed.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        // Reports the start to the state monitor before super.onStart, then marks its end.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Reports the stop before the default onStop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
