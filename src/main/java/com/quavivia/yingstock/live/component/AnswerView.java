/*
 * Defines what the answer fragment drives on its answer widget: the room, activity and question
 * count, a callback set through setCallBack, the question and result beans to show, and show/hide.
 */
package com.quavivia.yingstock.live.component;

import androidx.annotation.NonNull;

import com.quavivia.yingstock.live.bean.LiveAnswerOptionsBean;
import com.quavivia.yingstock.live.bean.LiveAnswerResultBean;

/**
 * What the answer fragment calls on the answer component.
 */
public interface AnswerView extends AnswerCallbacks {

    void showQuestion(LiveAnswerOptionsBean options);

    void showResult(LiveAnswerResultBean result);

    void setCallBack(AnswerCallback callBack);

    void setRoomId(@NonNull String roomId);

    void setAllQuestionNum(int allQuestionNum);

    void setActivityId(@NonNull String activityId);

    void show();

    void hide();
}
