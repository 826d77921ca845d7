/*
 * Declares the live-room and quiz HTTP endpoints as a Retrofit interface. Each method maps to one
 * GET or POST path, sends its arguments as query parameters or form fields, and returns an RxJava
 * Observable that makes the request when subscribed. Most replies are wrapped in HttpResultVo,
 * while getRoomBySource maps straight to its own bean and sendMessage stays raw. Every path starts
 * with a slash, so Retrofit resolves it against the host of the base URL and drops any path the
 * base URL has.
 */
package com.quavivia.yingstock.live.api;

import com.quavivia.yingstock.live.bean.CardInfo;
import com.quavivia.yingstock.live.bean.CashRecordBean;
import com.quavivia.yingstock.live.bean.HistoryChatData;
import com.quavivia.yingstock.live.bean.LiveActivityCodeBean;
import com.quavivia.yingstock.live.bean.LiveActivityInfo;
import com.quavivia.yingstock.live.bean.LiveRankBean;
import com.quavivia.yingstock.live.bean.LiveSendAnswerResultBean;
import com.quavivia.yingstock.live.bean.LiveStatusBean;
import com.quavivia.yingstock.live.bean.LiveSubscribeStatus;
import com.quavivia.yingstock.live.bean.RegisterUserInfo;
import com.quavivia.yingstock.live.bean.ResurgenceCardBean;
import com.quavivia.yingstock.live.bean.UserAuthCheckBean;
import com.quavivia.yingstock.live.bean.WalletInfo;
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
import retrofit2.http.Query;

/**
 * POST methods that send Field or FieldMap values need FormUrlEncoded. The map-based calls leave
 * parameter names and values to the caller, so nothing here checks the keys. Methods typed with a
 * raw HttpResultVo give back only the wrapper, with no typed data inside.
 */
public interface LiveApi {

    /***
     * 获取直播频道房间号
     * @param sourceId
     * @return
     */
    @FormUrlEncoded
    @POST("/live-api/room/getRoomBySource")
    Observable<LiveStatusBean> getRoomBySource(@Field("sourceId") String sourceId);

    /***
     * 获取直播间历史消息
     * @param sessionId
     * @param pageSize
     * @return
     */
    @GET("/live-api/room/queryMsg")
    Observable<HttpResultVo<List<HistoryChatData>>> queryHistoryMsg(@Query("sessionId") String sessionId, @Query("pageSize")int pageSize);

    /**
     * Returns the raw ResponseBody, so the caller reads and parses the reply itself; the three
     * arguments become the sessionId, content and atCustomerMessageId form fields.
     */
    @FormUrlEncoded
    @POST("/live-api/room/send")
    Observable<ResponseBody> sendMessage(@Field("sessionId") String session,
                                         @Field("content") String toJson,
                                         @Field("atCustomerMessageId") String atCustomerMessageId);


    /***
     * 获取用户信息
     * @param ukey
     * @return
     */
    @GET("/api/user/info")
    Observable<HttpResultVo<RegisterUserInfo>> getUserInfo(@Query("ukey") String ukey);


    /***
     * 获取当前活动id
     * @return
     */
    @GET("/api/answer/current")
    Observable<HttpResultVo<LiveActivityCodeBean>> getCurrentAnswer();

    /**
     * 活动预约提醒 - 查询预约状态
     * @param ukey
     * @param activity_id
     * @return
     */
    @GET("/api/user/status")
    Observable<HttpResultVo<LiveSubscribeStatus>> getUserStatus(@Query("ukey") String ukey, @Query("activity_id") String activity_id);

    /***
     * 活动预约提醒 - 提交预约
     * @param ukey
     * @param activity_id
     */
    @GET("/api/user/subscribe")
    Observable<HttpResultVo> subscribeActivity(@Query("ukey") String ukey, @Query("activity_id") String activity_id, @Query("time") String time);

    /***
     * 绑定微信
     * @param token
     * @param openId
     * @param sourceChannel
     * @param wxHeadImgUrl
     * @param wxNickName
     */
    @FormUrlEncoded
    @POST("/CasManager/index/bindWxOpenId")
    Observable<HttpResultVo> bindWxOpenId(@Field("token") String token,
                                          @Field("openId") String openId,
                                          @Field("sourceChannel") String sourceChannel,
                                          @Field("wxHeadImgUrl") String wxHeadImgUrl,
                                          @Field("wxNickName") String wxNickName);

    /***
     * 领取答题红包
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/bonus/receive")
    Observable<HttpResultVo<String>> receiveBonus(@FieldMap Map<String, String> params);


    /**
     * Posts an answer built from caller-supplied form fields and yields the result bean inside
     * HttpResultVo.
     */
    @FormUrlEncoded
    @POST("/process/commitAnswer")
    Observable<HttpResultVo<LiveSendAnswerResultBean>> commitAnswer(@FieldMap Map<String, String> params);

    /**
     * 新版答题配置
     */
    @FormUrlEncoded
    @POST("/activity/info")
    Observable<HttpResultVo<LiveActivityInfo>> getActivityInfo(@FieldMap Map<String, String> params);

    /**
     * 复活卡信息：/resurrect/getCardInfo
     */
    @FormUrlEncoded
    @POST("/resurrect/getCardInfo")
    Observable<HttpResultVo<CardInfo>> getCardInfo(@FieldMap Map<String, String> params);


    /**
     * 领取复活卡
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/resurrect/bindCard")
    Observable<HttpResultVo> bindCard(@FieldMap Map<String, String> params);

    /**
     * /resurrect/getCard
     */
    @FormUrlEncoded
    @POST("/resurrect/getCard")
    Observable<HttpResultVo> getCard(@FieldMap Map<String, String> params);

    /***
     * 答题排名接口
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/rank/allList")
    Observable<HttpResultVo<List<LiveRankBean>>> getRankList(@FieldMap Map<String, String> params);

    /***
     * 获取钱包信息
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/bonus/info")
    Observable<HttpResultVo<WalletInfo>> getWalletInfo(@FieldMap Map<String, String> params);

    /***
     * 获取提现记录
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/bonus/withdrawList")
    Observable<HttpResultVo<CashRecordBean>> getWithdrawList(@FieldMap Map<String, String> params);

    /***
     * 获取邀请好友的口令
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/promote/userCode")
    Observable<HttpResultVo<String>> getPromoteCode(@FieldMap Map<String, String> params);

    /**
     * Posts to the same path as getCardInfo but maps the reply to ResurgenceCardBean, so the two
     * methods differ only in how the response JSON is read into objects.
     */
    @FormUrlEncoded
    @POST("/resurrect/getCardInfo")
    Observable<HttpResultVo<ResurgenceCardBean>> getResurgenceCardInfo(@FieldMap Map<String, String> params);


    /***
     * 检查用户权限
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/process/userAuthCheck")
    Observable<HttpResultVo<UserAuthCheckBean>> checkUserAuth(@FieldMap Map<String, String> params);

    /***
     * 申请提现
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/bonus/withdraw")
    Observable<HttpResultVo> withdraw(@FieldMap Map<String, String> params);
}
