/*
 * Collects integer event numbers for QuoteEventListener.onQuoteEvent and declares QuoteView, a
 * large set of request methods. As interface fields, the numbers are implicitly public static
 * final compile-time constants, so callers compile the values in and must be rebuilt if one
 * changes. A number only means something together with the listener that receives it: EVENT_1
 * here, MODE_1, STATUS_1 and SHARE_1 all equal 1.
 */
package com.quavivia.yingstock.business.contract;

import android.content.Context;

import com.alrevel.quote2.model.ContractVo;
import com.libs.core.common.base.BaseView;

import java.util.List;

public interface QuoteConstants {

    // 事件编号
    int EVENT_27 = 27;
    int EVENT_28 = 28;
    int EVENT_29 = 29;
    int EVENT_30 = 30;
    int EVENT_31 = 31;
    int EVENT_32 = 32;

    /**
     * The 1000 block runs from 1000 through 1014 in order.
     */
    int EVENT_1000 = 1000;

    int EVENT_1001 = 1001;

    int EVENT_1002 = 1002;

    int EVENT_1003 = 1003;

    int EVENT_1004 = 1004;

    int EVENT_1005 = 1005;

    int EVENT_1006 = 1006;

    int EVENT_1007 = 1007;

    int EVENT_1008 = 1008;

    int EVENT_1009 = 1009;

    int EVENT_1010 = 1010;

    int EVENT_1011 = 1011;

    int EVENT_1012 = 1012;

    int EVENT_1013 = 1013;

    int EVENT_1014 = 1014;

    int EVENT_33 = 33;
    int EVENT_34 = 34;
    int EVENT_35 = 35;
    int EVENT_36 = 36;
    int EVENT_37 = 37;

    int EVENT_1 = 1;

    /**
     * 72 through 97 form one consecutive run; 98 through 102 continue it further down, after
     * EVENT_2.
     */
    int EVENT_72 = 72;

    int EVENT_73 = 73;

    int EVENT_74 = 74;

    int EVENT_75 = 75;

    int EVENT_76 = 76;

    int EVENT_77 = 77;

    int EVENT_78 = 78;

    int EVENT_79 = 79;

    int EVENT_80 = 80;

    int EVENT_81 = 81;

    int EVENT_82 = 82;

    int EVENT_83 = 83;

    int EVENT_84 = 84;

    int EVENT_85 = 85;

    int EVENT_86 = 86;

    int EVENT_87 = 87;

    int EVENT_88 = 88;

    int EVENT_89 = 89;

    int EVENT_90 = 90;

    int EVENT_91 = 91;

    int EVENT_92 = 92;

    int EVENT_93 = 93;

    int EVENT_94 = 94;

    int EVENT_95 = 95;

    int EVENT_96 = 96;

    int EVENT_97 = 97;

    /**
     * 38 through 59 form another consecutive run, declared after the 72 block.
     */
    int EVENT_38 = 38;

    int EVENT_39 = 39;

    int EVENT_40 = 40;

    int EVENT_41 = 41;

    int EVENT_42 = 42;

    int EVENT_43 = 43;

    int EVENT_44 = 44;

    int EVENT_45 = 45;

    int EVENT_46 = 46;

    int EVENT_47 = 47;

    int EVENT_48 = 48;

    int EVENT_49 = 49;

    int EVENT_50 = 50;

    int EVENT_51 = 51;

    int EVENT_52 = 52;

    int EVENT_53 = 53;

    int EVENT_54 = 54;

    int EVENT_55 = 55;

    int EVENT_56 = 56;

    int EVENT_57 = 57;

    int EVENT_58 = 58;

    int EVENT_59 = 59;

    int EVENT_61 = 61;

    int EVENT_62 = 62;

    int EVENT_70 = 70;

    int EVENT_71 = 71;

    /**
     * EVENT_2 sits between the 70s and the 98 block rather than next to EVENT_1.
     */
    int EVENT_2 = 2;

    int EVENT_98 = 98;

    int EVENT_99 = 99;

    int EVENT_100 = 100;

    int EVENT_101 = 101;

    int EVENT_102 = 102;

    /**
     * The 2000 block covers 2000 through 2015; EVENT_2006 is declared ahead of EVENT_2005.
     */
    int EVENT_2000 = 2000;
    int EVENT_2001 = 2001;
    int EVENT_2002 = 2002;
    int EVENT_2003 = 2003;
    int EVENT_2004 = 2004;

    int EVENT_2006 = 2006;
    int EVENT_2005 = 2005;

    /**
     * Holds the same value as EVENT_2006, so the two cannot be told apart at runtime, and one
     * switch cannot use both as case labels without a compile error.
     */
    int EVENT_2006_ALT = 2006;
    int EVENT_2007 = 2007;
    int EVENT_2008 = 2008;

    int EVENT_2009 = 2009;

    int EVENT_2010 = 2010;

    int EVENT_2011 = 2011;

    int EVENT_2012 = 2012;

    int EVENT_2013 = 2013;

    int EVENT_2014 = 2014;

    int EVENT_2015 = 2015;

    /**
     * 3000 to 3002 and 4000 are the highest values declared here.
     */
    int EVENT_3000 = 3000;
    int EVENT_3001 = 3001;
    int EVENT_3002 = 3002;

    int EVENT_4000 = 4000;

    /**
     * 3 through 26 are declared here in order, completing the low range together with EVENT_1 and
     * EVENT_2 above.
     */
    int EVENT_3 = 3;
    int EVENT_4 = 4;
    int EVENT_5 = 5;
    int EVENT_6 = 6;
    int EVENT_7 = 7;
    int EVENT_8 = 8;
    int EVENT_9 = 9;
    int EVENT_10 = 10;
    int EVENT_11 = 11;
    int EVENT_12 = 12;
    int EVENT_13 = 13;
    int EVENT_14 = 14;
    int EVENT_15 = 15;
    int EVENT_16 = 16;
    int EVENT_17 = 17;
    int EVENT_18 = 18;
    int EVENT_19 = 19;

    int EVENT_20 = 20;
    int EVENT_21 = 21;
    int EVENT_22 = 22;
    int EVENT_23 = 23;
    int EVENT_24 = 24;
    int EVENT_25 = 25;
    int EVENT_26 = 26;


    ////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 按事件编号回调结果
     */
    interface QuoteEventListener extends QuoteCallbacks.TradeStatusListener, BaseView {

        /**
         * params is delivered as an Object[], empty when the sender passes nothing after
         * eventType. The compiler checks neither the count nor the element types, so each receiver
         * must cast by position according to eventType and guard the length.
         */
        void onQuoteEvent(int eventType, Object... params);
    }

    /**
     * No method here has a default body, so an implementer must supply every one, including each
     * overload; this interface does not extend BaseView.
     */
    interface QuoteView {

        void loadLongHuBangAdvisory(boolean inDialog);

        void loadPopularTuyere();

        void loadPlateUpDownBal();

        void addStockToGroup(String group, String target);

        void queryStockGroups(String target);

        void deleteStocks(String targets);

        /**
         * Overloaded with the no-argument loadTabHeaders further down; which one runs is fixed at
         * compile time by whether a String is passed.
         */
        void loadTabHeaders(String header);

        void deleteGroup(String group);

        void addStocksToGroup(String group, String targetsStr);

        void removeStocksFromGroup(String group, String targets);

        void moveStocksToGroup(String oldGroup, String dstGroup, String targets);

        void unlinkStocksFromGroup(String group, String targets);

        void setStockFlag(String stockCode);

        void updateStockStatus(String stockCode);

        void loadGroupOrder(String groups);

        void loadTabHeaders();

        void onDismiss();

        void renameGroup(String oldGroup, String newGroup);

        void createGroup(String group);

        void loadGroupStocks(String group);

        void loadGroups();

        void loadMasterLive(String liveId, boolean showLoading);

        void sendLiveMessage(String roomId, String message);

        void sendLiveNotice(String roomId, String notice);

        void moveStocks(String code);

        void deleteSelfStock(String code);

        void loadSelfStocks();

        void loadMasterDetail(String masterId);

        void loadMasterIntroduction(String masterId);

        void loadColumnVideos(String masterId, String topicId);

        void loadMasterDynamic(String masterId, int pageNum);

        void loadMasterDynamicList(String masterId, int pageNum);

        /**
         * Overloaded with loadRadioList(int, int); a boolean second argument selects this version.
         */
        void loadRadioList(int columnId, boolean isShowLoading);

        /**
         * Overloaded with loadMasterList(int): a boolean argument picks this version, an int picks
         * the other.
         */
        void loadMasterList(boolean isShowLoading);

        void loadDynamicFeed(String lastFeedId, int lastScrollPosition, boolean isShowLoading);

        void loadHomeVideo(boolean isShowLoading);

        void reportVideoPlayCount(int videoId);

        void loadRadioInfoList(String columnId, int pageIndex, boolean isShowLoading);

        void loadDynamicPage(String masterId, int pageNum, boolean isShowLoading);

        void loadHomeTopic(String masterId, boolean isShowLoading);

        void loadTopicList(int topicId, boolean isShowLoading);

        void bindWechat(String openId, String nick_name, String head_image_url);

        void loadLiveCard(int masterId);

        void loadMasterDynamics(String masterId, String page);

        void loadMasterDynamicsByType(String masterId, String type);

        void loadMasterDynamicsOther(String userId, String otherUserId);

        void loadMasterDynamicsFollowed(String userId, String page);

        void loadMasterDynamicsHot(String masterId, String sort);

        void loadMasterDetail2(String masterId);

        void toggleSubscribe(boolean subscribe, int masterId);

        void sendLike(String id);

        void loadGroupAnnouncements(int groupchatId, int lastMesgId);

        /**
         * Same signature as ShareView.verifyToken, so a class implementing both interfaces
         * satisfies them with one method.
         */
        void verifyToken(String token);

        void checkUpdate();

        /**
         * Same signature as StatusView.loadHomeBanners, and loadVideoLiveDetail matches likewise,
         * so one method in a class implementing both serves both interfaces.
         */
        void loadHomeBanners();

        void loadBanners(boolean showLoading);

        void loadHomePopup();

        void loadStartupImage();

        void applyLiveRoomPermission(String intent);

        void uploadEventLog(String event_type);

        void loadDiagnosisCount(String code);

        void loadMessageCenter();

        void loadXiguaStocks();

        void loadIndexParams();

        void loadUserConfig();

        void loginLiveRoom(String liveInfo);

        void loginLiveRoomFallback(String liveInfo);

        void loadVideoLiveDetail();

        void loadLiveRoomBySource(String sourceId);

        void loadLiveRoomBySourceAlt(String sourceId);

        void loadRadioTitles();

        void loadRadioList(int offset, int channel);

        void loadRadioTeacher(int teacherId);

        void reportRadioPlay(int radioId, int sid);

        void loadMasterList(int real);

        void loadUserRadioTitles();

        void reportPrivacyConsent();

        void getChatGroups(String ukey);

        void joinGroup(String ukey, String groupId);

        void quitGroup(String ukey, String groupId);

        void getGroupDetail(String groupId);

        void setMessageMute(String ukey, String groupId, int status);

        void getMasterVideos();

        void getLogoutStatus();

        void logoutAccount();

        void loadMasterData(int id, boolean showLoading);

        void loadExpress(String id, boolean showLoading);

        void vote(int expressId, int type, boolean showLoading);

        void loadMessages(String userId, String groupId, boolean showLoading);

        void getRecommendGroups();

        void getGroupBanners();

        void loadLiveProgram();

        void loadPagedData(int pageNo, int pageSize);

        void loadNewPeopleComments();

        void loadNewPeopleLead();

        void loadLetterClick(int xh, int type);

        void loadHomeRadio();

        void loadVideoRadioList();

        void loadVideoRadio();

        void loadNewLiveList();

        void loadMasterOnlineVideo();

        void loadMasterOnlineChat(int groupType, String groupId, String userName);

        void loadHeadlineTabs(boolean isLoading, int pageNo);

        void loadMicroComments(String topComment, String articleId, int pageNo, boolean isLoading);

        /**
         * Overloaded with sendComment(String, String) below; this four-argument form adds an
         * article id and an int origin type.
         */
        void sendComment(String topicId, String content, String articleId, int originType);

        void likeComment(String topicId, String commentId, String articleId, int originType, int position);

        void likeMicroPoint(String ukey, String articleId);

        void getMicroDetail(String microId);

        void getSelfStockTransactions(String paramsJson);

        void loadAbTest(boolean isShowProgress);

        void loadHistoryChat(String roomId);

        void loadLiveChatHistory(String roomId);

        /**
         * Ten positional parameters, seven of them String, so arguments in the wrong order still
         * compile; callers must follow this exact order.
         */
        void loadVideoVerticalDetail(String ukey, String vid, String channelId, String queryName, int listNum, String actType, String columnId, boolean isReload, String stockId, int pageSize);

        void loadCommentPage(String videoId, int page, int pageSize);

        void loadVideoComments(String vid, int page);

        void sendComment(String vid, String content);

        void bindThirdPartyAccount(Context context, String token, String id, String unionId, String ext, String name, String profileImageUrl);

        void loadSelfSearchList();

        void loadKeywords();

        void loadDayGoldStocks(String date);

        void loadAttentionRedPoint(String token, long updateTime);

        void loadInstrumentQuote(String InstCodes);

        void loadQuoteDataMap(String InstParam);

        void loadPlateDetails(String sectorType, String orderField, String orderType);

        void loadPlateOrderInstruments(String InstCodes, String field, int OrderType);

        void loadMasterVideos(int currentPage, int pageNum);

        void loadVideoArticles(String channelId, int page);

        void loadOwnSortInstruments(String InstCodes, String field, int OrderType);

        void loadBkNews(int tp, List<ContractVo> extBean, int pageId);

        /**
         * Four plain String parameters named only by position, so the compiler cannot catch
         * swapped arguments.
         */
        void loadData(String first, String second, String third, String fourth);
    }
}
