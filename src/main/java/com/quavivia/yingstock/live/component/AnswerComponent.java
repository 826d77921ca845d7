/*
 * Shows one timed three-option question at a time, then its result, inside a live room.
 * showQuestion resets the view, picks answer or watch mode from LiveStateStore and starts the
 * shared CountdownScheduler ticker. A tap stores the chosen index and reports it through
 * AnswerCallback; if time runs out with no tap, index 5 is stored and "E" is sent. showResult
 * reads the stored index and flags back to mark each option, shows vote shares and popups, then
 * starts a delayed timer that ends in onHide. roomId and activityId key every store call, so both
 * must be set before either show method runs.
 */
package com.quavivia.yingstock.live.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.live.bean.LiveAnswerOptionsBean;
import com.quavivia.yingstock.live.bean.LiveAnswerResultBean;
import com.quavivia.yingstock.live.helper.CountdownScheduler;
import com.quavivia.yingstock.live.helper.LiveStateStore;
import com.quavivia.yingstock.live.helper.PopupManager;
import com.quavivia.yingstock.live.helper.RankDialogListener;
import com.quavivia.yingstock.live.helper.SoundAndVibratorHelper;
import com.quavivia.yingstock.live.util.PeopleCountFormatter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * @description:连续答题组件
 */
public class AnswerComponent extends FrameLayout implements View.OnClickListener,
        AnswerView {

    private static final String TAG = AnswerComponent.class.getName();

    private TextView titleView;
    private TextView reviveA;
    private TextView reviveB;
    private TextView reviveC;
    private AppCompatActivity activity;
    /**
     * Gates taps in onOptionSelected: ANSWER sends an answer, ANSWER_WATCH shows a tip, and NONE
     * ignores the tap. Every resetView sets NONE.
     */
    private AnswerState state;
    private LiveAnswerOptionsBean options;
    private LiveAnswerResultBean result;
    /**
     * Set only after a tap's answer is handed to the callback. The countdown's onFinish reads it
     * to decide whether to submit the timeout answer.
     */
    private boolean answered;
    private AnswerCallback callBack;

    /**
     * Restarts at 0 with each countdown and grows by progressStep per tick. Nothing here caps it.
     */
    private int progress;//进度
    private int progressStep;//进度步长

    /**
     * Read from LiveStateStore in showQuestion and showResult. While it is true, the seconds label
     * is neither reset nor lowered, and no timeout answer is sent.
     */
    private boolean isWatching;
    private String roomId;
    private String activityId;

    private AnswerStatusComponent statusComponent;
    private AnswerOptionComponent optionAComponent;
    private AnswerOptionComponent optionBComponent;
    private AnswerOptionComponent optionCComponent;

    /**
     * Reset to 10 at each countdown outside watch mode and lowered by one on each elapsed second.
     */
    private int countDown = 10;//倒计时
    /**
     * showResult treats a result whose round equals this value as the last question. At its
     * default of 0, that test matches only a round of 0.
     */
    private int allQuestionNum;

    private enum AnswerResult {
        CORRECT, // 正确答案
        ERROR,  // 用户选择的错误答案
        NORMAL  // 普通错误答案
    }

    private enum AnswerState {
        ANSWER,  //正常状态可以答题的状态
        ANSWER_WATCH, //观看状态 不可答题的状态
        NONE  //未答题 不可答题的状态
    }


    public AnswerComponent(@NonNull Context context) {
        this(context, null);
    }

    public AnswerComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnswerComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The cast requires an AppCompatActivity context; any other context throws ClassCastException.
     * The layout is inflated without a parent, so the full-width, wrap-height params given to
     * addView here decide its size.
     */
    private void initView(Context context) {
        activity = (AppCompatActivity) context;
        View view = LayoutInflater.from(context)
                .inflate(R.layout.layout_answer_component, null, false);
        addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        progressStep = getMinProgress();
        // Called only for whatever setup getInstance does, ahead of the first play or stop call.
        SoundAndVibratorHelper.getInstance();
    }


    /**
     * Cancels both timers of the shared scheduler, so a pending ticker or delayed onHide from the
     * previous question or result cannot fire into the new one.
     */
    private void resetView() {
        answered = false;
        state = AnswerState.NONE;
        this.statusComponent.resetStatus();
        this.titleView.setText("");
        hideReviveViews();
        CountdownScheduler.getInstance().cancelTicker();
        CountdownScheduler.getInstance().cancelDelayedTimer();
    }

    private void hideReviveViews() {
        reviveA.setText("");
        reviveA.setVisibility(GONE);
        reviveB.setText("");
        reviveB.setVisibility(GONE);
        reviveC.setText("");
        reviveC.setVisibility(GONE);
    }

    private int getMinProgress() {
        return 7;
    }


    /**
     * In watch mode the seconds label keeps its old value, while the progress bar always restarts.
     * Example: three ticks give 3 × 7 = 21.
     */
    private void startCountdown() {
        if (isWatching == false) {
            this.countDown = 10;
            this.statusComponent.setCountDownWord(String.valueOf(this.countDown));
        }
        this.progress = 0;
        this.statusComponent.setCurrentProgress(0);
        // The scheduler is a singleton, so this relies on resetView having cancelled any earlier
        // ticker.
        CountdownScheduler.getInstance().startTicker((AppCompatActivity) getContext(), new RankDialogListener() {
            @Override
            public void onSecondElapsed() {
                super.onSecondElapsed();
                if (isWatching == false) {
                    countDown--;
                    statusComponent.setCountDownWord(String.valueOf(countDown));
                }
            }

            @Override
            public void onTick() {
                progress += progressStep;
                statusComponent.setCurrentProgress(progress);
            }

            @Override
            public void onFinish() {
                // When no callback is set, nothing happens at the finish, not even the timeout
                // answer.
                if (callBack != null) {
                    SoundAndVibratorHelper.getInstance().stop(SoundAndVibratorHelper.SoundType.TIME_UP);
                    callBack.onHide();
                    // On a timeout with no tap, index 5 is stored and "E" is sent. showResult
                    // later handles 5 like -1, as no option picked.
                    if (!answered && !isWatching) {
                        LiveStateStore.getInstance().setAnswerIndex(roomId, activityId, options.getQid(),5);
                        callBack.onAnswer(options, "E");
                    }
                }
            }

            @Override
            public void onThreeSecondsLeft() {
                SoundAndVibratorHelper.getInstance().play(SoundAndVibratorHelper.SoundType.TIME_WILL_END);
                statusComponent.showTimeWillEnd();
            }

            @Override
            public void onSixHundredMillisLeft() {
                // The warning sound started at three seconds left is stopped here, before the
                // time-up sound starts at 400 ms.
                SoundAndVibratorHelper.getInstance().stop(SoundAndVibratorHelper.SoundType.TIME_WILL_END);
            }

            @Override
            public void onFourHundredMillisLeft() {
                SoundAndVibratorHelper.getInstance().play(SoundAndVibratorHelper.SoundType.TIME_UP);
                statusComponent.showTimeUp();
            }
        });

    }

    /**
     * After a result, waits a delay of 5 and then signals the end through the same onHide.
     */
    private void startReviveCountdown() {
        CountdownScheduler.getInstance().startDelayedTimer(activity, 5, new RankDialogListener() {
            @Override
            public void onFinish() {
                if (callBack != null) {
                    callBack.onHide();
                }
            }
        });
    }

    /**
     * Null or empty text shows as an empty title.
     */
    private void setAnswerTitle(String question) {
        titleView.setText(TextUtils.isEmpty(question) ? "" : question);
    }


    /**
     * Needs non-null options; showQuestion returns on null before reaching this.
     */
    private void setOptions(LiveAnswerOptionsBean options) {
        optionAComponent.setOptionText(options.getOptionA());
        optionBComponent.setOptionText(options.getOptionB());
        optionCComponent.setOptionText(options.getOptionC());
    }

    private void setAnswerOptionsEnable(boolean enable) {
        optionAComponent.setEnabled(enable);
        optionBComponent.setEnabled(enable);
        optionCComponent.setEnabled(enable);
    }

    private void setOptionsWatchMode() {
        optionAComponent.setWatchMode();
        optionBComponent.setWatchMode();
        optionCComponent.setWatchMode();
    }

    private void setOptionsAnswerMode() {
        optionAComponent.setAnswerMode();
        optionBComponent.setAnswerMode();
        optionCComponent.setAnswerMode();
    }

    /**
     * Index 1, 2 and 3 stand for A, B and C. All three options are disabled first, and a disabled
     * view performs no click, so a second tap cannot send another answer. The index is stored even
     * when no callback is set, but answered is set only when one exists.
     */
    private void onOptionSelected(int index) {
        if (state == AnswerState.ANSWER_WATCH) {
            statusComponent.showWatchModeTip();
            return;
        } else if (state == AnswerState.ANSWER) {
            setAnswerOptionsEnable(false);
            if (index == 1) {
                optionAComponent.markSelected();
            }else  if (index == 2) {
                optionBComponent.markSelected();
            }else if (index == 3) {
                optionCComponent.markSelected();
            }

            LiveStateStore.getInstance().setAnswerIndex(roomId, activityId,  options.getQid(), index);
            if (callBack != null) {
                answered = true;
                callBack.onAnswer(options, LiveAnswerOptionsBean.getAnswerLabel(index));
            }
        } else {
            return;
        }
    }


    /**
     * Picks the option text and vote count by which component is passed, so component and tv must
     * belong to the same option. Only the correct option shows the revive-card count; the other
     * labels are hidden.
     */
    private void showOptionResult(LiveAnswerResultBean result, AnswerResult answerResult, float progress, AnswerOptionComponent component, TextView tv) {
        String option = "";// 选项内容
        int num = 0; //选项人数

        if (component == optionAComponent) {
            option = result.getOptionA();
            num =  result.getA_nums();
        } else if (component == optionBComponent) {
            option = result.getOptionB();
            num = result.getB_nums();
        } else if (component == optionCComponent){
            option = result.getOptionC();
            num = result.getC_nums();
        }
        tv.setText(answerResult == AnswerResult.CORRECT ? PeopleCountFormatter.format(result.getCard_use_nums()) + "复活" : ""); //用卡复活的人数
        tv.setVisibility(answerResult == AnswerResult.CORRECT ? VISIBLE : GONE);
        component.setOptionText(option);

        switch (answerResult) {
            case CORRECT:
                // The second argument is true when nobody picked the correct option (count 0 or
                // below).
                component.showCorrect(progress, num <= 0 ? true : false, num);
                break;
            case ERROR:
                component.showError(progress, num);
                break;
            case NORMAL:
                component.showNormal(progress, num);
                break;
        }
    }


    /**
     * The child views are found only here, so every method that touches them needs this to have
     * run first. The component ends hidden and reset.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.titleView = findViewById(R.id.tv_answer_title);
        this.statusComponent = findViewById(R.id.cp_answer_status);
        this.optionAComponent = findViewById(R.id.cp_answer_a);
        this.optionAComponent.setOnClickListener(this);
        this.reviveA = findViewById(R.id.tv_revive_a);

        this.optionBComponent = findViewById(R.id.cp_answer_b);
        this.optionBComponent.setOnClickListener(this);
        this.reviveB = findViewById(R.id.tv_revive_b);

        this.optionCComponent = findViewById(R.id.cp_answer_c);
        this.optionCComponent.setOnClickListener(this);
        this.reviveC = findViewById(R.id.tv_revive_c);

        this.hide();
        resetView();
    }

    /**
     * Click instrumentation wraps the dispatch. Ids other than the three options fall through
     * unhandled.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.cp_answer_a:
                onOptionSelected(1);
                break;
            case R.id.cp_answer_b:
                onOptionSelected(2);
                break;
            case R.id.cp_answer_c:
                onOptionSelected(3);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void showQuestion(LiveAnswerOptionsBean options) {
        this.options = options;
        if (this.options == null) {
            return;
        }
        resetView();
        this.show();

        // Example: round 3 with question text Q gives the title "3. Q".
        setAnswerTitle(this.options.getRound() + ". " + this.options.getQ());
        setOptions(options);
        setAnswerOptionsEnable(true);

        // Watch mode comes from the store, not from the previous result. showResult writes it
        // there when the user drops out.
        isWatching = LiveStateStore.getInstance().isWatch(roomId, activityId);

        if (!isWatching) {
            this.state = AnswerState.ANSWER;
            setOptionsAnswerMode();
            statusComponent.showAnswerMode();
        } else {
            this.state = AnswerState.ANSWER_WATCH;
            setOptionsWatchMode();
            statusComponent.showWatchMode();
        }
        startCountdown();
    }



    @Override
    public void showResult(LiveAnswerResultBean result) {
        this.result = result;
        if (this.result == null || this.result.getQuestion() == null) {
            return;
        }

        // previousRevive holds only on the last round, and only if the stored result for this
        // question is true or a revive is pending. It also decides the final popup.
        boolean isRevive = LiveStateStore.getInstance().isRevive(roomId, activityId);
        boolean previousRevive = allQuestionNum == this.result.getRound() && (LiveStateStore.getInstance().getAnswerResult(roomId,activityId, this.result.getQuestion().getQid()) || isRevive);

        if (previousRevive) {
            LiveStateStore.getInstance().setAnswerSuccess(roomId, activityId, true);
        }

        resetView();
        this.show();

        // -1 and 5 are both handled below as no option picked; 5 is the value a timeout stores.
        int selectIndex = LiveStateStore.getInstance().getAnswerIndex(roomId, activityId, this.result.getQuestion().getQid());
        boolean currentRevive = LiveStateStore.getInstance().getAnswerResult(roomId, activityId, this.result.getQuestion().getQid());
        boolean userHasAnswer = LiveStateStore.getInstance().isUserHasAnswer(roomId, activityId, this.result.getQuestion().getQid());

        // A user with no answer, no right result and no pending revive is switched to watch mode
        // in the store, so later questions open in watch mode.
        if (userHasAnswer || currentRevive || isRevive) {  //如果用户已答题  显示用户答题状态
            isWatching = LiveStateStore.getInstance().isWatch(roomId, activityId);
        } else {
            LiveStateStore.getInstance().setWatch(roomId, activityId, true);
            isWatching = true;
        }


        // Example: after a timeout, selectIndex is 5, so userHasAnswer alone picks between the
        // wrong-answer and unanswered status.
        if (isWatching || selectIndex == -1 || selectIndex == 5) {
            if(userHasAnswer) {
                statusComponent.showAnswerWrong();
            } else {
                statusComponent.showUnanswered();
            }
        } else {
            if(currentRevive) {
                statusComponent.showAnswerRight();
            } else {
                statusComponent.showAnswerWrong();
            }
        }

        setAnswerTitle(result.getRound() + ". " + (result.getQuestion() == null ? "" : result.getQuestion().getQ()));
        setAnswerOptionsEnable(false);
        // Indexes 1 to 3 map to A to C; any other value marks no option correct.
        boolean isOptionATrue = this.result.getTrueAnswerIndex() ==1 ? true : false;
        boolean isOptionBTrue = this.result.getTrueAnswerIndex() ==2 ? true : false;
        boolean isOptionCTrue = this.result.getTrueAnswerIndex() ==3 ? true : false;

        // Share of all answerers; for example, 30 of 120 gives 0.25. This is float division, so a
        // total of 0 yields NaN or Infinity rather than an exception.
        float perA = result.getA_nums() * 1.0f / result.getAllAnswerPeopleCount();
        float perB = result.getB_nums() * 1.0f / result.getAllAnswerPeopleCount();
        float perC = result.getC_nums() * 1.0f / result.getAllAnswerPeopleCount();

        AnswerResult optionAType = null;
        AnswerResult optionBType = null;
        AnswerResult optionCType = null;


         // Example: true index 2, user picked 1, result not right gives A ERROR, B CORRECT, C
         // NORMAL. Without an answer, only the correct option stands out.
         if (!userHasAnswer) {
            optionAType = isOptionATrue ? AnswerResult.CORRECT : AnswerResult.NORMAL;
            showOptionResult(this.result, optionAType, perA, optionAComponent, reviveA);

            optionBType = isOptionBTrue ? AnswerResult.CORRECT : AnswerResult.NORMAL;
            showOptionResult(this.result, optionBType, perB, optionBComponent, reviveB);

            optionCType = isOptionCTrue ? AnswerResult.CORRECT : AnswerResult.NORMAL;
            showOptionResult(this.result, optionCType, perC, optionCComponent, reviveC);
        } else {
            optionAType = isOptionATrue ? AnswerResult.CORRECT : (selectIndex == 1 && !currentRevive ? AnswerResult.ERROR : AnswerResult.NORMAL);
            showOptionResult(this.result, optionAType, perA, optionAComponent, reviveA);

            optionBType = isOptionBTrue ? AnswerResult.CORRECT : (selectIndex == 2 && !currentRevive ? AnswerResult.ERROR : AnswerResult.NORMAL);
            showOptionResult(this.result, optionBType, perB, optionBComponent, reviveB);

            optionCType = isOptionCTrue ? AnswerResult.CORRECT : (selectIndex == 3 && !currentRevive ? AnswerResult.ERROR : AnswerResult.NORMAL);
            showOptionResult(this.result, optionCType, perC, optionCComponent, reviveC);
        }



            // A pending revive is used up here, so its popup (type 1) and onNotifyHost happen
            // once.
            if (isRevive) { //如果复活了, 恢复状态，弹窗
                LiveStateStore.getInstance().setRevive(roomId, activityId, false);
                PopupManager.getInstance().showAnswerPopupAutoClose(activity, 1, null);
                if (callBack != null) {
                    callBack.onNotifyHost();
                }
            }

            boolean answerFailTips = LiveStateStore.getInstance().isAnswerFailTips(roomId, activityId);
            // The failure tip (type 2) appears once per room and activity, because the flag is
            // stored before the popup shows.
            if (isWatching && !answerFailTips && LiveStateStore.getInstance().isUserCanyuAnswer(roomId, activityId)) { //观看状态且尚未提示过，弹出提示窗口
                LiveStateStore.getInstance().setAnswerFailTips(roomId, activityId, true);
                PopupManager.getInstance().showAnswerPopupAutoClose(activity, 2, null);
            }


            // The round test is already part of previousRevive, so this popup (type 3) shows
            // exactly when previousRevive is true.
            if (this.result.getRound() == allQuestionNum && previousRevive) { //最后一题且答对或复活时弹窗
                PopupManager.getInstance().showAnswerPopupAutoClose(activity, 3, null);
            }


        if (isWatching && callBack != null ) { //观看状态时通知回调
            callBack.onRefresh();
        }

        // Runs for every shown result, including watch mode, so onHide always follows.
        startReviveCountdown(); //延迟结束后回调
    }

    /**
     * Without a callback, answers are still stored but not sent, and neither timer leads to
     * onHide.
     */
    @Override
    public void setCallBack(AnswerCallback callBack) {
        this.callBack = callBack;
    }

    /**
     * roomId and activityId key every LiveStateStore call made by this component.
     */
    @Override
    public void setRoomId(@NonNull String roomId) {
        this.roomId = roomId;
    }

    @Override
    public void setAllQuestionNum(int allQuestionNum) {
        this.allQuestionNum = allQuestionNum;
    }

    @Override
    public void setActivityId(@NonNull String activityId) {
        this.activityId = activityId;
    }



    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public void hide() {
        setVisibility(GONE);
    }
}
