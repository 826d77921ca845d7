/*
 * Keeps live-session flags and answer state in SpManager, one entry per current user, live id and
 * room id. A single lazily created instance offers set/get pairs. Every pair builds its key
 * through buildKey and reads back with a fixed default: -1 for the answer index and false for
 * every flag. The user id is read again on each call. After the user changes, values saved under
 * the earlier user are no longer found.
 */
package com.quavivia.yingstock.live.helper;

import com.libs.core.common.manager.SpManager;
import com.libs.core.common.manager.UserManager;

public class LiveStateStore {
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static LiveStateStore instance;
    /**
     * Suffix for the watch flag. The other suffixes are written inline in each method.
     */
    private static final String WATCH_KEY = "watch";

    private LiveStateStore() {}

    /**
     * Checks for null, then checks again while holding the class lock before creating the
     * instance. Callers that arrive after creation never take the lock.
     */
    public static LiveStateStore getInstance() {
        if (instance == null) {
            synchronized (LiveStateStore.class) {
                if (instance == null) {
                    instance = new LiveStateStore();
                }
            }
        }
        return instance;
    }

    /**
     * idStr is prepended to the suffix, so each idStr gets its own slot. For example, idStr "3"
     * stores under a key ending in "3answer_index".
     */
    public void setAnswerIndex(String liveId, String roomId, String idStr, int index) {
        SpManager.putInt(buildKey(liveId, roomId, idStr + "answer_index"), index);
    }
    public int getAnswerIndex(String liveId, String roomId, String idStr) {
        // -1 means nothing was stored. It stays distinct from a stored index of 0.
        return SpManager.getInt(buildKey(liveId,roomId, idStr + "answer_index"), -1);
    }

    public void setAnswerResult(String liveId, String roomId, String idStr, boolean isSuccess) {
        SpManager.putBoolean(buildKey(liveId, roomId, idStr + "answer_result"), isSuccess);
    }
    public boolean getAnswerResult(String liveId, String roomId,String idStr) {
        // Returns false both when nothing was stored and when false was stored.
        return SpManager.getBoolean(buildKey(liveId,roomId, idStr + "answer_result"), false);
    }

    public void setWatch(String liveId, String roomId, boolean isWatch) {
        SpManager.putBoolean(buildKey(liveId, roomId, WATCH_KEY), isWatch);
    }
    public boolean isWatch(String liveId, String roomId) {
        return SpManager.getBoolean(buildKey(liveId, roomId, WATCH_KEY), false);
    }

    public void setRevive(String liveId, String roomId, boolean isRevive) {
        SpManager.putBoolean(buildKey(liveId, roomId, "revive"), isRevive);
    }
    public boolean isRevive(String liveId, String roomId){
        return SpManager.getBoolean(buildKey(liveId, roomId, "revive"), false);
    }

    public void setGiftBox(String liveId, String roomId, boolean isGifBox){
        SpManager.putBoolean(buildKey(liveId, roomId, "gift_box"), isGifBox);
    }
    public boolean isGiftBox(String liveId, String roomId){
        return SpManager.getBoolean(buildKey(liveId, roomId, "gift_box"), false);
    }

    public void setAnswerSuccess(String liveId, String roomId, boolean isAnswerSuccess){
        SpManager.putBoolean(buildKey(liveId, roomId, "answer_success"), isAnswerSuccess);
    }

    public boolean isAnswerSuccess(String liveId, String roomId) {
        return SpManager.getBoolean(buildKey(liveId, roomId, "answer_success"), false);
    }

    /**
     * Keyed per idStr, like the answer index and answer result.
     */
    public void setUserHasAnswer(String liveId, String roomId, String idStr, boolean isHasAnswer) {
        SpManager.putBoolean(buildKey(liveId, roomId, idStr + "user_has_answer"), isHasAnswer);
    }

    public boolean isUserHasAnswer(String liveId, String roomId, String idStr) {
        return SpManager.getBoolean(buildKey(liveId, roomId, idStr + "user_has_answer"), false);
    }

    public void setAnswerFailTips(String liveId, String roomId, boolean isTips) {
        SpManager.putBoolean(buildKey(liveId, roomId,  "answer_fail_tips"), isTips);
    }
    public boolean isAnswerFailTips(String liveId, String roomId) {
        return SpManager.getBoolean(buildKey(liveId, roomId, "answer_fail_tips"), false);
    }

    public void setLiveEnd(String liveId, String roomId, boolean isEnd) {
        SpManager.putBoolean(buildKey(liveId, roomId, "live_end"), isEnd);
    }

    public boolean isLiveEnd(String liveId, String roomId) {
        return SpManager.getBoolean(buildKey(liveId, roomId, "live_end"), false);
    }

    public void setCanOpenGiftbox(String liveId, String roomId, boolean isCanOpenGiftbox) {
        SpManager.putBoolean(buildKey(liveId, roomId, "can_open_giftbox"), isCanOpenGiftbox);
    }

    public boolean isCanOpenGiftbox(String liveId, String roomId){
        return SpManager.getBoolean(buildKey(liveId, roomId, "can_open_giftbox"), false);
    }


    /**
     * Keyed only by live id and room id, so there is one value per room, not one per idStr.
     */
    public void setUserCanyuAnswer(String liveId, String roomId, boolean isUserCanyuAnswer) {
        SpManager.putBoolean(buildKey(liveId, roomId, "user_canyu_answer"), isUserCanyuAnswer);
    }

    public boolean isUserCanyuAnswer(String liveId, String roomId){
        return SpManager.getBoolean(buildKey(liveId, roomId, "user_canyu_answer"), false);
    }

    /**
     * Joins user id, liveId, roomId and the suffix in that order with no separator. For example,
     * user "u7", live "L1", room "R2" and suffix "watch" give "u7L1R2watch".
     */
    private String buildKey(String liveId, String roomId, String idStr) {
        return UserManager.getInstance().getUserId() + liveId + roomId + idStr;
    }
}
