/*
 * Runs the chat panel of a live room: a RecyclerView of ChatVo messages fed from the event bus,
 * plus a "more" button shown when messages arrive while the user is scrolled up. initData builds
 * the list, the scroll and touch listeners and the bus subscription. onResume reads the LiveVo
 * from the host activity's intent under EXTRA_LIVE_VO and connects the shared ChatManager to that
 * room; onPause marks it inactive. Incoming messages are appended and followed only when the list
 * is at the bottom. Outgoing text taken from the bus is added locally as a message from the
 * logged-in user.
 */
package com.quavivia.yingstock.business.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.contract.StatusConstants;
import com.quavivia.yingstock.business.quote.presenter.LiveRoomPresenter;
import com.quavivia.yingstock.business.home.adapter.LiveChatAdapter;
import com.quavivia.yingstock.business.home.vo.LiveVo;
import com.libs.core.business.chat.ChatManager;
import com.libs.core.business.events.BaseEvent;
import com.libs.core.business.vo.ChatVo;
import com.libs.core.common.base.BaseRxFragment;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.utils.KeyboardUtils;
import com.lib.mvvm.util.Logger;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class InteractFragment extends BaseRxFragment<LiveRoomPresenter> implements StatusConstants.StatusEventListener {

    private static final String TAG = "LiveChatFragment";
    /**
     * The same key HomeRecommendFragment.openLiveRoom uses when it puts the live entry on the
     * intent.
     */
    public static final String EXTRA_LIVE_VO = "live_vo";
    @BindView(R.id.live_chat_listview)
    RecyclerView mChatListView;
    @BindView(R.id.btn_more)
    ImageButton mImageButtonMore;
    private LiveChatAdapter chatAdapter;
    private ChatManager chatManager;
    /**
     * Null until onResume finds an entry in the intent; while null, no connection is made and
     * incoming chat events are ignored.
     */
    private LiveVo liveVo;
    /**
     * Set in onResume and read by addLocalMessage, so a local message needs a resume first.
     */
    private UserManager userManager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_interact;
    }

    @Override
    protected void initView() {
        presenter = new LiveRoomPresenter(activity);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mImageButtonMore.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // The surrounding calls only report the click for instrumentation and tracking;
                // the actual work is scrollToBottom, which also hides this button.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                scrollToBottom(v);
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        chatAdapter = new LiveChatAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(layoutManager.VERTICAL);
        mChatListView.setLayoutManager(layoutManager);
        mChatListView.setAdapter(chatAdapter);
        subscribeEvents();


        mChatListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Logger.debug("------->isSlideToBottom:" + isSlideToBottom(recyclerView));
                // Once the user reaches the end, the more button is hidden, so it stays visible
                // only while newer messages lie below.
                if (isSlideToBottom(recyclerView)) {
                    mImageButtonMore.setVisibility(View.GONE);
                }
            }
        });

        mChatListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Any touch on the list hides the keyboard; returning false leaves the event to
                // the list, so scrolling still works.
                KeyboardUtils.hideKeyboard(activity);
                return false;
            }
        });
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onStatusEvent(int eventCode, Object... datas) {

    }


    @Override
    public void onResume() {
        super.onResume();
        userManager = UserManager.getInstance();
        // Read again on every resume, so each return to the screen sets the room and user and
        // calls connect again; getActivity() must be non-null here.
        liveVo = (LiveVo) getActivity().getIntent().getSerializableExtra(EXTRA_LIVE_VO);
        Logger.debug(TAG, "mLiveVo" + liveVo);
        if (null != liveVo) {
            chatManager = ChatManager.getInstance();
            // The id is turned into text by concatenation; for example, an id of 42 becomes "42".
            chatManager.setRoomId(liveVo.getId() + "");
            chatManager.setUserId(liveVo.getUserId());
            chatManager.connect();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the active flag is cleared here; no disconnect is made, and the next onResume calls
        // connect again.
        ChatManager.setActive(false);
    }

    /**
     * Builds a ChatVo shaped like a received message, carrying the logged-in user's id, nickname
     * and avatar and a user type fixed to "1", then appends it to the list.
     */
    private void addLocalMessage(String cmd, String message) {
        ChatVo materialVo = new ChatVo();
        materialVo.setCmd(cmd);
        ChatVo.ResultBean resultBean = new ChatVo.ResultBean();
        ChatVo.ResultBean.UserBean userBean = new ChatVo.ResultBean.UserBean();
        userBean.setUid(userManager.getUserId());
        userBean.setNickname(userManager.getUserInfo().getNickName());
        userBean.setIcon(userManager.getUserInfo().getHeadImgUrl());
        userBean.setUserType("1");
        resultBean.setUser(userBean);
        resultBean.setMessage(message);
        materialVo.setResult(resultBean);
        chatAdapter.addMessage(materialVo);
    }

    /**
     * Counts as bottom when the visible extent plus the scroll offset reaches the full range. For
     * example, extent 800 and offset 1200 against range 2000 give 2000, so true; offset 1100 gives
     * 1900, so false. Content that fits without scrolling also counts as bottom.
     */
    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    private void subscribeEvents() {
        RxBus.getDefault().toObservable(BaseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(this.bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onEvent(((BaseEvent) o));
                    }

                    public void onEvent(BaseEvent baseEvent) {
                        switch (baseEvent.getType()) {
                            case 12289:
                                // Any failure, such as a missing or wrongly typed "chat_data"
                                // extra, is caught and printed, so the exception never reaches the
                                // bus subscriber.
                                try {
                                    if (null != liveVo) {
                                        ChatVo matrialVo = (ChatVo) baseEvent.getSerializableExtra("chat_data");
                                        // messages sent by the live room's own user are skipped
                                        if (!TextUtils.equals(matrialVo.getResult().getSendUserId(), liveVo.getUserId())) {
                                            chatAdapter.addMessage(matrialVo);
                                            // The position is checked after appending. If the user
                                            // is at the end, the list follows; otherwise the more
                                            // button is shown instead of jumping.
                                            if (isSlideToBottom(mChatListView)) {
                                                // Math.max keeps the target at 0 rather than -1 when
                                                // the list is empty.
                                                mChatListView.smoothScrollToPosition(Math.max(0, chatAdapter.getItemCount() - 1));
                                            } else {
                                                mImageButtonMore.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            case 12291:
                                // Text posted on the bus under "chat_message" goes through
                                // sendMessage, just as if typed here.
                                String msg = baseEvent.getStringExtra("chat_message");
                                sendMessage(msg);
                                break;
                        }
                    }
                });
    }

    /**
     * v is the button that was clicked, hidden once the scroll has started.
     */
    public void scrollToBottom(View v){
        mChatListView.smoothScrollToPosition(Math.max(0, chatAdapter.getItemCount() - 1));
        v.setVisibility(View.GONE);
    }

    public void sendMessage(String msg) {
        addLocalMessage("wd_chat", msg);
        // Scrolls to the end whatever the current position, unlike incoming messages, which only
        // follow when already at the bottom.
        mChatListView.smoothScrollToPosition(Math.max(0, chatAdapter.getItemCount() - 1));
    }
}
