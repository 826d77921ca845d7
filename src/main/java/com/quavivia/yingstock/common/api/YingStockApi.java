/*
 * Declares the app's HTTP endpoints as a Retrofit interface: Retrofit generates the implementation
 * from the annotations, so each method is one request whose path comes from @GET or @POST. GET
 * arguments go into the query string through @Query or @QueryMap, and POST methods marked
 * @FormUrlEncoded send form fields through @Field or @FieldMap. Every call returns an RxJava
 * Observable; most wrap the payload in HttpResultVo<T>, some give the raw ResponseBody for the
 * caller to parse, and a few map straight to a bean. Lists are paged by a page or pageNum number
 * or by a last_id cursor, and some paths are bound by more than one method with different
 * parameters or result types. Paths without a leading slash resolve relative to the base URL's
 * path, not its host root.
 */
package com.quavivia.yingstock.common.api;

import com.quavivia.yingstock.business.chat.bean.ChatGroupBean;
import com.quavivia.yingstock.business.home.article.bean.HotVo;
import com.quavivia.yingstock.business.home.article.bean.RepResultVo;
import com.quavivia.yingstock.business.home.article.bean.RepSearchVo;
import com.quavivia.yingstock.business.home.article.bean.ReportVo;
import com.quavivia.yingstock.business.home.vo.AttentionVo;
import com.quavivia.yingstock.business.home.vo.BannerVo;
import com.quavivia.yingstock.business.home.vo.CategoryVo;
import com.quavivia.yingstock.business.home.vo.DiagnoseBanner;
import com.quavivia.yingstock.business.home.vo.ExpressVo;
import com.quavivia.yingstock.business.home.vo.GroupChatHeaderListVo;
import com.quavivia.yingstock.business.home.vo.HomeDataVo;
import com.quavivia.yingstock.business.home.vo.HomeVideo;
import com.quavivia.yingstock.business.home.vo.MasterVideoBean;
import com.quavivia.yingstock.business.home.vo.MasterVo;
import com.quavivia.yingstock.business.home.vo.NewsVo;
import com.quavivia.yingstock.business.home.vo.PredicateVo;
import com.quavivia.yingstock.business.home.vo.RadioListBean;
import com.quavivia.yingstock.business.home.vo.RadioTeacherBean;
import com.quavivia.yingstock.business.home.vo.RadioTitle;
import com.quavivia.yingstock.business.home.vo.RiskWarningVo;
import com.quavivia.yingstock.business.home.vo.SplashVo;
import com.quavivia.yingstock.business.home.vo.SubMasterBean;
import com.quavivia.yingstock.xigua.bean.AbTestData;
import com.quavivia.yingstock.xigua.bean.AdBean;
import com.quavivia.yingstock.xigua.bean.AttentionRedPointData;
import com.quavivia.yingstock.xigua.bean.BannerData;
import com.quavivia.yingstock.xigua.bean.ChoiceReportData;
import com.quavivia.yingstock.xigua.bean.HArticleData;
import com.quavivia.yingstock.xigua.bean.HVideoData;
import com.quavivia.yingstock.xigua.bean.HeadlineMessage;
import com.quavivia.yingstock.xigua.bean.HeadlineTabData;
import com.quavivia.yingstock.xigua.bean.HomeRadioData;
import com.quavivia.yingstock.xigua.bean.HomeVideoData;
import com.quavivia.yingstock.xigua.bean.LetterClickData;
import com.quavivia.yingstock.xigua.bean.LiveProgramData;
import com.quavivia.yingstock.xigua.bean.LongHuBangAdvisoryBean;
import com.quavivia.yingstock.xigua.bean.MasterColumnVideoBean;
import com.quavivia.yingstock.xigua.bean.MasterData;
import com.quavivia.yingstock.xigua.bean.MasterDetailHomeBean;
import com.quavivia.yingstock.xigua.bean.MasterDetailIntroductionBean;
import com.quavivia.yingstock.xigua.bean.MasterDynamicBean;
import com.quavivia.yingstock.xigua.bean.MasterHomeRadioBean;
import com.quavivia.yingstock.xigua.bean.MasterHomeTopicBean;
import com.quavivia.yingstock.xigua.bean.MasterHomeVideoBean;
import com.quavivia.yingstock.xigua.bean.MasterIntroductionBean;
import com.quavivia.yingstock.xigua.bean.MasterListBean;
import com.quavivia.yingstock.xigua.bean.MasterLiveDetailBean;
import com.quavivia.yingstock.xigua.bean.MasterOnlineChatMessage;
import com.quavivia.yingstock.xigua.bean.MasterOnlineData;
import com.quavivia.yingstock.xigua.bean.MasterOnlineVideoData;
import com.quavivia.yingstock.xigua.bean.MasterVideoItemData;
import com.quavivia.yingstock.xigua.bean.MicroCommentData;
import com.quavivia.yingstock.xigua.bean.MicroDetailData;
import com.quavivia.yingstock.xigua.bean.NewLiveData;
import com.quavivia.yingstock.xigua.bean.NewPeopleCommentData;
import com.quavivia.yingstock.xigua.bean.NewPeopleLeadData;
import com.quavivia.yingstock.xigua.bean.ReportRadioPlayCountBean;
import com.quavivia.yingstock.xigua.bean.ReportVideoPlayCountBean;
import com.quavivia.yingstock.xigua.bean.RiskData;
import com.quavivia.yingstock.xigua.bean.SelfStockListTabHeaderBean;
import com.quavivia.yingstock.xigua.bean.SpecialDetailData;
import com.quavivia.yingstock.xigua.bean.SpecialListData;
import com.quavivia.yingstock.xigua.bean.VideoDetailComment;
import com.quavivia.yingstock.xigua.bean.VideoDetailCommentAd;
import com.quavivia.yingstock.xigua.bean.VideoRadioData;
import com.quavivia.yingstock.xigua.bean.VideoVerticalDetailData;
import com.quavivia.yingstock.xigua.diagnose.bean.PopularTuyereDetailBean;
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
import retrofit2.http.QueryMap;

/**
 * Description: 接口api
 */

public interface YingStockApi {
    /**
     * 专家主页 首页
     */
    @GET("/api/masterhome/home")
    Observable<HttpResultVo<MasterDetailHomeBean>> getMasterHome(@Query("master_id") String master_id);

    /**  轮播图
     */
    @GET("/api/homePage/index")
    Observable<HttpResultVo<BannerVo>> getHomeBanners(@QueryMap Map<String,String> map);

    /**  专家主页 概况
     */
    @GET("/api/master/detail")
    Observable<HttpResultVo<MasterDetailIntroductionBean>> getMasterDetail(@Query("master_id") String master_id);

    /**  专家列表页
     */
    @GET("/api/masterhome/index")
    Observable<HttpResultVo<MasterVideoBean>> getMasterHomeIndex();

    /**  专家主页 动态
     */
    @GET("/api/masterhome/feed")
    Observable<HttpResultVo<List<MasterDynamicBean>>> getMasterHomeFeed(@Query("master_id") String master_id, @Query("last_id") String last_id);

    //---------------------头条-------------------------
    /**  获取头条栏目
     */
    @GET("/api/toutiao/channel")
    Observable<HttpResultVo<List<HeadlineTabData>>> getHeadlineChannels(@Query("type") int type);

    /**  获取头条栏目 -- 图文
     */
    @GET("/api/toutiao/article")
    Observable<HttpResultVo<List<HArticleData>>> getHeadlineArticles(@Query("channel_id") String id, @Query("page") int page);

    /**  获取头条栏目 -- 视频
     */
    @GET("/api/toutiao/video")
    Observable<HttpResultVo<List<HVideoData>>> getHeadlineVideos(@Query("channel_id") String id, @Query("page") int page);

    /**  头条banner
     *  @param  version 版本号
     */
    @GET("/api/toutiao/banner")
    Observable<HttpResultVo<List<BannerVo.Banner>>> getHeadlineBanners(@Query("ukey") String ukey, @Query("version") String version);

    /**  获取推荐文章
     */
    @GET("/api/toutiao/recommend")
    Observable<HttpResultVo<List<HArticleData>>> getRecommendArticles( @Query("page") int page);

    /**
     * 注册消息通知
     */
    @GET("/api/toutiao/registerNotify")
    Observable<ResponseBody> registerToutiaoNotify(@QueryMap Map<String, String> params);

    //---------------------头条-------------------------

    /**  关注红点信息
     * @param start_time 时间戳
     */
    @GET("/api/user/attention/info")
    Observable<HttpResultVo<AttentionRedPointData>> getAttentionInfo(@Query("ukey") String ukey, @Query("start_time") long start_time);

    /**  获取竖版视频列表
     */
    @GET("/api/video/items")
    Observable<HttpResultVo<List<VideoVerticalDetailData>>> getVerticalVideoItems(@Query("master_id") String master_id, @Query("category_id") String category_id, @Query("topic_id") String topic_id, @Query("zid") String zid, @Query("is_feed") int is_feed, @Query("direction") String direction, @Query("vid") String vid,@Query("channel_id") String channel_id , @Query("source") int source);

    /**  视频详情点赞
     */
    @GET("/api/video/like")
    Observable<HttpResultVo> likeVideo(@Query("ukey") String ukey, @Query("vid") String vid, @Query("status") int status);

    /**  视频评论列表
     */
    @GET("/api/video/comments/list")
    Observable<HttpResultVo<VideoDetailComment>> getVideoComments(@Query("ukey") String ukey, @Query("vid") String vid, @Query("page") int page);

    /**  直播快讯获取
     */
    @Deprecated
    @GET("/api/article/expressdetail")
    Observable<HttpResultVo<ExpressVo>> getExpressDetailDeprecated(@Query("express_id") String express_id);

    /**  直播快讯获取
     */
    @GET("/api/bulletins/detail")
    Observable<HttpResultVo<ExpressVo>> getExpressDetail(@Query("id") String id);

    /**  APP检测版本更新
     */
    @GET("/api/homePage/checkUpdate")
    Observable<ResponseBody> checkAppUpdate(@QueryMap Map<String, String> params);

    /**  判断是否有新的快讯
     */
    @GET("/api/express/isUpdated")
    Observable<HttpResultVo<Boolean>> checkExpressUpdated(@Query("last_id") String last_id);

    /**  诊断banner列表
     */
    @GET("/api/banner/bigshotshow")
    Observable<DiagnoseBanner> getDiagnoseBanner(@Query("channel") String channel, @Query("version") String version, @Query("bussiness_type") int bussiness_type);

    /**  视频列表
     */
    @GET("/api/video/index")
    Observable<HttpResultVo<List<HomeVideo>>> getVideoIndex(@Query("page") int page, @Query("category_id") int category_id, @Query("page_size") int page_size);

    /**  视频栏目列表
     */
    @GET("/api/video/categorylist")
    Observable<HttpResultVo<List<CategoryVo>>> getVideoCategories();

    /**  视频频道列表
     */
    @GET("/api/video/channel")
    Observable<HttpResultVo<List<HomeVideoData>>> getVideoChannels(@Query("page") int page);

    /**  专家视频
     */
    @GET("/api/master/video")
    Observable<HttpResultVo<MasterHomeVideoBean>> getMasterVideos();

    /**  专家列表
     * @param  master_type 专家类型
     */
    @GET("/api/article/masterlist")
    Observable<HttpResultVo<MasterData>> getMasterList(@Query("master_type") int master_type);

    /**  专家列表（默认类型）
     */
    @GET("/api/article/masterlist")
    Observable<HttpResultVo<MasterData>> getDefaultMasterList();

    /**  专家观点列表
     */
    @GET("/api/master/point")
    Observable<HttpResultVo<List<MasterDynamicBean>>> getMasterPoints(@Query("master_id") String master_id, @Query("page") int page, @Query("page_size") int page_size);

    /** 话题主页tab信息获取
     */
    @GET("/api/topic/detail")
    Observable<HttpResultVo<MasterHomeTopicBean>> getTopicDetail(@Query("id") String id);

    /**  专家话题列表
     */
    @GET("/api/master/topic")
    Observable<HttpResultVo<List<MasterHomeTopicBean>>> getMasterTopics(@Query("page") int page);

    /**  专家tab专栏标签页
     */
    @GET("/api/video/videolist")
    Observable<HttpResultVo<MasterColumnVideoBean>> getMasterColumnVideos(@Query("master_id") String master_id, @Query("category_id") String category_id);


    /**
     * Fetches one page of dynamic items for a topic, using the same MasterDynamicBean item type as
     * the master and user feed methods. It pages by page number, not by a last_id cursor. Retrofit
     * leaves a null topic_id out of the URL, while page is a primitive int and is always sent.
     */
    @GET("/api/master/topic-stream")
    Observable<HttpResultVo<List<MasterDynamicBean>>> getTopicDynamics(@Query("topic_id") String topic_id, @Query("page") int page);
    /**  动态分享
     */
    @GET("/api/feed/share")
    Observable<HttpResultVo<List<Object>>> getFeedShare(@Query("id") String id, @Query("type") int type);

    /**  编辑标签栏目tab
     */
    @FormUrlEncoded
    @POST("/api/theader/modify")
    Observable<HttpResultVo<List<SelfStockListTabHeaderBean>>> modifySelfStockTabHeaders(@Field("ukey") String ukey, @Field("theaders") String theaders);

    /**  获取我的标签栏目
     */
    @FormUrlEncoded
    @POST("/api/theader/my")
    Observable<HttpResultVo<List<SelfStockListTabHeaderBean>>> getMySelfStockTabHeaders(@Field("ukey") String ukey);

    /**  获取全部标签栏目
     */
    @GET("/api/theader/all")
    Observable<HttpResultVo<List<SelfStockListTabHeaderBean>>> getAllSelfStockTabHeaders();

    /**  专家主页 文章
     *  @param category_id 栏目id
     *  @param master_id      专家id
     */
    @GET("/api/article/list")
    Observable<HttpResultVo<List<MasterVo>>> getMasterArticles(@Query("page") int page, @Query("category_id") String category_id, @Query("master_id") String master_id);

    /**  专家主页 动态流
     */
    @GET("/api/masterhome/stream")
    Observable<HttpResultVo<List<MasterDynamicBean>>> getMasterHomeStream(@Query("master_id") String master_id, @Query("page") int page);

    /**  电台节目列表
     */
    @GET("/api/radiostation/serieslist")
    Observable<HttpResultVo<List<RadioListBean>>> getRadioSeries(@Query("radio_id") int radio_id, @Query("page") int page, @Query("page_size") int page_size);

    /**  专家电台栏目页接口
     */
    @GET("/api/master/radio")
    Observable<HttpResultVo<List<MasterHomeRadioBean>>> getMasterRadios(@Query("page") int page);

    /**  投顾视频
     */
    @GET("/api/leader/video")
    Observable<HttpResultVo<List<MasterDynamicBean>>> getLeaderVideos(@Query("master_id") String master_id, @Query("page") int page);

    /**  投顾电台
     */
    @GET("/api/leader/radio")
    Observable<HttpResultVo<List<MasterHomeRadioBean.RadioInfoBean>>> getLeaderRadios(@Query("master_id") String master_id, @Query("page") int page);

    /** 我的动态
     */
    @GET("/api/user/feed")
    Observable<HttpResultVo<List<MasterDynamicBean>>> getUserFeed(@Query("master_id") String master_id, @Query("last_id") String feed_id);

    /**  我的历史记录
     */
    @GET("/api/user/feed/history")
    Observable<HttpResultVo<List<MasterDynamicBean>>> getUserFeedHistory(@Query("master_id") String master_id, @Query("last_id") String feed_id);

    /**  我的 评论
     */
    @GET("/api/user/feed/comment")
    Observable<HttpResultVo<List<MasterDynamicBean>>> getUserFeedComments(@Query("master_id") String master_id, @Query("last_id") String feed_id);

    /**  我的 赞
     */
    @GET("/api/user/feed/like")
    Observable<HttpResultVo<List<MasterDynamicBean>>> getUserFeedLikes(@Query("master_id") String master_id, @Query("last_id") String feed_id);

    /**  首页分类
     */
    @GET("/api/homePage/postcategory")
    Observable<ResponseBody> postHomeCategory(@QueryMap Map<String, String> params);

    /**  首页弹窗
     */
    @GET("/api/homePage/popup")
    Observable<ResponseBody> getHomePopup(@QueryMap Map<String, String> params);

    /**  用户收藏
     */
    @GET("/api/user/collect")
    Observable<ResponseBody> getUserCollect(@Query("type") String type);

    /**  专家首页列表
     */
    @GET("/api/master/index")
    Observable<HttpResultVo<MasterListBean>> getMasterIndex();

    /**  专家文章 栏目 列表
     */
    @GET("/api/article/categorylist")
    Observable<HttpResultVo<List<CategoryVo>>> getArticleCategories();

    /**  分页获取专家图文
     *  @param  page 页数
     *  @param category_id 栏目ID
     */
    @GET("/api/article/items")
    Observable<HttpResultVo<List<MasterVideoItemData>>> getArticleItems(@Query("channel_id") int category_id, @Query("page") int page);

    /**  大盘指数
     */
    @GET("/api/stock/stockindex")
    Observable<ResponseBody> getStockIndex(@QueryMap Map<String, String> params);

    /**  获取大盘指数
     */
    @FormUrlEncoded
    @POST("/api/stock/poststockindex")
    Observable<ResponseBody> postStockIndex(@FieldMap Map<String, String> params);

    /**  量能指数
     */
    @GET("/api/quantum/index")
    Observable<ResponseBody> getQuantumIndex(@Query("index_id") String index_id);

    /**  指标数据
     */
    @GET("/api/quota/index")
    Observable<ResponseBody> getQuotaIndex(@Query("index_id") String index_id);


    /**  专题分页接口
     * @param category_id 栏目id
     */
    @GET("/api/special/index")
    Observable<HttpResultVo<List<SpecialListData>>> getSpecialList(@Query("special_id") String special_id, @Query("category_id") String category_id, @Query("page") int page);

    /**  专题内容详情接口
     */
    @GET("/api/special/detail")
    Observable<HttpResultVo<SpecialDetailData>> getSpecialDetail(@Query("id") String id);

    /**  提交新手训练步骤
     */
    @FormUrlEncoded
    @POST("/api/training/step")
    Observable<HttpResultVo<LetterClickData>> postTrainingStep(@Field("step") int step, @Field("training_id") int trainingId);

    /**  新手引导评论列表
     */
    @GET("/api/training/comments")
    Observable<HttpResultVo<List<NewPeopleCommentData>>> getNewPeopleComments();

    /**  查询是否已接受免责声明
     */
    @GET("/api/disclaimer/accepted")
    Observable<HttpResultVo<RiskData>> getDisclaimerAccepted(@Query("ukey") String ukey);

    /**  新手引导
     */
    @GET("/api/training/index")
    Observable<HttpResultVo<NewPeopleLeadData>> getNewPeopleLead();

    /**  接受免责声明
     */
    @GET("/api/disclaimer/accept")
    Observable<ResponseBody> acceptDisclaimer(@Query("ukey") String ukey);

    /**  热门概念板块跳转股票：板块id
     */
    @GET("/zbs/gsztb/stocklistWithPlateId")
    Observable<ResponseBody> getStocksByPlate(@Query("plate_id") String plate_id);

    /**  获取小程序分享信息
     */
    @GET("/api/miniprogram/share")
    Observable<ResponseBody> getMiniProgramShare();

    //---------------------- 专家栏目 -------------------------

    /**  直播节目首页
     */
    @GET("/api/video-program/index")
    Observable<HttpResultVo<LiveProgramData>> getLiveProgramIndex();

    /**  直播节目列表
     */
    @GET("/api/video-program/list")
    Observable<HttpResultVo<List<NewLiveData>>> getLiveProgramList();

    /**  专家列表页-最新直播
     */
    @GET("/api/video-program/home")
    Observable<HttpResultVo<List<NewLiveData>>> getLiveProgramHome();

    /**  专家-直播详情
     */
    @GET("/api/video-program/show")
    Observable<HttpResultVo<MasterLiveDetailBean>> getLiveProgramDetail(@Query("id") String id);

    /**  专家-直播订阅
     */
    @FormUrlEncoded
    @POST("/api/video-program/subscribe")
    Observable<HttpResultVo<String>> subscribeLiveProgram(@Field("subscribe_type") int type, @Field("program_id") int id);

    /**  订阅直播专家
     */
    @GET("/api/videolivemaster/subscribe")
    Observable<HttpResultVo<SubMasterBean>> subscribeLiveMaster(@QueryMap Map<String, String> params);

    /**  专家自选股-观点
     */
    @GET("/api/home/stock/master")
    Observable<HttpResultVo<List<MasterOnlineData>>> getMasterOnlineStocks();

    /**  专家自选股-课程
     */
    @GET("/api/home/stock-video")
    Observable<HttpResultVo<MasterOnlineVideoData>> getStockVideos();

    //---------------------- 专家栏目 -------------------------

    /**  启动图
     */
    @GET("/api/homePage/startpic")
    Observable<HttpResultVo<SplashVo>> getSplashPic(@Query("imei") String imei, @Query("width") String width, @Query("height") String height);

    /**  首页banner
     */
    @GET("/api/homePage/banner")
    Observable<HttpResultVo<BannerData>> getHomeBannerData();

    //---------------------- 研报 -------------------------

    /**  股票报告合集
     */
    @GET("/urgoo/report/stock/collection")
    Observable<HttpResultVo<List<ChoiceReportData>>> getStockCollectionReports(@Query("token") String token,
                                                                               @Query("version") String version,
                                                                               @Query("device") String device,
                                                                               @Query("appType") String appType,
                                                                               @Query("pageNum") int pageNum,
                                                                               @Query("pageSize") int pageSize);
    /**  文章详情
     */
    @GET("api/article/detail")
    Observable<HttpResultVo<MicroDetailData>> getMicroArticleDetail(@Query("id") String id);

    /**  评论分页
     */
    @GET("/api/comment/index")
    Observable<HttpResultVo<MicroCommentData>> getArticleComments(@Query("article_id") String article_id, @Query("order") String order, @Query("page") int page);

    /**  个股报告信息
     */
    @GET("/urgoo/report/stockInfo")
    Observable<HttpResultVo<RepResultVo>> getStockReport(@Query("stock") String stock, @Query("period") Integer period);

    /**  个股报告列表
     */
    @GET("/urgoo/report/stock/list")
    Observable<HttpResultVo<List<ReportVo>>> getStockReports(@Query("stockCode") String stockCode, @Query("pageNum") int pageNum);

    /**  研报列表（分页）
     */
    @GET("/urgoo/report/stock/list")
    Observable<HttpResultVo<List<ReportVo>>> getChoiceReports(@Query("pageNum") int pageNum, @Query("pageSize") String pageSize, @Query("stockCode") String stockCode);

    /**  搜索研报
     */
    @GET("/urgoo/report/search")
    Observable<HttpResultVo<List<RepSearchVo>>> searchReports(@Query("keyword") String keyword);

    /**  get 最热研报
     */
    @GET("/urgoo/report/hot")
    Observable<HttpResultVo<List<HotVo>>> getHotReports();

    /**  getReport - predict
     */
    @GET("/urgoo/report/predict")
    Observable<HttpResultVo<List<PredicateVo>>> getReportPredictions(@Query("period") int period, @Query("pageNum") int pageNum);

    /**  get report
     */
    @GET("/urgoo/report/list")
    Observable<HttpResultVo<List<ReportVo>>> getReportList(@Query("type") int type, @Query("pageNum") int pageNum);

    /**  get report - focus
     */
    @GET("/urgoo/report/focus")
    Observable<HttpResultVo<List<AttentionVo>>> getAttentionReports(@Query("period") int period, @Query("pageNum") int pageNum);

    /**  快讯列表
     */
    @GET("/api/article/expresslist")
    Observable<HttpResultVo<HeadlineMessage>> getExpressList(@Query("last_id") String last_id, @Query("recommend") int recommend);

    /**  资讯列表
     */
    @GET("/api/article/list")
    Observable<HttpResultVo<List<NewsVo>>> getNewsArticles(@Query("page") int page, @Query("category_id") int category_id, @Query("page_size") int page_size);

    /**  根据股票代码获取风险提示
     */
    @GET("/urgoo/report/riskByStock")
    Observable<HttpResultVo<List<RiskWarningVo>>> getRiskWarningsByStock(@Query("stockCode") String stock);

    /**  风险提示列表
     */
    @GET("/urgoo/report/risk")
    Observable<HttpResultVo<List<RiskWarningVo>>> getRiskWarnings(@Query("pageNum") int pageNum);

    /**  群聊 banner
     */
    @GET("/api/chatgroup/banner")
    Observable<HttpResultVo<List<GroupChatHeaderListVo>>> getGroupChatBanners(@Query("uid") String uid, @Query("version") String version);

    /**  获取历史聊天内容
     */
    @GET("/urgoo/chaos/history")
    Observable<ResponseBody> getChaosHistory(@Query("timestamp") long timestamp, @Query("sign") String sign);

    //---------------------- 研报 -------------------------

    /**  首页数据
     */
    @GET("/api/homePage/data")
    Observable<HttpResultVo<HomeDataVo>> getHomePageData();

    /**  首页电台
     */
    @GET("api/home/radio/all")
    Observable<HttpResultVo<HomeRadioData>> getHomeRadios();

    /**  推荐群聊
     */
    @GET("/api/chatgroup/recommend")
    Observable<HttpResultVo<List<ChatGroupBean>>> getRecommendedGroupChats();

    /**  首页视频与电台
     */
    @GET("/api/home/video-radio")
    Observable<HttpResultVo<VideoRadioData>> getHomeVideoRadio();

    /**  首页视频
     */
    @GET("/api/home/video")
    Observable<HttpResultVo<List<VideoRadioData.VideosBean>>> getHomeVideos();

    /**  电台首页
     */
    @GET("/api/radiostation/index")
    Observable<RadioTitle> getRadioIndex(@Query("version") String version, @Query("ukey") String ukey);

    /**  电台列表
     */
    @GET("/api/radiostation/stationlist")
    Observable<RadioTitle> getRadioStations(@Query("version") String version);

    /**  电台详情
     */
    @GET("/api/radiostation/radiodetail")
    Observable<RadioTeacherBean> getRadioDetail(@Query("version") String version, @Query("radio_id") int radio_id);

    /**  电台专家介绍
     */
    @GET("/api/radiostation/radiodetail")
    Observable<HttpResultVo<MasterIntroductionBean>> getMasterIntroduction(@Query("radio_id") String radio_id);

    /**  获取AB实验数据
     */
    @GET("/api/version/detail")
    Observable<HttpResultVo<AbTestData>>getVersionDetail(@Query("ukey") String ukey, @Query("version") String version);

    /**  获取视频详情
     */
    @GET("/api/video/detail")
    Observable<HttpResultVo<VideoDetailCommentAd>>getVideoDetail(@Query("id") String id, @Query("version") String version);

    /**  视频数据统计
     */
    @GET("/api/video/play")
    Observable<HttpResultVo<ReportVideoPlayCountBean>> reportVideoPlay(@Query("video_id") int video_id);

    /**  电台播放数据统计
     */
    @GET("/api/radiostation/play")
    Observable<HttpResultVo<ReportRadioPlayCountBean>> reportRadioPlay(@Query("version") String version, @Query("radio_id") int radio_id, @Query("sid") int sid, @Query("ukey") String ukey, @Query("imei") String imei);

    /**  获取龙虎榜智能解盘信息
     */
    @GET("/api/longhu/first")
    Observable<HttpResultVo<LongHuBangAdvisoryBean>> getLongHuBangAdvisory();

    /**  获取群聊消息
     */
    @GET("/chatmsg/cm/query")
    Observable<HttpResultVo<List<MasterOnlineChatMessage>>> getGroupChatMessages(@Query("isMaster") int isMaster, @Query("jdsUserId") String jdsUserId, @Query("groupId") String groupId);

    /**  获取热门风口
     */
    @GET("/api/article/hot")
    Observable<HttpResultVo<PopularTuyereDetailBean>> getHotTuyereArticles();

    /**  获取广告
     */
    @GET("/api/advertisement/list")
    Observable<HttpResultVo<List<AdBean>>> getAdvertisements(@Query("btype") String btype);

    /**  投票表态
     */
    @GET("/api/bulletins/vote")
    Observable<HttpResultVo<ExpressVo.KanDuoOrKanKongBean>> voteExpress(@Query("tid") int tid, @Query("direction") int direction);
}
