/*
 * Declares event numbers for ShareListener.onShareEvent, plus ShareView, a set of account and
 * login request methods; none has a default body, so an implementer must supply them all. Unlike
 * the other event listeners in this package, ShareListener extends only BaseView, so it does not
 * pick up the no-op trade status hooks.
 */
package com.quavivia.yingstock.business.contract;

import android.content.Context;

import com.libs.core.common.base.BaseView;

public interface ShareConstants {

    // 事件编号
    int SHARE_26 = 26;

    int SHARE_27 = 27;

    int SHARE_28 = 28;

    int SHARE_29 = 29;

    int SHARE_30 = 30;

    int SHARE_31 = 31;

    int SHARE_32 = 32;

    int SHARE_1 = 1;
    int SHARE_2 = 2;
    int SHARE_3 = 3;
    int SHARE_4 = 4;
    int SHARE_5 = 5;
    int SHARE_6 = 6;
    int SHARE_7 = 7;
    int SHARE_8 = 8;
    int SHARE_9 = 9;
    int SHARE_10 = 10;
    int SHARE_11 = 11;
    int SHARE_12 = 12;
    int SHARE_13 = 13;
    int SHARE_14 = 14;
    int SHARE_15 = 15;
    int SHARE_16 = 16;
    int SHARE_17 = 17;
    int SHARE_18 = 18;
    int SHARE_19 = 19;
    int SHARE_20 = 20;
    int SHARE_21 = 21;
    int SHARE_22 = 22;
    int SHARE_23 = 23;
    int SHARE_24 = 24;
    int SHARE_25 = 25;
    /**
     * Equal to SHARE_26, so a receiver cannot tell the two apart, and one switch cannot use both
     * as case labels.
     */
    int SHARE_26_ALT = 26;

    ////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 按事件编号回调结果
     */
    interface ShareListener extends BaseView {

        /**
         * As with the other listeners, params arrives as an Object[] whose count and element types
         * depend on eventType and are checked only by the receiver's casts.
         */
        void onShareEvent(int eventType, Object... params);
    }

    interface ShareView {

        void fetchApprovalStatus();

        void loadImage();

        void sendVerifyCode(String mobile, String source);

        void loginWithVerifyCode(String mobile, String vcode, String source);

        void checkVerifyCode(String mobile, String code, String source);

        void register(String mobile, String vcode, String pwd);

        void loginByPassword(String userName, String pwd);

        void updateNickName(String id, String token, String nickName);

        void uploadHeadImage(String imagePath);

        void changePassword(String oldPwd, String newPwd);

        void resetPassword(String mobile, String vcode, String pwd);

        void bindMobile(String mobile, String verCode);

        /**
         * Takes the login details as a single String array, so what each index holds is fixed only
         * by agreement between caller and implementation.
         */
        void checkThirdLoginMobile(String[] loginInfo);

        void sendThirdPartyBindCode(String mobile, String openId, String unionId, String channel, String vcode);

        void verifyToken(String token);

        void checkMobile(String mobile);

        void addSelfStock(String code);

        void loadMessageTypes();

        void loadMessageList(int pageNum, int msgType);

        void aliAuthLogin(String phone, int service, String accessCode, String outId);

        void subscribeTargets(String targets);

        void checkThirdPartyBinding(Context context, String openId, String unionId, String nickName, String headUrl);

        void loginByMobileCode(String mobile, String vcode);

        void bindWeChatMobile(String uid, String openid, String phone, String vcode);

        void setPassword(String token, String newPwd);

        /**
         * Eight String parameters in a row, so a swapped pair still compiles; keep the order
         * openid, unionid, channel, nickName, headImgUrl, mobile, password, verCode.
         */
        void loginByOpenId(String openid, String unionid, String channel, String nickName, String headImgUrl, String mobile, String password, String verCode);

        void bindLiveAccount(String mUnionId, String mOpenId, String nickName);

        void aliAuthLoginByToken(String accessToken);

        void bindThirdParty(Context context, String id, String unionId, String channel, String nickName, String headImgUrl, String mobile, String password, String verCode);

        void mergeAccounts(Context context, String token, String sid, String did);

        void bindThirdPartyUser(Context context, String token, String id, String unionId, String channel, String nickName, String headImgUrl);
    }
}
