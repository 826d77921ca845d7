/*
 * Adapts the room server's survey calls to the QuestionController interface. Outgoing actions go
 * straight to the server's send methods, and incoming replies come back as Observables mapped to
 * the interface types. Those maps pass each model through unchanged, except the answer-count
 * stream, which unwraps the model's result field. Only getReplayByUrl keeps state: it builds its
 * Observable once and reuses it until release clears it.
 */
package com.baijiahulian.livecore.command;

import com.baijiahulian.livecore.context.RoomContext;
import com.baijiahulian.livecore.controllers.QuestionController;
import com.baijiahulian.livecore.models.QuestionAnswerModel;
import com.baijiahulian.livecore.models.imodels.QuestionResult;
import com.baijiahulian.livecore.models.imodels.ReplayData;
import com.baijiahulian.livecore.models.imodels.ReplayInfo;
import com.baijiahulian.livecore.models.roomresponse.QuestionResultModel;
import com.baijiahulian.livecore.models.roomresponse.ReplayDataModel;
import com.baijiahulian.livecore.models.roomresponse.ReplayInfoModel;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class RoomDataRepository extends BaseController implements QuestionController {

    /**
     * Built on the first getReplayByUrl call and shared by later calls; release sets it back to
     * null so the next call rebuilds it.
     */
    private Observable<ReplayInfo> cachedRooms;

    public RoomDataRepository(RoomContext roomContext) {
        super(roomContext);
    }

    @Override
    public Observable<ReplayInfo> getReplayByUrl(String url) {
        if (cachedRooms == null) {
            // The map is a plain upcast, since the server model is returned as the interface type.
            cachedRooms = getContext().getRoomServer().getSurveyPrevRes().map(new Func1<ReplayInfoModel, ReplayInfo>() {
                @Override
                public ReplayInfo call(ReplayInfoModel response) {
                    return response;
                }
            });
        }
        // Sent on every call, including the calls that reuse the cached Observable, so each call
        // asks the server again.
        getContext().getRoomServer().sendSurveyPrevReq(url);
        return cachedRooms;
    }

    @Override
    public Observable<ReplayData> getReplayStream() {
        // A new mapped Observable is built on each call; nothing is cached here.
        return getContext().getRoomServer().getSurveyReceive().map(new Func1<ReplayDataModel, ReplayData>() {
            @Override
            public ReplayData call(ReplayDataModel result) {
                return result;
            }
        });
    }

    @Override
    public void submitAnswer(int questionId, String questionVideoId, String videoId, List<String> options, int fixedTime) {
        getContext().getRoomServer().sendSurveyAnswer(new QuestionAnswerModel(questionId, questionVideoId, videoId, options, fixedTime));
    }

    @Override
    public Observable<QuestionResult> getResultStream() {
        return getContext().getRoomServer().getSurveyAnswerCount().map(new Func1<QuestionResultModel, QuestionResult>() {
            @Override
            public QuestionResult call(QuestionResultModel response) {
                // Unlike the other streams, subscribers get the inner result object rather than
                // the response model itself.
                return response.result;
            }
        });
    }

    @Override
    public Observable<Void> getCompleteStream() {
        return getContext().getRoomServer().getSurveyCloseReceive();
    }

    @Override
    public void release() {
        // Only drops the cached Observable.
        cachedRooms = null;
    }
}
