/*
 * Static entry point that validates arguments, then creates a LiveRoomImpl and starts either room
 * entry or login on it. Every enter and login path returns the new room handle even when
 * validation fails; in that case nothing is started, and the callback, if given, receives an
 * LPError with code -6 instead. Process-wide deploy type and voice type live in static fields, and
 * their getters store a default the first time they find them unset.
 */
package com.baijiahulian.livecore;

import android.content.Context;
import android.text.TextUtils;

import com.baijiahulian.livecore.context.LPConstants;
import com.baijiahulian.livecore.context.LPError;
import com.baijiahulian.livecore.context.LiveRoomHandle;
import com.baijiahulian.livecore.context.LiveRoomImpl;
import com.baijiahulian.livecore.launch.LaunchCallback;

import java.util.Objects;

/**
 * 直播客户端入口
 * 使用前参见<code>setDeployType</code> <code>setVoiceType</code>两个方法的文档
 */
public class LiveCore {
    public static String tag;
    /**
     * Public and settable directly; getDeployType replaces a null value with Product on first
     * read.
     */
    public static LPConstants.LPDeployType deployType;
    private static LPConstants.VoiceType voiceType;//表示指定推送的类型

    /**
     * 加入房间,未指定房间类型
     * 参数同 {@link #enterRoom(Context, long, int, String, String, LPConstants.LPUserType, String, String, LaunchCallback)}
     *
     * @param roomId
     * @param sign
     * @param userNumber
     * @param userName
     * @param userType
     */

    public static LiveRoomHandle enterRoom(Context context, long roomId, String userNumber, String userName, LPConstants.LPUserType userType,
                                           String userAvatar, String sign, LaunchCallback callback) {
        // Passes -1 as the room type when none is given.
        return enterRoom(context, roomId, -1, userNumber, userName, userType, userAvatar, sign, callback);
    }

    /**
     * @param context
     * @param roomId   房间号
     * @param roomType 房间类型
     * @param sign     进入房间校验使用的签名
     * @param callback 加入房间回调
     */
    public static LiveRoomHandle enterRoom(Context context, long roomId, int roomType, String userNumber, String userName, LPConstants.LPUserType userType,
                                           String userAvatar, String sign, LaunchCallback callback) {


        // Only context is checked eagerly and throws; all other bad input is reported through the
        // callback.
        Objects.requireNonNull(context, "context is null");
        LiveRoomImpl liveRoom = new LiveRoomImpl(context);

        // Checks run in order, so only the first failure is reported: a negative roomId wins over
        // missing user fields, which win over a missing sign. A roomId of 0 passes.
        if (roomId < 0) {
            if (callback != null)
                callback.onLaunchError(new LPError(-6L, "roomId < 0"));
            return liveRoom;

        } else if (TextUtils.isEmpty(userNumber) || TextUtils.isEmpty(userName)
                || userType == null) {
            if (callback != null)
                callback.onLaunchError(new LPError(-6L, "userNumber == null || userName == null || userType == null"));
            return liveRoom;
        } else if (TextUtils.isEmpty(sign)) {
            if (callback != null)
                callback.onLaunchError(new LPError(-6L, "sign == null"));
            return liveRoom;
        }
        // A null avatar is replaced by an empty string before entry.
        liveRoom.enterRoom(roomId, roomType, userNumber, userName, userType, userAvatar == null ? "" : userAvatar, sign, callback);
        return liveRoom;
    }

    /**
     * 登录直播云后台获取直播流
     *
     * @param context
     * @param userNumber
     * @param userName
     */
    public static LiveRoomHandle login(Context context, String userNumber, String userName, LaunchCallback callback) {
        Objects.requireNonNull(context, "context is null");
        LiveRoomImpl liveRoom = new LiveRoomImpl(context);
        // Only userName is required here; userNumber is passed on unchecked, even when empty.
        if (TextUtils.isEmpty(userName)) {
            if (callback != null)
                callback.onLaunchError(new LPError(-6L, "userName == null"));
            return liveRoom;
        }
        liveRoom.login(userNumber, userName, callback);
        return liveRoom;
    }

    /**
     * 登录直播云后台获取直播流
     *
     * @param context
     * @param roomNumber 房间号
     * @param userName   用户名
     * @param userType   用户类型
     */
    public static LiveRoomHandle login(Context context, String roomNumber, String userName, LPConstants.LPUserType userType, String userAvatar, LaunchCallback callback) {
        LiveRoomImpl liveRoom = new LiveRoomImpl(context);
        if (TextUtils.isEmpty(userName)) {
            if (callback != null)
                callback.onLaunchError(new LPError(-6L, "userName == null"));
            return liveRoom;
        }
        liveRoom.login(roomNumber, userName, userType, userAvatar, callback);
        return liveRoom;
    }

    public static LPConstants.LPDeployType getDeployType() {
        // Stores Product when nothing was set, so later reads see the same value; after
        // setDeployType(null) the next read restores Product.
        if (deployType == null) {
            deployType = LPConstants.LPDeployType.Product;
        }
        return deployType;
    }

    /**
     * @param deployType 发布模式, 默认 Product
     */
    public static void setDeployType(LPConstants.LPDeployType deployType) {
        LiveCore.deployType = deployType;
    }

    public static void setVoiceType(LPConstants.VoiceType voiceType) {
        LiveCore.voiceType = voiceType;
    }

    public static LPConstants.VoiceType getVoiceType() {
        // Same lazy default as the deploy type, falling back to VOICE_CALL.
        if (voiceType == null) voiceType = LPConstants.VoiceType.VOICE_CALL;
        return voiceType;
    }


}
