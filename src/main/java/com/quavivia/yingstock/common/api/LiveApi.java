/*
 * Declares Retrofit endpoints for live rooms, video live details, master lists, comments and
 * likes, each as an RxJava Observable. Room login, message send, section lists and likes return a
 * raw ResponseBody for the caller to parse, while master data, comments and group messages come
 * typed inside HttpResultVo. Form posts send their arguments as url-encoded fields, and GET calls
 * put map entries in the query.
 */
package com.quavivia.yingstock.common.api;

import com.quavivia.yingstock.business.chat.bean.ChatGroupMessageBean;
import com.quavivia.yingstock.business.home.vo.CommVo;
import com.quavivia.yingstock.business.home.vo.MasterClassVo;
import com.quavivia.yingstock.business.master.vo.MasterListVo;
import com.libs.core.business.http.vo.HttpResultVo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface LiveApi {

    @FormUrlEncoded
    @POST("/live-api/room/login")
    Observable<ResponseBody> loginLiveRoom(@Field("ukey") String ukey,
                                           @Field("sourceId") String sourceId);

    @GET("/api/videolive/detail")
    Observable<ResponseBody> getVideoLiveDetail();

    @GET("/api/vlivemaster/index")
    Observable<ResponseBody> getMasterLiveIndex();

    /**
     * All three arguments go as form fields, and a null atCustomerMessageId is left out of the
     * body.
     */
    @FormUrlEncoded
    @POST("/live-api/room/send")
    Observable<ResponseBody> sendLiveMessage(@Field("sessionId") String sessionId,
                                             @Field("content") String content,
                                             @Field("atCustomerMessageId") String atCustomerMessageId);

    @FormUrlEncoded
    @POST("/WechatApi/videoLive/liveSectionListOther")
    Observable<ResponseBody> getLiveSectionList(@FieldMap Map<String, String> params);

    /**
     * The Java parameter names differ from the wire keys: groupId is sent as groupIds and msgs as
     * msgIds.
     */
    @FormUrlEncoded
    @POST("/api/chatgroup/querymsgs")
    Observable<HttpResultVo<List<ChatGroupMessageBean>>> getChatGroupMessages(@Field("groupIds") String groupId,
                                                                              @Field("msgIds") String msgs);

    /**
     * Every map entry becomes a query parameter, so paging or filter keys are chosen entirely by
     * the caller.
     */
    @GET("/api/videolivemaster/detail")
    Observable<HttpResultVo<MasterListVo>> getMasterLiveDetail(@QueryMap Map<String, String> map);

    @GET("/api/video/masterlivelist")
    Observable<HttpResultVo<List<MasterClassVo>>> getMasterLiveList(@QueryMap Map<String, String> map);

    @GET("/api/comment/personalcommentlist")
    Observable<HttpResultVo<CommVo>> getPersonalComments(@QueryMap Map<String, String> map);

    /**
     * Both comment posts read the reply as HttpResultVo with no type argument, so the payload type
     * is left open.
     */
    @FormUrlEncoded
    @POST("/api/comment/post")
    Observable<HttpResultVo> postComment(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/api/comment/like")
    Observable<ResponseBody> likeComment(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/live-api/room/getRoomBySource")
    Observable<ResponseBody> getRoomBySource(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/api/article/like")
    Observable<ResponseBody> likeArticle(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/api/video/comment")
    Observable<HttpResultVo> postVideoComment(@FieldMap Map<String, String> params);
}
