/*
 * Bottom-anchored dialog that lists one video's comments, pages through them, and lets a logged-in
 * user post a comment. onAttach reads the optional keys and master data, and initView creates the
 * presenter. initData then reads videoId and commentNum, sets up load-more and asks the presenter
 * for the first comments. Results come back through onQuoteEvent: event 72 rebuilds the first page
 * with an optional ad row, and event 59 adds later pages. Both fill the shared commentList and
 * pass it to the adapter through setupAdapter. pageIndex links the load-more listener to the event
 * handler and decides whether a page replaces or extends the list.
 */
package com.quavivia.yingstock.xigua.video;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.QuoteConstants;
import com.quavivia.yingstock.business.quote.presenter.MasterPresenter;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.common.utils.ScreenUtils;
import com.quavivia.yingstock.xigua.bean.MicroCommentData;
import com.quavivia.yingstock.xigua.bean.VideoDetailComment;
import com.quavivia.yingstock.xigua.bean.VideoDetailCommentAd;
import com.quavivia.yingstock.xigua.bean.VideoDetailCommentData;
import com.quavivia.yingstock.xigua.bean.VideoVerticalDetailData;
import com.quavivia.yingstock.xigua.master.adapter.CommentActionListener;
import com.libs.core.common.base.BaseRxDialogFragment;
import com.libs.core.common.utils.KeyboardUtils;
import com.libs.core.common.manager.UserManager;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class VideoCommentFragmentDialog extends BaseRxDialogFragment<MasterPresenter> implements QuoteConstants.QuoteEventListener {
    View.OnClickListener clickListener;

    @BindView(R.id.tv_video_comment_num)
    TextView tv_video_comment_num;

    @BindView(R.id.iv_video_comment_close)
    ImageView iv_video_comment_close;

    @BindView(R.id.rv_comment)
    RecyclerView rv_comment;

    @BindView(R.id.live_input_text)
    EditText live_input_text;

    @BindView(R.id.btn_sendmsg)
    TextView btn_sendmsg;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;

    @BindView(R.id.layout_rv)
    ConstraintLayout layout_rv;

    private String commonKey;
    private String commonKey2;

    /**
     * The single list given to the adapter when it is created; onQuoteEvent clears and refills it
     * in place rather than replacing it.
     */
    private List<VideoDetailComment.ListBeanX> commentList;

    private VideoCommentAdapter adapter;

    private String videoId;
    private int commentNum;
    /**
     * Page number counted from 1. Load-more increments it, onRefresh and event 72 reset it to 1,
     * and event 59 checks it to decide whether to replace the list or add to it.
     */
    private int pageIndex = 1;

    /**
     * Stays null unless the arguments carry "extra_common_key"; it is passed to the adapter on
     * every setupAdapter call.
     */
    private VideoVerticalDetailData.MasterBean masterBean;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The three values are read only when "extra_common_key" is present; otherwise commonKey,
        // commonKey2 and masterBean all stay null.
        if (getArguments() != null && getArguments().containsKey("extra_common_key")) {
            commonKey = getArguments().getString("extra_common_key");
            commonKey2 = getArguments().getString("extra_common_key2");
            masterBean = (VideoVerticalDetailData.MasterBean) getArguments().getSerializable("masterData");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.AgreeDialog);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_detail_comment;
    }

    @Override
    protected void initView() {
        // initData calls the presenter right away, so it depends on this method having run first.
        presenter = new MasterPresenter(activity);
    }

    @Override
    protected void initData(Bundle args) {
        commentList = new ArrayList<>();
        Bundle bundle = getArguments();
        // A missing "commentNum" gives 0 from Bundle.getInt; the value is used only for the count
        // in the header text.
        videoId = bundle.getString("videoId");
        commentNum = bundle.getInt("commentNum");
        initRefresh();
        // Sends the same request as onRefresh, so the first load and a refresh take the same path
        // through onQuoteEvent.
        presenter.loadVideoDetailComment(videoId,"2.41.0");
        rv_comment.setOnClickListener(new View.OnClickListener() {//点击列表收起键盘并关闭对话框
            @Override
            public void onClick(View view) {
                // The instrumentation enter and exit calls bracket the handler body; any early
                // return added here must still call the exit and tracking calls, as onClick does.
                NBSActionInstrumentation.onClickEventEnter(view, this);
                KeyboardUtils.hideKeyboard(live_input_text);//收起键盘
                getDialog().dismiss();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        setupAdapter();
        // Opens the keyboard on the input field after a 500 ms delay, so the dialog opens ready
        // for typing.
        KeyboardUtils.showKeyboardDelayed(live_input_text, 500);
        hideKeyboardOnTouchOutside();//点击外面隐藏键盘
    }

    private void initRefresh() {
        // Pull-down refresh is off and only load-more is on; onQuoteEvent turns load-more off when
        // a page comes back empty, and nothing in this class turns it back on.
        smart_refresh.setEnableRefresh(false);
        smart_refresh.setEnableLoadMore(true);
        smart_refresh.setEnableOverScrollDrag(false);
        smart_refresh.setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) VideoCommentFragmentDialog :: handleRefresh);
        smart_refresh.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter moves forward before the request, so the first load-more after the
                // initial page asks for page 2, and event 59 then sees pageIndex 2 and adds to the
                // list.
                pageIndex += 1;
                presenter.loadVideoComments(videoId,pageIndex);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Goes back to page 1 and also stops any load-more indicator still showing.
                pageIndex = 1;
                presenter.loadVideoDetailComment(videoId,"2.41.0");
                smart_refresh.finishLoadMore();
            }
        });
    }

    private static void handleRefresh(RefreshLayout refreshLayout) {

    }

    /**
     * The first call creates the adapter on commentList and attaches a vertical
     * LinearLayoutManager; later calls hand the same list over through setComments. The master
     * data and the listener are set again on every call, and onCommentsRefresh closes the dialog.
     */
    private void setupAdapter() {
        if (adapter == null) {
            adapter = new VideoCommentAdapter(activity, commentList);
            this.rv_comment.setLayoutManager(new LinearLayoutManager(activity));
            this.rv_comment.setAdapter(adapter);
        } else {
            adapter.setComments(commentList);
        }
        adapter.setMaster(masterBean);
        adapter.setListener(new CommentActionListener() {
            @Override
            public void onCommentsRefresh() {
                getDialog().dismiss();
            }

            @Override
            public void onReplyClick(int position, MicroCommentData.ListBean comment) {
            }
        });
    }

    /**
     * Runs for the close label and the send button, wired by the generated binding class. For the
     * close label it hides the keyboard before dismissing the dialog.
     */
    @OnClick({R.id.tv_comment_close,R.id.btn_sendmsg})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_comment_close:
                KeyboardUtils.hideKeyboard(live_input_text);//收起键盘
                getDialog().dismiss();
                break;
            case R.id.btn_sendmsg:
                if(UserManager.getInstance().isLoggedIn()){
                    String text = live_input_text.getText().toString().trim();
                    // The text is trimmed first, so input such as "   " becomes empty and only the
                    // toast is shown. This branch returns early, so it calls the exit and tracking
                    // calls itself because the shared tail is skipped.
                    if(TextUtils.isEmpty(text)){
                        showToast("评论内容不能为空");
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // Records the send, hands the comment to the presenter, shows a local copy at
                    // once without waiting for a response, and only then clears the input.
                    UserManager.getInstance().recordCommentSent();
                    presenter.sendComment(videoId, text);

                    addLocalComment(text);

                    KeyboardUtils.hideKeyboard(live_input_text);//收起键盘
                    live_input_text.setText("");
                }else{
                    // A user who is not logged in is sent to login, and the typed text stays in
                    // the field.
                    AppNavigator.login((Context) activity);
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Builds a display-only row from the current user's avatar and nickname with a fixed time
     * label. It goes through adapter.addComment, not commentList. It relies on getUserInfo being
     * present, which the logged-in check in onClick is there to ensure.
     */
    private void addLocalComment(String text) {
        VideoDetailComment.ListBeanX comment = new VideoDetailComment.ListBeanX();
        comment.setContent(text);
        comment.setHead_portrait(UserManager.getInstance().getUserInfo().getHeadImgUrl());
        comment.setUser_nicename(UserManager.getInstance().getUserInfo().getNickName());
        comment.setCreate_time("刚刚");

        adapter.addComment(comment);
    }

    @Override
    public void onQuoteEvent(int what, Object... args) {
        if (what == 59) {//分页评论列表
            // The load-more indicator is stopped first, so it stops even when the payload is
            // missing or null.
            if (smart_refresh != null) {
                smart_refresh.finishLoadMore();
            }

            if (args != null && args.length > 0) {
                VideoDetailComment comment = (VideoDetailComment) args[0];
                if (comment == null) {
                    return;
                }
                List<VideoDetailComment.ListBeanX> list = comment.getList();
                if (list != null) {
                    // On page 1 the list is replaced; on later pages the new items are added to
                    // it. In both cases an empty page turns load-more off. For example, if page 3
                    // returns 0 items, nothing is added and load-more stays off.
                    if (pageIndex == 1) {
                        commentList.clear();
                        if (list.size() > 0) {
                            commentList.addAll(list);
                        } else {
                            smart_refresh.setEnableLoadMore(false);
                        }
                    } else {
                        if (list.size() > 0) {
                            commentList.addAll(list);
                        } else {
                            smart_refresh.setEnableLoadMore(false);
                        }
                    }
                    setupAdapter();
                }
            }
        } else if (what == 72) {//评论列表及广告
            // smart_refresh is null after the binding's unbind, so an event that arrives after the
            // views are released is ignored here.
            if (smart_refresh == null) {
                return;
            }
            smart_refresh.finishLoadMore();

            if (args != null && args.length > 0) {
                VideoDetailCommentData videoDetailCommentData = (VideoDetailCommentData) args[0];
                if (videoDetailCommentData != null) {
                    // When getVideoDetailCommentAd() is null neither branch runs, so commentList
                    // stays unchanged, though setupAdapter is still called.
                    if (videoDetailCommentData.getVideoDetailCommentAd() != null) {
                        if(videoDetailCommentData.getVideoDetailCommentAd().getAdvertisement() == null){//无广告数据
                            tv_video_comment_num.setText(commentNum + "条评论");
                            pageIndex = 1;
                            commentList.clear();
                            VideoDetailComment detailComment =  videoDetailCommentData.getVideoDetailComment();
                            if(detailComment.getList() != null && detailComment.getList().size() > 0){
                                commentList.addAll(detailComment.getList());
                            }else {
                                smart_refresh.setEnableLoadMore(false);
                            }
                        }else {//有广告数据，广告放在第一条
                            // The int addition happens before the string is joined, so commentNum
                            // 12 shows as 13 followed by the label, not "121".
                            tv_video_comment_num.setText(commentNum + 1 + "条评论");
                            pageIndex = 1;
                            commentList.clear();
                            VideoDetailComment.ListBeanX videoDetailComment = new VideoDetailComment.ListBeanX();
                            VideoDetailCommentAd detailCommentAd = videoDetailCommentData.getVideoDetailCommentAd();
                            // The ad id is a string parsed to int; a non-numeric id throws
                            // NumberFormatException.
                            videoDetailComment.setId(Integer.parseInt(detailCommentAd.getId()));
                            videoDetailComment.setContent(detailCommentAd.getAdv_desc());
                            videoDetailComment.setCreate_time(detailCommentAd.getCreate_time());
                            // setAd(true) marks this row as the ad. The null check below repeats
                            // this branch's condition, so the extra bean is always copied here.
                            videoDetailComment.setAd(true);
                            //参数封装
                            if(detailCommentAd.getAdvertisement() != null){
                                videoDetailComment.setExtraBean(detailCommentAd.getAdvertisement().getExtra());
                            }
                            List<VideoDetailComment.ListBeanX> list = new ArrayList<>();
                            if(videoDetailCommentData.getVideoDetailComment().getList() != null &&
                                    videoDetailCommentData.getVideoDetailComment().getList().size() > 0){
                                list.addAll(videoDetailCommentData.getVideoDetailComment().getList());
                            }
                            // Putting the ad at index 0 makes it lead the list; three comments
                            // become four rows with the ad first.
                            list.add(0,videoDetailComment);
                            commentList.addAll(list);
                        }

                    }
                    setupAdapter();
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Anchors the window to the bottom at full width and half of (screen height − 88); a 1920
        // screen height gives (1920 − 88) / 2 = 916.
        if (getDialog() != null) {
            /**
             * 说明dialog显示在下面
             */
            Window win = Objects.requireNonNull(getDialog().getWindow());
            win.setGravity(Gravity.BOTTOM);//底部显示

            //也可以手动设置dialog大小
            int height = ScreenUtils.getScreenHeight() - 88;

            int width = WindowManager.LayoutParams.MATCH_PARENT;
            getDialog().getWindow().setLayout(width, height / 2); //设置 dialog大小
        }
    }

    //点击外面隐藏键盘
    private void hideKeyboardOnTouchOutside() {
        // Listens on the dialog's decor view and returns false, so touches are still handled
        // normally. The keyboard is hidden only on ACTION_DOWN, only while some view has focus
        // with a window token, and only when the touch is outside the window.
        getDialog().getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (getDialog().getCurrentFocus() != null && getDialog().getCurrentFocus().getWindowToken() != null) {

                        if (isTouchOutside(getContext(), event)) {
                            imm.hideSoftInputFromWindow(getDialog().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                }

                return false;
            }

        });
    }

    //判断是否是touch外面空白处
    private boolean isTouchOutside(Context context, MotionEvent event) {
        int touchX = (int) event.getX();
        int touchY = (int) event.getY();
        int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();

        View decorView = getDialog().getWindow().getDecorView();

        // Coordinates are relative to the decor view, and the slop widens its bounds. With slop 16
        // and width 1080, x = −10 and x = 1096 count as inside, while x = 1097 counts as outside.
        return touchX < -slop || touchY < -slop || touchX > decorView.getWidth() + slop || touchY > decorView.getHeight() + slop;
    }
}
