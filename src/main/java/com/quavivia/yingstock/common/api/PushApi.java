/*
 * Declares Retrofit form-post endpoints for live-chat likes and messages, device binding and
 * push-message queries. Each returns an RxJava Observable of the raw ResponseBody, so every caller
 * parses the reply itself. Every method uses url-encoded form fields, either named one by one or
 * taken from a map.
 */
package com.quavivia.yingstock.common.api;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PushApi {
    /**
     * videoLiveId is an int and is written into the form as decimal text; the other values are
     * strings, and a null one is left out.
     */
    @FormUrlEncoded
    @POST("/WechatApi/chat/sendLikeByApp ")
    Observable<ResponseBody> sendLike(@Field("roomId") String roomId,
                                      @Field("message") String message,
                                      @Field("userType") String userType,
                                      @Field("videoLiveType") String videoLiveType,
                                      @Field("videoLiveId") int videoLiveId,
                                      @Field("channel") String channel);

    /**
     * Sends the same six fields as sendLike plus uid, nickname and icon.
     */
    @FormUrlEncoded
    @POST("/WechatApi/chat/sendChatMessageByApp")
    Observable<ResponseBody> sendChatMessage(@Field("roomId") String roomId,
                                             @Field("message") String message,
                                             @Field("userType") String userType,
                                             @Field("videoLiveType") String videoLiveType,
                                             @Field("videoLiveId") int videoLiveId,
                                             @Field("channel") String channel,
                                             @Field("uid") String uid,
                                             @Field("nickname") String nickname,
                                             @Field("icon") String icon);

    /**
     * Each map entry becomes a form field, and a null key or value makes Retrofit throw before any
     * request is sent.
     */
    @FormUrlEncoded
    @POST("/mcfront/bindDevice")
    Observable<ResponseBody> bindDevice(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/pushmsg/msgtype")
    Observable<ResponseBody> getPushMessageType(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/pushmsg/query")
    Observable<ResponseBody> queryPushMessages(@FieldMap Map<String, String> params);
}
