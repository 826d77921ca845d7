/*
 * Declares Retrofit endpoints for customer-service chat, group chat, user info, stock tools and
 * account status, each returning an RxJava Observable whose request runs only when it is
 * subscribed. Most typed results arrive wrapped in HttpResultVo, while file download, group quit
 * and the zhibiao calls return a raw ResponseBody that the caller must read and close. Fixed paths
 * start with a slash, so Retrofit resolves them against the host root of the base URL. The two
 * @Url methods take their address from the caller instead.
 */
package com.quavivia.yingstock.common.api;

import com.quavivia.yingstock.business.chat.bean.ChatGroupBean;
import com.quavivia.yingstock.business.chat.bean.GroupAnnouncementBean;
import com.quavivia.yingstock.business.chat.bean.MessageSettingBean;
import com.quavivia.yingstock.business.customer.vo.ChatMessage;
import com.quavivia.yingstock.business.customer.vo.EMTextVo;
import com.quavivia.yingstock.business.customer.vo.SendResult;
import com.quavivia.yingstock.business.home.vo.JoinGroupBean;
import com.quavivia.yingstock.business.mine.vo.VerifyLogoutAccountBean;
import com.quavivia.yingstock.xigua.diagnose.UrgooData;
import com.quavivia.yingstock.xigua.select.FCustomerStockPickerDetailBean;
import com.libs.core.business.http.vo.CustomUserVo;
import com.libs.core.business.http.vo.HttpResultVo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ChatApi {

    /**
     * Interface fields are implicitly public static final, so these path strings are compile-time
     * constants that can be used inside annotations, as SWIPE_URL is below.
     */
    String UPLOAD_URL = "/kf/chat/upload";
    String CHAT_WITH_PIC_URL = "/kf/chat/chatWithPic";
    String SWIPE_URL = "/kf/chat/swipe";
    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);

    @FormUrlEncoded
    @POST(SWIPE_URL)
    Observable<HttpResultVo<Object>> swipeSession(@Field("ukey") String ukey,
                                                  @Field("service_uid") String serviceUid);

    /**
     * All four values go into the URL query, and Retrofit leaves out any that are null; msg_id and
     * limit_num are passed as strings, not numbers.
     */
    @GET("/kf/chat/history")
    Observable<HttpResultVo<List<ChatMessage>>> getChatHistory(@Query("ukey") String ukey,
                                                               @Query("service_uid") String serviceUid,
                                                               @Query("msg_id") String msg_id,
                                                               @Query("limit_num") String limit_num);

    /**
     * Every argument is sent as a url-encoded form field, and a null voiceTime is dropped from the
     * body rather than sent empty.
     */
    @FormUrlEncoded
    @POST("/kf/chat")
    Observable<HttpResultVo<SendResult>> sendChatMessage(@Field("ukey") String ukey,
                                                         @Field("service_uid") String serviceUid,
                                                         @Field("from") String from,
                                                         @Field("category") String category,
                                                         @Field("content") String content,
                                                         @Field("voice_time") String voiceTime);

    /**
     * Posts to a different path and returns EMTextVo rather than SendResult; it adds device and
     * channel fields and has no voice_time.
     */
    @FormUrlEncoded
    @POST("/kf/chat/index")
    Observable<HttpResultVo<EMTextVo>> sendTextMessage(@Field("ukey") String ukey,
                                                       @Field("service_uid") String serviceUid,
                                                       @Field("from") String from,
                                                       @Field("content") String content,
                                                       @Field("category") String category,
                                                       @Field("device") String device,
                                                       @Field("channel") String channel);

    @FormUrlEncoded
    @POST("/zbs/user/userInfo")
    Observable<HttpResultVo<CustomUserVo>> getUserInfo(@FieldMap Map<String ,String> params);

    @Multipart
    @POST
    Observable<ResponseBody> uploadChatFile(@Part("ukey") RequestBody ukey,
                                            @Part("service_uid") RequestBody service_uid,
                                            @Part("from") RequestBody from,
                                            @Part("category") RequestBody category,
                                            @Part MultipartBody.Part file,
                                            @Url String url);

    @GET("/api/stock-tool/index")
    Observable<HttpResultVo<List<FCustomerStockPickerDetailBean>>> getStockPickerList();

    @FormUrlEncoded
    @POST("/api/xiguaChat/detail")
    Observable<HttpResultVo<ChatGroupBean>> getGroupDetail(@Field("group_id") String groupId,
                                                           @Field("ukey") String ukey);

    @FormUrlEncoded
    @POST("/api/xiguaChat/grouplist")
    Observable<HttpResultVo<List<ChatGroupBean>>> getGroupList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/api/xiguaChat/entergroup")
    Observable<HttpResultVo<JoinGroupBean>> joinGroup(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/api/xiguaChat/quitgroup")
    Observable<ResponseBody> quitGroup(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/api/xiguaChat/modifyPushStatus")
    Observable<HttpResultVo<MessageSettingBean>> modifyPushStatus(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/api/xiguaChat/announcelist")
    Observable<HttpResultVo<List<GroupAnnouncementBean>>> getGroupAnnouncements(@FieldMap Map<String, String> params);

    @GET("/urgoo/sina/filter")
    Observable<HttpResultVo<List<UrgooData>>> getUrgooData(@Query("type") String type, @Query("whfl") String whfl,
                                                           @Query("zjlr") String zjlr, @Query("dtqs") String dtqs);

    /**
     * Takes arbitrary query parameters and returns the raw body, so parsing for both the apply
     * call and the status call happens at the caller.
     */
    @GET("/zhibiao/api/apply")
    Observable<ResponseBody> applyZhibiao(@QueryMap Map<String, String> params);

    @GET("/zhibiao/api/getStatus")
    Observable<ResponseBody> getZhibiaoStatus(@QueryMap Map<String, String> params);

    @GET("/api/Cancellation/getUserCancellationStatus")
    Observable<HttpResultVo<VerifyLogoutAccountBean>> getLogoutStatus(@QueryMap Map<String, String> params);
}
