/*
 * Gathers numeric codes and flags for live room actions, plus a listener contract for the room's
 * requests, from entering a room and answering questions to withdrawals and bonuses.
 */
package com.quavivia.yingstock.live.callback;

import com.quavivia.yingstock.live.LiveCallbacks;

/**
 * @description:
 *  业务回调
 */
public interface LiveActionCallback extends LiveCallbacks {

    /**
     * Codes run 10000 to 10015 without gaps across the three groups. 10000 to 10002 are also
     * ChatCallback's message type numbers, so a handler that gets both sets can't tell them apart
     * by number alone.
     */
    int CODE_ENTER_ROOM = 10000;
    int CODE_LEAVE_ROOM = 10001;
    int CODE_SEND_MESSAGE = 10002;
    int CODE_PRAISE = 10003;
    int CODE_SHARE = 10004;
    int CODE_GIFT= 10005;
    int CODE_FOLLOW= 10006;
    int CODE_MUTE = 10007;
    int CODE_UNMUTE = 10008;
    int CODE_KICK = 10009;

    //回调参数 flag
    int FLAG_LOW =1024;
    /**
     * The two flags, 1024 and 1025, lie outside the code range, so a flag value never equals a
     * code.
     */
    int FLAG_HIGH =1025;

    //回调参数 code
    int CODE_QUESTION =10010;
    int CODE_ANSWER =10011;
    int CODE_RESULT =10012;

    //回调参数 code
    int CODE_RANK =10013;
    int CODE_REVIVE =10014;
    int CODE_END =10015;


    interface ActionListener extends LiveMarker {
        void getCardInfo();

        void getCard();

        void loginLiveRoom(String columnCode);

        void getPromoteCode();

        void getRankList();

        void getWalletInfo();

        void getActivityInfo(String code);

        void getUserStatus(String activityId);

        void bindCard(String cardCode);

        void getCurrentAnswer();

        void withdraw(String activityCode);

        void getUserInfo();

        void getRoomBySource(String source);


        void subscribeActivity(String activityId, String time);

        void bindWxOpenId(String openId, String headImgUrl, String nickName);

        void commitAnswer(String activityId, String questionNo, String questionId, String answer);

        void authToken(String token);

        void getWithdrawList(int current);

        void receiveBonus(String activityId, boolean showProgress);

    }
}
