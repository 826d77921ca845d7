/*
 * Declares a question contract. submitAnswer sends the answer, question id, gesture data and total
 * time, and results, replay data, replay info fetched by URL and completion arrive as observables.
 */
package com.baijiahulian.livecore.controllers;

import com.baijiahulian.livecore.models.imodels.QuestionResult;
import com.baijiahulian.livecore.models.imodels.ReplayData;
import com.baijiahulian.livecore.models.imodels.ReplayInfo;

import java.util.List;

import rx.Observable;

public interface QuestionController {
    Observable<QuestionResult> getResultStream();

    Observable<ReplayInfo> getReplayByUrl(String ppt);

    Observable<ReplayData> getReplayStream();

    Observable<Void> getCompleteStream();

    void release();

    void submitAnswer(int gestureBits, String answer, String questionId, List<String> gestureAnswers, int totalTime);
}
