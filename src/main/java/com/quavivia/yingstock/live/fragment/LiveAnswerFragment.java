/*
 * Drives the quiz overlay of a live room. It reads a room id, activity id and question count from
 * saved state or arguments, passes them to the answer component, and shows or hides a gift-box
 * image from per-room flags kept in the LiveStateStore singleton. Live commands arrive as
 * LiveEvent objects on the RxBus and are mapped from their cmd string to actions: show a question,
 * show a result, close the live, or show the rank. Answers and gift-box requests go out through
 * the presenter, and its replies come back through onEvent to update the same store. Each
 * visibility decision reads the store, so a flag must be written before updateGiftBoxVisibility is
 * called.
 */
package com.quavivia.yingstock.live.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.live.BaseLiveFragment;
import com.quavivia.yingstock.live.LiveCallbacks;
import com.quavivia.yingstock.live.bean.LiveAnswerOptionsBean;
import com.quavivia.yingstock.live.bean.LiveAnswerResultBean;
import com.quavivia.yingstock.live.bean.LiveAnswerVo;
import com.quavivia.yingstock.live.bean.LivePushRankBean;
import com.quavivia.yingstock.live.bean.LiveSendAnswerResultBean;
import com.quavivia.yingstock.live.bean.UserAuthCheckBean;
import com.quavivia.yingstock.live.callback.AuthCheckCallback;
import com.quavivia.yingstock.live.callback.RoomCallback;
import com.quavivia.yingstock.live.component.AnswerCallbacks;
import com.quavivia.yingstock.live.component.AnswerComponent;
import com.quavivia.yingstock.live.component.RankComponent;
import com.quavivia.yingstock.live.helper.CountdownScheduler;
import com.quavivia.yingstock.live.helper.LiveEventCallback;
import com.quavivia.yingstock.live.helper.LiveStateStore;
import com.quavivia.yingstock.live.helper.PopupManager;
import com.quavivia.yingstock.live.helper.RankDialogListener;
import com.quavivia.yingstock.live.helper.SoundAndVibratorHelper;
import com.quavivia.yingstock.live.presenter.LiveActionPresenter;
import com.libs.core.business.events.LiveEvent;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.utils.JsonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class LiveAnswerFragment extends BaseLiveFragment<LiveActionPresenter> implements LiveCallbacks.LiveEventListener, AuthCheckCallback {

    /**
     * The same three keys serve both the arguments bundle and the saved-state bundle, so initData
     * can read either source with the same names.
     */
    private static final String KEY_ROOM_ID = "extra_room_id";
    private static final String KEY_ACTIVITY_ID = "extra_activity_id";
    private static final String KEY_ALL_QUESTION_NUMBER = "extra_all_question_number";

    /**
     * These view fields are filled by the view binding and set back to null by its unbind;
     * onDestroyView still checks cp_rank for null before releasing it.
     */
    @BindView(R.id.cp_answer)
    AnswerComponent cp_answer;
    @BindView(R.id.iv_gift_box)
    ImageView iv_gift_box;
    @BindView(R.id.cp_rank)
    RankComponent cp_rank;

    private String roomId;
    private String activityId;
    private int allQuestionNumber;

    /**
     * Holds the count from the latest four-argument 1024 reply. It stays 0 until such a reply
     * arrives, and onNotifyHost passes it to the host.
     */
    private int remainCards;

    /**
     * This is set once in initData and used as the host for every popup and for the rank
     * countdown.
     */
    private AppCompatActivity hostActivity;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_answer;
    }

    @Override
    protected void initView() {
        // The presenter is created here, and both the answer callback and requestGiftBox check it
        // for null before use.
        presenter = new LiveActionPresenter(getActivity());
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // Saved state takes priority over arguments. The test is whether the room id key is
        // present, so a saved bundle without it falls back to the arguments; with neither source,
        // the ids stay null and the count stays 0.
        if(savedInstanceState!= null && savedInstanceState.containsKey( KEY_ROOM_ID)){
            roomId = savedInstanceState.getString(KEY_ROOM_ID);
            activityId = savedInstanceState.getString(KEY_ACTIVITY_ID);
            allQuestionNumber = savedInstanceState.getInt(KEY_ALL_QUESTION_NUMBER);
        }else if(getArguments()!= null ){
            roomId = getArguments().getString(KEY_ROOM_ID);
            activityId = getArguments().getString(KEY_ACTIVITY_ID);
            allQuestionNumber = getArguments().getInt(KEY_ALL_QUESTION_NUMBER);
        }

        // The cast throws ClassCastException if the host is not an AppCompatActivity.
        hostActivity = ((AppCompatActivity) getActivity());
        cp_answer.setCallBack(new AnswerCallbacks.AnswerCallback() {
            @Override
            public void onAnswer(LiveAnswerOptionsBean options, String answer) {
                // A missing presenter or question drops the answer. Otherwise the round is sent as
                // text, so round 3 goes out as "3".
                if (presenter == null || options == null) {
                    return;
                }
                presenter.commitAnswer(activityId, options.getRound() + "", options.getQid(), answer);
                switch (answer) {
                    case "A":
                    case "B":
                    case "C":
                        options.getRound();
                        break;
                    case "E":
                        options.getRound();
                        break;
                }

            }

            @Override
            public void onHide() {
                cp_answer.hide();
            }

            @Override
            public void onRefresh() {
                updateGiftBoxVisibility();
            }

            // The remaining count reaches the host only if the activity implements RoomCallback;
            // otherwise nothing happens.
            @Override
            public void onNotifyHost() {
                if(getActivity() instanceof  RoomCallback){
                    ((RoomCallback) getActivity()).onIndexChanged(remainCards);
                }
            }

            @Override
            public void onDismiss() {

            }
        });

        // The box starts hidden so it never shows before the store is read; the
        // updateGiftBoxVisibility call below then sets its real state.
        setGiftBoxVisible(false);

        cp_answer.setRoomId(roomId);
        cp_answer.setActivityId(activityId);
        cp_answer.setAllQuestionNum(allQuestionNumber);

        updateGiftBoxVisibility();
        // The subscription is made last because handleLiveCommand reads roomId and activityId,
        // which are only set above.
        subscribeLiveEvents();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These are written under the keys initData checks first, so a recreated fragment keeps
        // its ids.
        outState.putString( KEY_ROOM_ID, roomId);
        outState.putString( KEY_ACTIVITY_ID, activityId);
        outState.putInt( KEY_ALL_QUESTION_NUMBER, allQuestionNumber);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The box shows only when all four conditions hold: isUserCanyuAnswer is true, watch is true,
     * giftBox is false, and liveEnd is false. For example, flags true/true/false/false make it
     * visible; flipping any one of them hides it.
     */
    private void updateGiftBoxVisibility() {
        if (!LiveStateStore.getInstance().isUserCanyuAnswer(roomId, activityId) ||
                !LiveStateStore.getInstance().isWatch(roomId, activityId) ||
                LiveStateStore.getInstance().isGiftBox(roomId, activityId) ||
                LiveStateStore.getInstance().isLiveEnd(roomId, activityId)) {
            setGiftBoxVisible(false);
        } else {
            setGiftBoxVisible(true);
        }
    }

    @OnClick({R.id.iv_gift_box})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_gift_box:
                // After wd_end has set the can-open flag, a tap goes through a confirmation popup.
                // Before that, the box is requested at once with showPrompt false.
                if(LiveStateStore.getInstance().isCanOpenGiftbox(roomId, activityId)){
                    showAnswerPrompt();
                }else {
                    requestGiftBox(false);
                }
                break;
        }
    }

    /**
     * Only types 1024 and 1025 are handled; any other type falls through without effect.
     */
    @Override
    public void onEvent(int type, Object... args) {
        switch (type) {
            case 1024:
                // Four arguments carry a server reply as bean, question id, a third element not
                // read here, and round. Three arguments carry only a question id in the first
                // slot, which just sets the watch flag. Other lengths are ignored.
                if (args != null && args.length == 4) {
                    // If an argument has a different type, these casts throw ClassCastException.
                    LiveSendAnswerResultBean bean = (LiveSendAnswerResultBean) args[0];
                    if (bean != null) {
                        String qid = (String) args[1];
                        String round = (String) args[3];
                        // A non-null reply always records participation, the answer result, card
                        // use and the answered round before the watch check below.
                        LiveStateStore.getInstance().setUserCanyuAnswer(roomId, activityId, true);
                        //提交答案上报服务器进行校验，返回是否答案正确、是否使用保命卡、当前剩余保命卡
                        LiveStateStore.getInstance().setAnswerResult(roomId, qid, round, bean.isCorrect());
                        LiveStateStore.getInstance().setRevive(roomId, qid, bean.isUseCard());
                        LiveStateStore.getInstance().setUserHasAnswer(roomId, activityId, round, true);
                        // A wrong answer that used no card sets watch for that question. A correct
                        // answer, or a wrong one covered by a card, leaves watch unset.
                        if (!bean.isCorrect() && !bean.isUseCard()) {
                            LiveStateStore.getInstance().setWatch(roomId, qid, true);
                        }

                        remainCards = bean.getRemainCards();
                    }
                } else if (args != null && args.length == 3) {
                    String qid = (String) args[0];
                    LiveStateStore.getInstance().setWatch(roomId, qid, true);
                }
                break;
            case 1025:
                // Null or empty text does nothing. "-1" shows popup type 1 with no text. Any other
                // text marks the box taken and shows popup type 2 carrying that text, whose start
                // callback sends the text on to the host.
                if (args != null && args.length > 0) {
                    String answer = (String) args[0];
                    if (!TextUtils.isEmpty(answer)) {
                        if (TextUtils.equals(answer, "-1")) {
                            PopupManager.getInstance().showRewardPopup(hostActivity, 1, "", null);
                        } else {
                            // The flag is written before the update so the update sees giftBox
                            // true and hides the image.
                            LiveStateStore.getInstance().setGiftBox(roomId, activityId, true);
                            updateGiftBoxVisibility();
                            if(LiveStateStore.getInstance().isCanOpenGiftbox(roomId, activityId)){
                                PopupManager.getInstance().showRewardPopup(hostActivity, 2, answer, new LiveEventCallback() {
                                    @Override
                                    public void onStart() {
                                        notifyHostOfAnswer(answer);
                                    }
                                });
                            }else {
                                PopupManager.getInstance().showRewardPopup(hostActivity, 2, answer, new LiveEventCallback() {
                                    @Override
                                    public void onStart() {
                                        notifyHostOfAnswer(answer);
                                    }
                                });
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Popups, sound and countdowns are cleared when the view goes, so their callbacks do not
        // run against released views.
        if (cp_rank != null) {
            cp_rank.release();
        }
        SoundAndVibratorHelper.getInstance().release();
        PopupManager.getInstance().dismissAll();
        CountdownScheduler.getInstance().cancelAll();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onAuthChecked(UserAuthCheckBean bean) {
        // A null result is ignored, and users allowed to answer cause no change. When answering is
        // not allowed, watch is set and the box recomputed; status 1 also shows popup type 4.
        if (bean == null) {
            return;
        }
        if (!bean.getCanAnswer()) {
            LiveStateStore.getInstance().setWatch(roomId, activityId, true);
            updateGiftBoxVisibility();
            if (bean.getStatus() == 1) {
                PopupManager.getInstance().showRewardPopup(hostActivity, 4, "", null);
            }
        }
    }

    /**
     * The cmd string is first mapped to an index, then dispatched on. An unknown cmd keeps -1 and
     * does nothing, and a null cmd makes the string switch throw NullPointerException. Indexes 0,
     * 2, 3, 7 and 8 take no action.
     */
    private void handleLiveCommand(LiveAnswerVo bean) {
        if (bean == null) {
            return;
        }
        String cmd = bean.getCmd();
        int index = -1;
        switch (cmd) {
            case "course_live_start":
                index = 0;
                break;
            case "course_live_close":
                index = 1;
                break;
            case "wd_live_end":
                index = 3;
                break;
            case "wd_live_start":
                index = 2;
                break;
            case "wd_start":
                index = 8;
                break;
            case "wd_end":
                index = 6;
                break;
            case "wd_answers":
                index = 5;
                break;
            case "wd_qs_end":
                index = 7;
                break;
            case "wd_question":
                index = 4;
                break;
        }
        switch (index) {
            case 0:
                //开始直播

                break;
            // course_live_close sets both giftBox and liveEnd before the update, so the image
            // stays hidden from then on.
            case 1:
                //直播结束
                LiveStateStore.getInstance().setGiftBox( roomId, activityId, true);
                LiveStateStore.getInstance().setLiveEnd( roomId, activityId, true);
                updateGiftBoxVisibility();
                break;
            case 2:
                break;
            case 3:
                break;
            // wd_question with a null or empty result returns from the method; otherwise the JSON
            // is parsed into options for the answer component.
            case 4:
                // 获取答题数据，展示答题框
                if (bean.getResult() == null || TextUtils.isEmpty(bean.getResult())) {
                    return;
                }
                LiveAnswerOptionsBean options = (LiveAnswerOptionsBean) JsonUtils. fromJson(bean.getResult(), new TypeToken<LiveAnswerOptionsBean>() {}.getType());
                if (options != null) {
                    cp_answer.showQuestion(options);
                }
                break;
            // wd_answers follows the same rule: an empty result returns, and a parsed result bean
            // is shown by the answer component.
            case 5:
                if (bean.getResult() == null || TextUtils.isEmpty(bean.getResult())) {
                    return;
                }
                LiveAnswerResultBean liveAnswerResultBean = (LiveAnswerResultBean) JsonUtils. fromJson(bean.getResult(), new TypeToken<LiveAnswerResultBean>() {}.getType());
                if (liveAnswerResultBean != null) {
                    cp_answer.showResult(liveAnswerResultBean);
                }
                break;
            // wd_end sets the can-open flag even when no rank data came, so later taps on the box
            // go through the confirmation popup.
            case 6:
                // 答题结束，展示排行
                LiveStateStore.getInstance().setCanOpenGiftbox(roomId, activityId, true);
                if (bean.getResult() != null && !TextUtils.isEmpty(bean.getResult())) {
                    LivePushRankBean rankResult = (LivePushRankBean) JsonUtils. fromJson(bean.getResult(), new TypeToken<LivePushRankBean>() {}.getType());

                    if (cp_rank != null) {
                        cp_rank.setData(rankResult);
                    }
                    // After a countdown of 3, in units set by the scheduler, the bonus popup or
                    // gift-box prompt is chosen from the flags as they stand then.
                    CountdownScheduler.getInstance().startTrackedDelayedTimer(hostActivity, 3, new RankDialogListener() {
                        @Override
                        public void onFinish() {
                            showRankBonus(rankResult);
                        }
                    });
                }
                break;
            case 7:
                break;
            case 8:
                break;
            default:
        }
    }

    //显示或隐藏礼物盒
    private void setGiftBoxVisible(boolean show) {
        // GONE, rather than INVISIBLE, means the hidden image takes no layout space.
        iv_gift_box.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /*****
        * 展示小弹窗，确认后请求礼盒
        */
    private void showAnswerPrompt(){
        // Once the box is marked taken, no prompt appears. Confirming calls requestGiftBox with
        // true, whereas a direct tap before wd_end passes false.
        if(!LiveStateStore.getInstance().isGiftBox(roomId, activityId)){
            PopupManager.getInstance().showAnswerPopup(hostActivity, 4, false, new LiveEventCallback() {
                @Override
                public void onStop() {
                    requestGiftBox(true);
                }
            });
        }
    }

    private void requestGiftBox(boolean showPrompt) {
        // Without a presenter, the request is silently dropped.
        if (presenter != null) {
            presenter.receiveBonus(activityId, showPrompt);
        }
    }

    private void notifyHostOfAnswer(String answer) {
        // The text reaches the host only if the activity implements RoomCallback.
        if(getActivity() instanceof  RoomCallback){
            ((RoomCallback) getActivity()).onTextReceived(answer);
        }
    }

    /**
     * Events are delivered on the main thread, and the subscription is disposed at ON_DESTROY.
     * Only type 12289 is handled: its "chat_data" extra is cast to LiveAnswerVo, a null extra is
     * ignored downstream, and an extra of another type throws ClassCastException.
     */
    private void subscribeLiveEvents() {
        RxBus.getInstance().toObservable(LiveEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe((event)->{
                    if(event!= null && event.getType() == 12289){
                        LiveAnswerVo chatVo = (LiveAnswerVo) event.getSerializableExtra("chat_data");
                        handleLiveCommand(chatVo);
                    }
                });
    }

    public static LiveAnswerFragment newInstance(String roomId, String activityId, int allQuestionNum) {
        // The values are stored under the keys initData reads, so a fragment made here gets them
        // on first creation.
        LiveAnswerFragment answerFragment = new LiveAnswerFragment();
        Bundle b = new Bundle();
        b.putString(KEY_ROOM_ID, roomId);
        b.putString(KEY_ACTIVITY_ID, activityId);
        b.putInt(KEY_ALL_QUESTION_NUMBER, allQuestionNum);
        answerFragment.setArguments(b);
        return answerFragment;
    }

    private void showRankBonus(LivePushRankBean rankResult){
        // A successful user gets popup type 3 with the bonus, and its start callback sends the
        // bonus text to the host. Other users who answered get the prompt only under the
        // visibility test below; everyone else gets nothing.
        if(LiveStateStore.getInstance().isAnswerSuccess(roomId, activityId)){
            PopupManager.getInstance().showRewardPopup(hostActivity, 3, rankResult.getBonus(), new LiveEventCallback() {
                @Override
                public void onStart() {
                    notifyHostOfAnswer(rankResult.getBonus());
                }
            });
        }else if(LiveStateStore.getInstance().isUserCanyuAnswer(roomId, activityId)){
            // The negated group is true only when watch is set and neither giftBox nor liveEnd is.
            // For example, true/false/false shows the prompt, while giftBox true suppresses it.
            if(!(!LiveStateStore.getInstance().isWatch(roomId, activityId) ||
                    LiveStateStore.getInstance().isGiftBox(roomId, activityId) ||
                    LiveStateStore.getInstance().isLiveEnd(roomId, activityId))){
                showAnswerPrompt();
            }
        }
    }
}
