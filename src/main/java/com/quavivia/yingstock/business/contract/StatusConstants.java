/*
 * Declares event numbers 1 through 18 for StatusEventListener.onStatusEvent, and StatusView, whose
 * methods all lack default bodies. StatusView shares the signatures loadHomeBanners(),
 * loadVideoLiveDetail() and sendLiveMessage(String, String) with QuoteView, so in a class
 * implementing both, one method can satisfy each pair.
 */
package com.quavivia.yingstock.business.contract;

import com.libs.core.common.base.BaseView;

public interface StatusConstants {

    // 事件编号
    int STATUS_1 = 1;

    int STATUS_2 = 2;

    int STATUS_3 = 3;

    int STATUS_4 = 4;

    int STATUS_5 = 5;

    int STATUS_6 = 6;

    int STATUS_7 = 7;

    int STATUS_8 = 8;

    int STATUS_9 = 9;

    int STATUS_10 = 10;

    int STATUS_11 = 11;

    int STATUS_12 = 12;

    int STATUS_13 = 13;

    int STATUS_14 = 14;

    int STATUS_15 = 15;

    int STATUS_16 = 16;

    int STATUS_17 = 17;

    int STATUS_18 = 18;

    /**
     * 按事件编号回调结果
     */
    interface StatusEventListener extends QuoteCallbacks.TradeStatusListener, BaseView {

        void onStatusEvent(int eventType, Object... params);
    }

    interface StatusView {

        void requestPermission(String vid);

        /**
         * Seven positional parameters, six of them String; the int page sits fourth, so the
         * strings after it must keep the order s1, s2, cmd.
         */
        void onLiveAction(String action, String VLection, String type, int page, String s1, String s2, String cmd);

        void onRoomAction(String action, String VLection, String type, String pid);

        void onCommentAction(String action, String VLection, String page, int type);

        void loadHomeBanners();

        void loadTeacherList();

        void loadVideoLiveDetail();

        void loadVideoCategories();

        void loadMasterLiveDetail(String master_id);

        void loadMasterClasses(String master_id, int page);

        void loadComments(String vid, String hexin_v, int package_type, int only_personal, int page);

        void postComment(String vid, String content, String hexin_v, int package_type);

        /**
         * Its parameter list differs from QuoteView.likeComment, so a class implementing both
         * interfaces needs two separate methods.
         */
        void likeComment(String vid, String comment_id, String hexin_v, int package_type);

        void loadStocksByPlateId(String plateId);

        void loginRoom(String roomId);

        void sendLiveMessage(String roomId, String msg);

        void loadRoomBySource(String sourceId);

        void subscribeMaster(boolean isSubscribe, int masterId);
    }
}
