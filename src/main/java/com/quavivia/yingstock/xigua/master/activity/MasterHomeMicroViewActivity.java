/*
 * Shows one short post in detail: its author header, stock-linked text, picture strip, like count,
 * follow button and a paged comment list that can be sorted by time or by heat. On start the
 * activity reads the post id from its intent, wires the refresh layout, the event bus and the
 * click handlers, then asks MasterPresenter for the first comment page and the post detail. Every
 * presenter result comes back through onQuoteEvent under an integer code, and that method fills
 * the shared state: detailData, which most click handlers read later, and the comments list, which
 * backs the comment adapter. The page and sortType fields decide what each later request fetches
 * and whether a returned page replaces or extends the list.
 */
package com.quavivia.yingstock.xigua.master.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.alrevel.share.MicroPosterShareActivity;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.vo.SubMasterBean;
import com.quavivia.yingstock.business.contract.QuoteConstants;
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.live.util.SoftKeyboardLayoutFixer;
import com.quavivia.yingstock.xigua.bean.MicroCommentData;
import com.quavivia.yingstock.xigua.bean.MicroDetailData;
import com.quavivia.yingstock.xigua.common.BaseRecyclerAdapter;
import com.quavivia.yingstock.xigua.common.DefaultViewHolder;
import com.quavivia.yingstock.xigua.component.PrivacyTipsComponent;
import com.quavivia.yingstock.xigua.decoration.RecyclerDividerHelper;
import com.quavivia.yingstock.xigua.helper.ActivityLauncher;
import com.quavivia.yingstock.xigua.master.adapter.CommentActionListener;
import com.quavivia.yingstock.xigua.master.adapter.MicroCommentAdapter;
import com.quavivia.yingstock.xigua.media.StockLinkText;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.quavivia.yingstock.xigua.tracking.LegacyEventBuilder;
import com.lib.mvvm.cache.StatusBarHelper;
import com.libs.core.business.events.BaseEvent;
import com.libs.core.business.http.vo.HttpResultVo;
import com.libs.core.common.base.BaseRxActivity;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.dialog.CommonDialog2;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.permission.PermissionRequester;
import com.libs.core.common.permission.PermissionsCallback;
import com.libs.core.common.utils.ToastUtils;
import com.libs.core.common.utils.ListUtils;
import com.libs.core.web.WebPreviewActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Acts as the presenter's result listener through onQuoteEvent and as the permission callback
 * through onPermissionsResult, so both kinds of result arrive on this activity.
 */
public class MasterHomeMicroViewActivity extends BaseRxActivity<MasterPresenter> implements
        QuoteConstants.QuoteEventListener, PermissionsCallback {

    /**
     * Circle-cropped avatar options, rebuilt on every bindDetail call.
     */
    private RequestOptions iconOptions;
    /**
     * Center-crop options built in setupClickListeners and reused for the sort icons and the like
     * icon; results that load those icons need this to have been built first, and initViews builds
     * it before the first request is sent.
     */
    private RequestOptions imageOptions;

    @BindView(R.id.iv_icon)
    ImageView iv_icon;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_create_time)
    TextView tv_create_time;

    @BindView(R.id.tv_up_label)
    TextView tv_up_label;

    @BindView(R.id.tv_article_content)
    TextView tv_article_content;

    @BindView(R.id.cp_privacy)
    PrivacyTipsComponent cp_privacy;

    @BindView(R.id.live_input_text)
    EditText live_input_text;  //评论内容

    @BindView(R.id.btn_sendmsg)
    TextView btn_sendmsg;

    @BindView(R.id.tv_new_text)
    TextView tv_new_text;

    @BindView(R.id.iv_new_text)
    ImageView iv_new_text;

    @BindView(R.id.tv_hot_text)
    TextView tv_hot_text;

    @BindView(R.id.iv_hot_text)
    ImageView iv_hot_text;

    @BindView(R.id.rv_article_list)
    RecyclerView rv_article_list;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;

    @BindView(R.id.iv_micro_like)
    ImageView iv_micro_like;

    @BindView(R.id.layout_like)
    ConstraintLayout layout_like;

    @BindView(R.id.layout_share)
    ConstraintLayout layout_share;

    @BindView(R.id.tv_like_num)
    TextView tv_like_num;

    @BindView(R.id.rv_picture_list)
    RecyclerView rv_picture_list;

    /**
     * Created lazily by showComments or addLocalComment, so it stays null until the first comment
     * page arrives or the user posts a comment.
     */
    private MicroCommentAdapter commentAdapter;
    /**
     * Created on the first detail result that has images; later detail results only swap its
     * items.
     */
    private PictureAdapter pictureAdapter;

    /**
     * One-based comment page index: load-more raises it, refresh resets it to 1, and onQuoteEvent
     * treats page 1 as "replace the list" and any other page as "append".
     */
    private int page = 1;
    /**
     * Post id taken from the "microId" extra; every presenter request and tracking call uses it.
     */
    private String microId;
    /**
     * Either "time" or "hot"; only requestComments changes it, and refresh and load-more resend
     * whatever value it holds.
     */
    private String sortType = "time";

    /**
     * Holds the rows passed to the comment adapter: a first-page result clears it before adding,
     * while later pages add to the end.
     */
    private List<MicroCommentData.ListBean> comments;
    /**
     * Null until the detail result arrives; bindDetail, the picture helpers and the tracking calls
     * all read it, and most click handlers wrap those reads in try/catch.
     */
    private MicroDetailData detailData;

    @Override
    protected void initPresenter() {
        SoftKeyboardLayoutFixer.attach(this);
        mPresenter = new MasterPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_micro_view;
    }

    @Override
    protected void initViewData(Bundle savedInstanceState) {
        // Sets a white status bar before the views are wired.
        StatusBarHelper.setStatusBarColor(this, true, ContextCompat.getColor(this, R.color.white), false);
        initViews();
        // The first load asks for "time" order with the loading indicator shown, which matches the
        // initial sortType.
        loadComments("time", true);
    }

    private void initViews() {
        // start() stores the id under this same key.
        microId = getIntent().getStringExtra("microId");

        comments = new ArrayList<>();

        // Both the refresh listener and the bus subscription must exist before the first results
        // can arrive.
        setupRefresh();
        subscribeEvents();

        // This call also builds imageOptions, which the like and sort icon updates depend on.
        setupClickListeners();

        // Pictures scroll sideways in their own strip; nested scrolling is off so this list does
        // not take part in nested scrolling with the refresh layout around it.
        rv_picture_list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rv_picture_list.setNestedScrollingEnabled(false);
    }

    /**
     * Pull-down and pull-up share one listener; both end in loadComments, so each gesture reloads
     * the post detail together with a comment page, and neither shows the presenter's loading
     * indicator.
     */
    private void setupRefresh() {
        smart_refresh.setEnableRefresh(true);
        smart_refresh.setEnableLoadMore(true);
        smart_refresh.setEnableOverScrollDrag(false);
        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raise the page before the request: after the first page (page 1) a pull-up asks
                // for page 2, and onQuoteEvent appends that result.
                page++;
                loadComments(sortType, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the next comment result clear the list instead of appending
                // to it.
                page = 1;
                loadComments(sortType, false);
            }
        });
    }

    /**
     * Fills the header from detailData, so it only runs after the detail result has been stored;
     * the avatar is resized to 64pt square, center-cropped, then cut to a circle, with the
     * launcher icon shown while loading, on error and for a null URL.
     */
    private void bindDetail() {
        iconOptions = new RequestOptions()
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .fallback(R.mipmap.ic_launcher)
                .override(AutoSizeUtils.pt2px(mContext, 64))
                .transform(new CenterCrop(), new com.bumptech.glide.load.resource.bitmap.CircleCrop());

        Glide.with(mContext).load(detailData.getStock_master_list().getImg_url()).apply(iconOptions).into(iv_icon);
        tv_name.setText(detailData.getStock_master_list().getTitle());//微观点作者
        // A missing create time shows as blank text instead of leaving the old text.
        tv_create_time.setText(TextUtils.isEmpty(detailData.getCreate_time()) ? "" :
                detailData.getCreate_time());//发布时间
        String strContent = detailData.getDescribe();
        // The description is turned into a spannable whose stock mentions become links.
        SpannableStringBuilder stringBuilder = StockLinkText.applyStockLinks(mContext, strContent);
        // LinkMovementMethod lets the clickable spans in the text respond to taps; without it the
        // links would show but do nothing.
        tv_article_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_article_content.setText(stringBuilder);
        // The risk disclosure is turned on and its text set each time the detail binds.
        cp_privacy.setShowPrivacyView(true);
        cp_privacy.setPrivacyTips("风险揭示：以上内容仅供参考。本产品属于高风险、高收益投资品种；投资者应具有较高的风" +
                "险识别能力、资金实力与风险承受能力。投资者应合理配置资产，不应用全部资金做投资，不应借贷、拿养老金来做投资。");//风险揭示
    }

    private void setupClickListeners() {
        // Each click handler here opens with onClickEventEnter and closes with onClickEventExit,
        // then reports the click to the analytics helper; a handler that returns early makes the
        // closing calls itself first.
        iv_back.setOnClickListener(onClickListener -> {
            NBSActionInstrumentation.onClickEventEnter(onClickListener, this);
            finish();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(onClickListener);
        });

        imageOptions = new RequestOptions().transform(new Transformation[]{new CenterCrop()});

        // The follow button sends a logged-out user to login; toggleAttention decides between
        // following and the unfollow dialog.
        tv_up_label.setOnClickListener(onClickListener -> {
            NBSActionInstrumentation.onClickEventEnter(onClickListener, this);
            if (UserManager.getInstance().isLogin()) {
                toggleAttention(detailData);
            } else {
                AppNavigator.login(mContext);
            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(onClickListener);
        });

        // Sharing needs write access to storage: the poster is only opened from the grant
        // callback, and the denial callback here does nothing.
        layout_share.setOnClickListener(onClickListener -> {
            NBSActionInstrumentation.onClickEventEnter(onClickListener, this);
            // Any exception from the permission request or the tracking call, such as reading the
            // title while detailData is still null, is caught and ignored so the click handler
            // finishes.
            try {
                getPermissionHelper().requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionRequester.PermissionGrantListener() {
                    @Override
                    public void onGranted() {
                        sharePoster(detailData);
                    }

                    @Override
                    public void onDenied() {

                    }
                });

                LegacyEventBuilder.create().setType("b_kol_blog_detail")
                        .setButtonName("文末分享")
                        .setTitle(detailData.getStock_master_list().getTitle())
                        .setContentId(microId).track();
            } catch (Exception e) {

            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(onClickListener);
        });

        // 发表评论
        btn_sendmsg.setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            if (UserManager.getInstance().isLogin()) {
                // Surrounding whitespace is trimmed, so input of only spaces counts as empty and
                // is refused.
                String comment = live_input_text.getText().toString().trim();
                if (TextUtils.isEmpty(comment)) {
                    showToast("评论内容不能为空");
                    // The early return repeats the closing instrumentation calls so this click is
                    // still closed and reported.
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                String userId = UserManager.getInstance().getUserId();
                // The comment goes to the presenter with the current user id and post id; the
                // input box is cleared only when onQuoteEvent gets code 50.
                mPresenter.sendComment(userId, comment, microId, 0);

                // The new comment is shown at once from local data, without waiting for the server
                // reply.
                addLocalComment(comment);

                try {
                    LegacyEventBuilder.create().setType("b_kol_blog_detail")
                            .setButtonName("发表评论")
                            .setTitle(detailData.getStock_master_list().getTitle())
                            .setContentId(microId).track();
                } catch (Exception e) {

                }
            } else {
                AppNavigator.login(mContext);
            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // 点赞
        layout_like.setOnClickListener(onClickListener -> {
            NBSActionInstrumentation.onClickEventEnter(onClickListener, this);
            if (UserManager.getInstance().isLogin()) {
                String userId = UserManager.getInstance().getUserId();
                // Only the request is sent here; the icon and count change when onQuoteEvent gets
                // code 52.
                mPresenter.likeMicroPoint(userId, microId);
                try {
                    LegacyEventBuilder.create().setType("b_kol_blog_detail")
                            .setButtonName("文末点赞")
                            .setTitle(detailData.getStock_master_list().getTitle())
                            .setContentId(microId).track();
                } catch (Exception e) {

                }
            } else {
                AppNavigator.login(mContext);
            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(onClickListener);
        });

        // The four sort handlers come in two pairs: the text and icon for time order both ask for
        // "time", the pair for heat order both ask for "hot"; each highlights its own label in red
        // with the filled icon and greys the other label.
        tv_new_text.setOnClickListener(onClickListener -> {
            NBSActionInstrumentation.onClickEventEnter(onClickListener, this);
            // The sort request keeps the current page value and hides the loading indicator;
            // requestComments records the new order so later refreshes reuse it.
            requestComments("time", false);
            tv_new_text.setTextColor(ContextCompat.getColor(mContext, R.color.color_E03C34));
            Glide.with((Activity)mContext).load(R.mipmap.icon_hot_img).apply(imageOptions).into(iv_new_text);
            tv_hot_text.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            Glide.with((Activity)mContext).load(R.mipmap.icon_hot_img_gray).apply(imageOptions).into(iv_hot_text);
            try {
                LegacyEventBuilder.create().setType("b_kol_blog_detail")
                        .setButtonName("评论排序（按时间）")
                        .setTitle(detailData.getStock_master_list().getTitle())
                        .setContentId(microId).track();
            } catch (Exception e) {

            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(onClickListener);
        });

        // Same work as the time-order text label, so a tap on either view gives the same result.
        iv_new_text.setOnClickListener(onClickListener -> {
            NBSActionInstrumentation.onClickEventEnter(onClickListener, this);
            requestComments("time", false);
            tv_new_text.setTextColor(ContextCompat.getColor(mContext, R.color.color_E03C34));
            Glide.with((Activity)mContext).load(R.mipmap.icon_hot_img).apply(imageOptions).into(iv_new_text);
            tv_hot_text.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            Glide.with((Activity)mContext).load(R.mipmap.icon_hot_img_gray).apply(imageOptions).into(iv_hot_text);
            try {
                LegacyEventBuilder.create().setType("b_kol_blog_detail")
                        .setButtonName("评论排序（按时间）")
                        .setTitle(detailData.getStock_master_list().getTitle())
                        .setContentId(microId).track();
            } catch (Exception e) {

            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(onClickListener);
        });

        // Heat order: the heat label turns red with the filled icon, and the time label turns
        // grey.
        tv_hot_text.setOnClickListener(onClickListener -> {
            NBSActionInstrumentation.onClickEventEnter(onClickListener, this);
            requestComments("hot", false);
            tv_new_text.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            Glide.with((Activity)mContext).load(R.mipmap.icon_hot_img_gray).apply(imageOptions).into(iv_new_text);
            tv_hot_text.setTextColor(ContextCompat.getColor(mContext, R.color.color_E03C34));
            Glide.with((Activity)mContext).load(R.mipmap.icon_hot_img).apply(imageOptions).into(iv_hot_text);
            try {
                LegacyEventBuilder.create().setType("b_kol_blog_detail")
                        .setButtonName("评论排序（按热度）")
                        .setTitle(detailData.getStock_master_list().getTitle())
                        .setContentId(microId).track();
            } catch (Exception e) {

            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(onClickListener);
        });

        // Same work as the heat-order text label.
        iv_hot_text.setOnClickListener(onClickListener -> {
            NBSActionInstrumentation.onClickEventEnter(onClickListener, this);
            requestComments("hot", false);
            tv_new_text.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            Glide.with((Activity)mContext).load(R.mipmap.icon_hot_img_gray).apply(imageOptions).into(iv_new_text);
            tv_hot_text.setTextColor(ContextCompat.getColor(mContext, R.color.color_E03C34));
            Glide.with((Activity)mContext).load(R.mipmap.icon_hot_img).apply(imageOptions).into(iv_hot_text);
            try {
                LegacyEventBuilder.create().setType("b_kol_blog_detail")
                        .setButtonName("评论排序（按热度）")
                        .setTitle(detailData.getStock_master_list().getTitle())
                        .setContentId(microId).track();
            } catch (Exception e) {

            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(onClickListener);
        });

        // 点击头像，前往大咖
        iv_icon.setOnClickListener(view -> {
                    // The avatar only navigates once the detail and its master block are loaded;
                    // before that the tap is recorded but goes nowhere.
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    if (detailData != null && detailData.getStock_master_list() != null) {
                        ActivityLauncher.launchMasterDetail(mContext, detailData.getStock_master_id(), "大咖动态");
                    }
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * Builds the comment adapter and layout manager on the first call, with the comments list as
     * its data; later calls pass the same list back through setData.
     */
    private void showComments() {
        rv_article_list.setNestedScrollingEnabled(false);
        if (commentAdapter == null) {
            commentAdapter = new MicroCommentAdapter(mContext, comments);
            rv_article_list.setLayoutManager(new LinearLayoutManager(mContext));
            rv_article_list.setAdapter(commentAdapter);
        } else {
            commentAdapter.setData(comments);
        }
        // The listener is set again on every call, so the newest one always holds the current
        // context.
        commentAdapter.setListener(new CommentActionListener() {
            @Override
            public void onCommentsRefresh() {

            }

            @Override
            public void onReplyClick(int position, MicroCommentData.ListBean listBean) {
                // A null row is ignored.
                if (listBean == null) {
                    return;
                }
                if (UserManager.getInstance().isLogin()) {
                    String userId = UserManager.getInstance().getUserId();
                    // Sends a like for the tapped comment with its row position; code 51 later
                    // brings a like count and index that update that row.
                    mPresenter.likeComment(userId, "" + listBean.getId(), "" + microId, 0, position);
                    try {
                        LegacyEventBuilder.create().setType("b_kol_blog_detail")
                                .setButtonName("评论点赞")
                                .setTitle(detailData.getStock_master_list().getTitle())
                                .setContentId(microId).track();
                    } catch (Exception e) {

                    }
                } else {
                    AppNavigator.login(mContext);
                }
            }
        });
    }

    /**
     * The confirm dialog is chosen from isHasAttention, while following only needs the master
     * block present; null data does nothing. The button label changes only through the bus event
     * handled in subscribeEvents.
     */
    private void toggleAttention(MicroDetailData data) {
        if (!UserManager.getInstance().isLogin()) {
            AppNavigator.login(mContext);
        } else {
            if (data != null && data.isHasAttention()) {
                new CommonDialog2.Builder(mContext)
                        .setTitle("是否取消关注")
                        .setMessage("取消关注后将无法收到大咖提醒")
                        .setNegativeText("我在想想").setNegativeListener(view -> {
                                    // The "think again" button only closes the dialog and records
                                    // the click.
                                    NBSActionInstrumentation.onClickEventEnter(view, this);
                                    NBSActionInstrumentation.onClickEventExit();
                                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                }
                        ).setPositiveText("确定").setPositiveListener(view -> cancelAttention(data, view))
                        .build().show();
            } else if (data != null && data.getStock_master_list() != null) {
                // true asks the presenter to follow the author's master id.
                mPresenter.toggleSubscribe(true, data.getStock_master_id());
            }
        }
    }

    /**
     * Unfollows only when the detail and its master block are present; the dialog click is
     * reported either way.
     */
    private void cancelAttention(MicroDetailData data, View view) {
        if (data != null && data.getStock_master_list() != null) {
            mPresenter.toggleSubscribe(false, data.getStock_master_id());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Listens on the shared bus on the main thread and disposes the subscription at ON_DESTROY, so
     * events cannot reach the views after the activity is destroyed.
     */
    private void subscribeEvents() {
        RxBus.getInstance().toObservable(BaseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new Consumer<BaseEvent>() {
                    @Override
                    public void accept(BaseEvent baseEvent) throws Exception {
                        // Only type 1025 events are handled; they carry a SubMasterBean under
                        // "extra_result", and an event without one is ignored.
                        if (baseEvent.getType() == 1025) {
                            SubMasterBean result = (SubMasterBean)
                                    baseEvent.getSerializableExtra("extra_result");
                            if (result != null) {
                                // A status of 0 shows "follow"; any other value, such as 1, shows
                                // "followed".
                                if (result.getSubscribe_status() == 0) {
                                    showUnfollowedState();
                                } else {
                                    showFollowedState();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Both label states set the same 16sp text size and the same 128 by 64pt size, so switching
     * state only changes text, background and color.
     */
    private void showUnfollowedState() {
        tv_up_label.setText("关注");
        tv_up_label.setBackgroundResource(R.drawable.shape_un_attention_btn_bg);
        tv_up_label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv_up_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_E03C34));
        // The size is written into the existing layout params only when the view already has them.
        if (tv_up_label.getLayoutParams() != null) {
            tv_up_label.getLayoutParams().width = AutoSizeUtils.pt2px(mContext, 128);
            tv_up_label.getLayoutParams().height = AutoSizeUtils.pt2px(mContext, 64);
        }
    }

    private void showFollowedState() {
        tv_up_label.setText("已关注");
        tv_up_label.setBackgroundResource(R.drawable.shape_micro_attention_btn_bg);
        tv_up_label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv_up_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        if (tv_up_label.getLayoutParams() != null) {
            tv_up_label.getLayoutParams().width = AutoSizeUtils.pt2px(mContext, 128);
            tv_up_label.getLayoutParams().height = AutoSizeUtils.pt2px(mContext, 64);
        }
    }

    /**
     * Passes the post's create time and description to the poster screen; data must be non-null,
     * since its getters are called directly.
     */
    private void sharePoster(MicroDetailData data) {
        Intent startX = new Intent(mContext, MicroPosterShareActivity.class);
        startX.putExtra("time", data.getCreate_time());
        startX.putExtra("content", data.getDescribe());
        mContext.startActivity(startX);
    }

    /**
     * Used for the first load and for refresh and load-more: it asks for both a comment page and
     * the post detail, but unlike requestComments it leaves sortType unchanged.
     */
    private void loadComments(String type, boolean showLoading) {
        if (mPresenter != null) {
            mPresenter.loadMicroComments(microId, type, page, showLoading);
            mPresenter.getMicroDetail(microId);
        }
    }

    /**
     * Records the chosen order first, so a later refresh or load-more keeps it even if this
     * request is skipped because the presenter is null.
     */
    private void requestComments(String type, boolean showLoading) {
        sortType = type;
        if (mPresenter != null) {
            mPresenter.loadMicroComments(microId, type, page, showLoading);
        }
    }

    /**
     * Builds a row from the logged-in user's avatar and nickname, with a fixed literal shown as
     * its time, and gives it no id; the user info must be present, since it is read without a null
     * check.
     */
    private void addLocalComment(String text) {
        MicroCommentData.ListBean listBean = new MicroCommentData.ListBean();
        listBean.setContent(text);
        listBean.setHead_portrait(UserManager.getInstance().getUserInfo().getHeadImgUrl());
        listBean.setUser_nicename(UserManager.getInstance().getUserInfo().getNickName());
        listBean.setCreate_time("刚刚");
        // If no comment page has arrived yet, the adapter is created first so the row has
        // somewhere to go.
        if (commentAdapter == null) {
            showComments();
        }
        commentAdapter.addItem(listBean);
    }

    @Override
    public void onQuoteEvent(int what, Object... args) {
        smart_refresh.finishRefresh();

        switch (what) {
            case 50:
                // Code 50 clears the input box after a comment is sent.
                live_input_text.setText("");
                break;
            case 49:
                // Code 49 carries a MicroCommentData page; both indicators stop, since the request
                // may have come from either gesture.
                smart_refresh.finishRefresh();
                smart_refresh.finishLoadMore();
                if (args != null && args.length > 0) {
                    MicroCommentData data = (MicroCommentData) args[0];

                    if (data != null) {
                        // Page 1 replaces the list; later pages add to the end. A page with no
                        // rows turns load-more off: if page 3 comes back empty, the first two
                        // pages stay and pulling up no longer loads.
                        if (page == 1) {
                            comments.clear();
                            if (data != null && data.getList().size() > 0) {
                                comments.addAll(data.getList());
                            } else {
                                smart_refresh.setEnableLoadMore(false);
                            }
                        } else {
                            if (data != null && data.getList().size() > 0) {
                                comments.addAll(data.getList());
                            } else {
                                smart_refresh.setEnableLoadMore(false);
                            }
                        }
                        // The list changed in place, so the adapter is built or updated from it.
                        showComments();
                    }
                }
                break;
            case 51:
                if (args != null && args.length > 0) {
                    // Code 51 carries a comment's new like count first and its row index second.
                    int like_num = (int) args[0];
                    int index = (int) args[1];

                    // The index must be inside the current list; rows that have been reloaded away
                    // since the tap are skipped.
                    if (comments != null && comments.size() > 0
                            && index >= 0 && index < comments.size()) {
                        comments.get(index).setLike_num(like_num + "");
                        comments.get(index).setIs_like(true);
                        // The whole list is redrawn to show the one changed row.
                        commentAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case 52:
                if (args != null && args.length > 0) {
                    // Code 52 carries the post's new like count; the icon switches to the filled
                    // version.
                    int like_num = (int) args[0];
                    Glide.with(mContext).load(R.mipmap.icon_iv_like_have).apply(imageOptions).into(iv_micro_like);
                    tv_like_num.setText(String.valueOf(like_num));
                }
                break;
            case 53:
                if (args != null && args.length > 0) {
                    // Code 53 carries the post detail; it is stored first because every helper
                    // below reads the field.
                    detailData = (MicroDetailData) args[0];

                    bindDetail();
                    showLikeNum();

                    showLikeState();
                    // A status of 0 shows "follow" and any other value "followed", the same rule
                    // as the bus handler.
                    if (detailData.getStock_master_list().getSubscribe_status() == 0) {
                        showUnfollowedState();
                    } else {
                        showFollowedState();
                    }

                    showPictures();
                    // A page view is recorded with the author id and post id once the detail is
                    // loaded.
                    EventTracker.create().setEventName("AppPageView")
                            .setPageName("微观点详情页")
                            .putProperty("author_ID", detailData.getStock_master_list().getId() + "")
                            .putProperty("element_ID", detailData.getId() + "")
                            .track();
                }
                break;

            case 18:
                if (args != null && args.length > 0) {
                    // Code 18 carries the follow or unfollow reply; its message is shown whatever
                    // the code is.
                    HttpResultVo resultW = (HttpResultVo) args[0];
                    if (resultW != null) {
                        ToastUtils.getInstance().showToast(this, resultW.getMessage());
                        // On code 0 with a result, the stored status and view count are updated
                        // from it; the button itself is not redrawn here.
                        if (resultW.getCode() == 0) {
                            if (detailData != null) {
                                if (resultW.getResult() != null) {
                                    detailData.getStock_master_list().setSubscribe_status(
                                            ((SubMasterBean) resultW.getResult()).getSubscribe_status());
                                    detailData.setView_count(((SubMasterBean) resultW.getResult()).getSubscribe_count());
                                }
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Shows the like count from the stored detail; nothing changes while detail is null.
     */
    private void showLikeNum() {
        if (detailData != null) {
            String lk = String.valueOf(detailData.getLike_num());
            tv_like_num.setText(lk);
        }
    }

    /**
     * Reads detailData without a null check, so it must only run after the detail has been stored.
     */
    private void showLikeState() {
        if (detailData.isIs_like()) {
            Glide.with(mContext).load(R.mipmap.icon_iv_like_have).apply(imageOptions).into(iv_micro_like);
        } else {
            Glide.with(mContext).load(R.mipmap.icon_iv_like).apply(imageOptions).into(iv_micro_like);
        }
    }

    /**
     * The strip is hidden when there are no images; otherwise spacing is set again and the adapter
     * is created once and then only given new items.
     */
    private void showPictures() {
        if (detailData == null || ListUtils.isEmpty(detailData.getImages())) {
            rv_picture_list.setVisibility(View.GONE);
            return;
        }
        rv_picture_list.setVisibility(View.VISIBLE);

        setupPictureDecoration();
        if (pictureAdapter == null) {
            pictureAdapter = new PictureAdapter(this, detailData.getImages());
            rv_picture_list.setAdapter(pictureAdapter);
        } else {
            pictureAdapter.setItems(detailData.getImages());
        }
    }

    /**
     * Removes existing decorations from the last index down, so removing one does not shift the
     * ones still to be removed; otherwise spacing would stack up with each detail load.
     */
    private void setupPictureDecoration() {
        int count = rv_picture_list.getItemDecorationCount();
        if (count > 0) {
            for (int i = count - 1; i >= 0; i--) {
                rv_picture_list.removeItemDecorationAt(i);
            }
        }
        rv_picture_list.addItemDecoration(RecyclerDividerHelper.DividerBuilder.create()
                .size(pictureSpacing()).build());
    }

    /**
     * Spacing by image count: one gives 0, two give 10pt, three or more give 12pt. With
     * PictureAdapter's sizes, 2×340+10 and 3×222+2×12 both come to 690, the width of a single
     * image.
     */
    private int pictureSpacing() {
        if (detailData != null
                && !ListUtils.isEmpty(detailData.getImages())) {
            if (detailData.getImages().size() == 1) {
                return 0;
            } else if (detailData.getImages().size() == 2) {
                return AutoSizeUtils.pt2px(this, 10);
            } else {
                return AutoSizeUtils.pt2px(this, 12);
            }
        }

        return 0;
    }

    /**
     * Image strip adapter whose cell size depends on how many images there are; that size and the
     * Glide options are worked out again whenever the list is set.
     */
    static class PictureAdapter extends BaseRecyclerAdapter<String, DefaultViewHolder> {

        private RequestOptions imageOptions;

        private int itemWidth = 0;
        private int itemHeight = 0;

        public PictureAdapter(Context context, List<String> items) {
            super(context, items);

            // Sizes are worked out from the first list before any row is bound.
            updateItemSize(items);
        }

        @Override
        public void setItems(List<String> items) {
            // The size is updated before the base class gets the new list, so rows bound after it
            // use the new size.
            updateItemSize(items);

            super.setItems(items);
        }

        @Override
        protected int getViewType(int position) {
            // All cells share one layout.
            return 0;
        }

        @Override
        protected int getLayoutId(int viewType) {
            return R.layout.item_microview_detail_picture_list;
        }

        @Override
        protected void onBindItem(DefaultViewHolder holder, String url, int viewType, int position) {
            // The cast requires the image's parent in the item layout to be a LinearLayout; with
            // any other parent it throws ClassCastException.
            ImageView iv_picture = (ImageView) holder.findView(R.id.iv_picture);
            LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) iv_picture.getLayoutParams();
            // Every cell gets the size worked out from the item count, not the image's own size.
            llp.width = itemWidth;
            llp.height = itemHeight;
            iv_picture.setLayoutParams(llp);

            if (iv_picture != null) {
                Glide.with(context).load(url).apply(imageOptions).into(iv_picture);
            }

            // Tapping any picture opens the preview with this cell's URL marked as current.
            holder.itemView.setOnClickListener(v -> openPreview(url, v));
        }

        /**
         * Copies every URL into an array sized to the list, so the preview can page through all
         * images starting from the tapped one.
         */
        private void openPreview(String curr_url, View v) {
            String[] urls = new String[items.size()];
            Intent intent = new Intent();
            intent.putExtra("all_image_urls", items.toArray(urls));
            intent.putExtra("curr_image_url", curr_url);
            intent.setClass(context, WebPreviewActivity.class);
            context.startActivity(intent);

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        /**
         * One image is 690 by 400pt, two are 340pt squares, three or more are 222pt squares. An
         * empty list keeps the previous size, 0 by 0 at first.
         */
        private void updateItemSize(List<String> items) {
            if (!ListUtils.isEmpty(items)) {
                if (items.size() == 1) {
                    itemWidth = AutoSizeUtils.pt2px(context, 690);
                    itemHeight = AutoSizeUtils.pt2px(context, 400);
                } else if (items.size() == 2) {
                    itemWidth = itemHeight = AutoSizeUtils.pt2px(context, 340);
                } else {
                    itemWidth = itemHeight = AutoSizeUtils.pt2px(context, 222);
                }
            }

            // Glide loads at the cell size, center-crops, then rounds the corners by 12pt; one
            // default picture covers loading, null URL and error.
            imageOptions = new RequestOptions()
                    .placeholder(R.drawable.ic_picture_default)
                    .fallback(R.drawable.ic_picture_default)
                    .error(R.drawable.ic_picture_default)
                    .override(itemWidth, itemHeight)
                    .transforms(new Transformation[]{new CenterCrop(), new RoundedCorners(AutoSizeUtils.pt2px(context, 12))});
        }
    }

    /**
     * Puts the id under the "microId" key that initViews reads.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, MasterHomeMicroViewActivity.class);
        intent.putExtra("microId", id);
        context.startActivity(intent);
    }

    @Override
    public void onPermissionsResult(boolean result, String... permissions) {
        // Opens the share poster only when the grant covers storage, and only that permission is
        // checked; any refusal shows a toast.
        if (result) {
            // 同意了
            if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                sharePoster(detailData);
            }
        } else {
            // 拒绝了
            showToast("您没有授权,无法使用此功能!");
        }
    }

    public NBSTraceUnit _nbs_trace;
    /**
     * This and the lifecycle overrides below wrap each super call in paired timing calls and
     * otherwise change no behavior.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	NBSTraceEngine.startTracing(this.getClass().getName());
    		super.onCreate(savedInstanceState);
    		NBSAppInstrumentation.activityCreateEndIns();
    	}
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The key press is recorded, then handled as usual.
    NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
    return super.onKeyDown(keyCode,event);
    }
    @Override
    public void onRestart() {
    	NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
    		super.onRestart();
    		NBSAppInstrumentation.activityRestartEndIns();
    	}
    @Override
    public void onResume(){
    	NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
    	super.onResume();
    	NBSAppInstrumentation.activityResumeEndIns();
    	}
    @Override
    public void onStart(){
    	com.networkbench.agent.impl.background.NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
    		super.onStart();
    		NBSAppInstrumentation.activityStartEndIns();
    	}
    @Override
    public void onStop() {
    	com.networkbench.agent.impl.background.NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
    		super.onStop();
    	}

}
