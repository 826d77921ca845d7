package com.baijiahulian.livecore.context;

import android.content.Context;

import com.baijiahulian.livecore.command.InteractionPresenter;
import com.baijiahulian.livecore.command.MediaPresenter;
import com.baijiahulian.livecore.launch.EnterRoomResult;
import com.baijiahulian.livecore.models.FilterRule;
import com.baijiahulian.livecore.models.LPUserModel;
import com.baijiahulian.livecore.models.message.MessageResponse;
import com.baijiahulian.livecore.models.roomresponse.LinkTypeConfig;
import com.baijiahulian.livecore.network.HttpApi;
import com.baijiahulian.livecore.network.MessageChannel;
import com.baijiahulian.livecore.network.RoomEvents;
import com.baijiahulian.livecore.stats.StatsReporter;
import com.baijiahulian.livecore.utils.LPSDKTaskQueue;
import com.baijiahulian.livecore.wrapper.IMediaManager;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * 已加入房间的运行环境：各 presenter 从这里取当前用户、服务器连接和房间设置
 */
public interface RoomContext {

    Context getAndroidContext();

    /**
     * 同 {@link #getAndroidContext()}
     */
    Context getContext();

    /**
     * @return 应用的 Context
     */
    Context getAppContext();

    /**
     * @return 当前用户
     */
    LPUserModel getCurrentUser();

    /**
     * @return 房间里的老师，还不知道时为 null
     */
    LPUserModel getTeacherUser();

    void setTeacherUser(LPUserModel teacher);

    /**
     * @return 当前用户是老师或助教
     */
    boolean isTeacherOrAssistant();

    /**
     * @return 当前用户能否翻页、增删课件
     */
    boolean canControlDocument();

    /**
     * @return 房间信令连接
     */
    RoomEvents getRoomEvents();

    /**
     * 同 {@link #getRoomEvents()}
     */
    RoomEvents getRoomServer();

    /**
     * @return 聊天信令连接
     */
    MessageChannel getChatServer();

    /**
     * @return 聊天服务器的登录结果（含历史消息）
     */
    MessageResponse getLoginModel();

    /**
     * @return room/enter 的结果：信令服务器地址和令牌，未进入房间时为 null
     */
    EnterRoomResult getServerInfo();

    /**
     * @return 房间开关，未进入房间时为 null
     */
    EnterRoomResult.LaunchInfo getLaunchInfo();

    /**
     * @return 运行中出错的回调
     */
    OnLiveRoomListener getErrorListener();

    /**
     * @return 房间级的 VM：禁言、广播和自定义消息、房间命令
     */
    InteractionPresenter getGlobalServer();

    /**
     * @return 音视频：推流、播放，未创建时为 null
     */
    IMediaManager getAVManager();

    /**
     * @return 每次房间信令登录成功时发出
     */
    Observable<Integer> observeRoomInit();

    /**
     * @return 正在发言的人数
     */
    int getSpeakingCount();

    /**
     * @return 当前用户是分组的组长（分组里的助教）
     */
    boolean isGroupLeader();

    /**
     * @return room/enter 返回的房间信息，未进入房间时为 null
     */
    EnterRoomResult.RoomInfo getRoomInfo();

    /**
     * @return room/enter 返回的推拉流设置，未进入房间时为 null
     */
    EnterRoomResult.PartnerConfig getPartnerConfig();

    /**
     * @return 推拉流统计的上报者，第一次取时建好
     */
    StatsReporter getMediaReporter();

    /**
     * @return 进入房间时用的签名
     */
    String getSignature();

    /**
     * @return 本地日志
     */
    ArrayList<String> getLocalLogs();

    /**
     * @return 聊天用的表情
     */
    List<FilterRule> getChatUsers();

    /**
     * @return 当前课件页的地址
     */
    String getCurrentPptUrl();

    /**
     * @return 加载失败的课件地址
     */
    List<String> getFailedPptUrls();

    /**
     * 进入房间的任务队列：聊天登录完成时结束，随后回调 onQueueComplete
     */
    LPSDKTaskQueue createInitialTaskQueue(LPSDKTaskQueue.TaskQueueCallback callback);

    /**
     * @return 房间的 HTTP 接口（课件上传），未进入房间时为 null
     */
    HttpApi getHttpService();

    /**
     * @return 推拉流事件的 VM，进入房间后才有
     */
    MediaPresenter getMediaPresenter();

    /**
     * @return 房间最近一次 link_type_change 的设置，没有时为默认值
     */
    LinkTypeConfig getRoomLinkConfig();

    /**
     * @return 非 0 时禁止打开音视频（room/enter 的 media_forbid）
     */
    int getMediaForbidStatus();

    /**
     * @return 当前的直播状态：正在上课为 "true"
     */
    String getStatusText();
}
