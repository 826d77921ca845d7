/*
 * Keeps one shared instance that stores a room id and a user id set by callers. connect() only
 * raises the process-wide active flag. That flag is static and volatile, so a write from one
 * thread is seen by the others.
 */
package com.libs.core.business.chat;

/**
 * 直播间聊天：记录当前进入的直播间和用户，页面可见时为活跃状态
 */
public class ChatManager {

    private static final ChatManager instance = new ChatManager();

    /**
     * The flag is static rather than per instance, so setActive called on the class and connect()
     * on the instance change the same value.
     */
    private static volatile boolean active;

    private String roomId;
    private String userId;

    public static ChatManager getInstance() {
        return instance;
    }

    public static void setActive(boolean isActive) {
        active = isActive;
    }


    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }



    /**
     * 进入 setRoomId 设置的直播间
     */
    public void connect() {
        setActive(true);
    }
}
