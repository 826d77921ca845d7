/*
 * Keeps the logged-in user and the customer-service user for the whole process. Both are stored as
 * JSON through SpManager. They are read into fields by load on the first getter call, and later
 * reads are served from memory. Every save marks the data as loaded and updates the field first,
 * so a later load cannot overwrite it with older stored data. Login state is derived from the
 * stored token. Writing the user to storage can be paused and resumed around mobile binding. Many
 * public methods are plain aliases of one another.
 */
package com.libs.core.common.manager;

import android.text.TextUtils;

import com.libs.core.business.http.UrlConfig;
import com.libs.core.business.http.vo.CustomUserVo;
import com.libs.core.business.http.vo.UserVo;

/**
 * 登录用户：用户信息和客服用户信息以 JSON 保存在 SpManager 中，读一次后缓存在内存
 */
public class UserManager {

    /**
     * These strings are the SpManager keys; renaming them leaves previously saved users
     * unreadable.
     */
    private static final String KEY_USER = "key_user_vo";
    private static final String KEY_CUSTOM_USER = "key_custom_user_vo";
    private static final String KEY_PRIVILEGE = "key_user_privilege";

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed object.
     */
    private static volatile UserManager instance;

    private UserVo user;
    private CustomUserVo customUser;
    /**
     * Becomes true after the first read from storage or after any save; only syncUserData sets it
     * back to false.
     */
    private boolean loaded;
    /**
     * 暂停同步时，保存的用户只留在内存，恢复时再写入
     */
    private boolean syncPaused;
    /**
     * Read by isLoggingIn and set back to false by resetLiveLogin.
     */
    private boolean loggingIn;
    /**
     * Wall-clock milliseconds of the last recorded user action, written by updateTimestamp.
     */
    private long lastActionTime;

    private UserManager() {
    }

    public static UserManager getInstance() {
        // The second null check inside the lock stops two threads that both passed the first check
        // from creating two instances.
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    /**
     * Synchronized so that concurrent first calls read storage only once; both objects are read
     * together.
     */
    private synchronized void load() {
        if (!loaded) {
            user = SpManager.getObject(KEY_USER, UserVo.class);
            customUser = SpManager.getObject(KEY_CUSTOM_USER, CustomUserVo.class);
            loaded = true;
        }
    }

    // ---------------- 用户信息 ----------------

    /**
     * 保存登录用户，null 表示退出登录
     */
    public synchronized void saveUser(UserVo userVo) {
        // Marking the data as loaded here stops a later load from replacing this user, or a null
        // logout, with the stored copy.
        loaded = true;
        user = userVo;
        // While sync is paused, storage keeps the previous user until resumeSync writes the
        // in-memory one.
        if (!syncPaused) {
            SpManager.putObject(KEY_USER, userVo);
        }
    }

    public void saveUserVo(UserVo userVo) {
        saveUser(userVo);
    }

    public void setUserVo(UserVo userVo) {
        saveUser(userVo);
    }

    public UserVo getUser() {
        load();
        return user;
    }

    public UserVo getUserInfo() {
        return getUser();
    }

    public UserVo getUserVo() {
        return getUser();
    }

    /**
     * 保存了带 token 的用户即为已登录
     */
    public boolean isLogin() {
        UserVo vo = getUser();
        // A user with a null or empty token counts as logged out, even though the object is kept.
        return vo != null && !TextUtils.isEmpty(vo.getToken());
    }

    public boolean isLoggedIn() {
        return isLogin();
    }

    public boolean isGuest() {
        return !isLogin();
    }

    public boolean isLoggingIn() {
        return loggingIn;
    }

    public String getUserId() {
        UserVo vo = getUser();
        // These getters return "" rather than null when there is no user or the field is missing,
        // so callers can concatenate the result directly.
        return vo == null || vo.getId() == null ? "" : vo.getId();
    }

    public String getUid() {
        return getUserId();
    }

    /** The id of the user's sign-in session: its token, which bindWechat sends as "token". */
    public String getLoginId() {
        return getToken();
    }

    public String getToken() {
        UserVo vo = getUser();
        return vo == null || vo.getToken() == null ? "" : vo.getToken();
    }

    public String getUkey() {
        UserVo vo = getUser();
        return vo == null || vo.getUkey() == null ? "" : vo.getUkey();
    }

    public String getUKey() {
        return getUkey();
    }

    public String getMobile() {
        UserVo vo = getUser();
        return vo == null || vo.getMobile() == null ? "" : vo.getMobile();
    }

    public String getChannel() {
        UserVo vo = getUser();
        return vo == null || vo.getChannel() == null ? "" : vo.getChannel();
    }

    public String getGroupId() {
        UserVo vo = getUser();
        return vo == null || vo.getGroup_id() == null ? "" : vo.getGroup_id();
    }

    public int getQuoteTabType() {
        UserVo vo = getUser();
        // With no user, 0 is returned as the tab type.
        return vo == null ? 0 : vo.getQuoteTabType();
    }

    public boolean isWechatBound() {
        UserVo vo = getUser();
        return vo != null && vo.isWxBound();
    }

    public boolean isWxBound() {
        return isWechatBound();
    }

    /**
     * 拼接接口地址用的域名，不带结尾的 "/"
     */
    public String getDomain() {
        String base = UrlConfig.getBaseUrl();
        // Only one trailing slash is removed: a base ending in "//" keeps one slash.
        return base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
    }

    // ---------------- 行情权限 ----------------

    public void setPrivilege(int privilege) {
        // Written straight to SpManager and not cached in this object.
        SpManager.putInt(KEY_PRIVILEGE, privilege);
    }

    public boolean canShowLiveCard() {
        return isLogin();
    }

    // ---------------- 客服用户 ----------------

    public synchronized void saveCustomUser(CustomUserVo vo) {
        loaded = true;
        customUser = vo;
        // Unlike saveUser, this always writes to storage; a null value removes the key.
        SpManager.putObject(KEY_CUSTOM_USER, vo);
    }

    public void saveCustomUserVo(CustomUserVo vo) {
        saveCustomUser(vo);
    }

    public void setCustomUser(CustomUserVo vo) {
        saveCustomUser(vo);
    }

    public void setCustomUserVo(CustomUserVo vo) {
        saveCustomUser(vo);
    }

    public void saveUserInfo(CustomUserVo vo) {
        saveCustomUser(vo);
    }

    public CustomUserVo getCustomUser() {
        load();
        return customUser;
    }

    public String getSessionId() {
        CustomUserVo vo = getCustomUser();
        return vo == null || vo.getSession_id() == null ? "" : vo.getSession_id();
    }

    public String getTicketKey() {
        CustomUserVo vo = getCustomUser();
        return vo == null || vo.getTicket_key() == null ? "" : vo.getTicket_key();
    }

    // ---------------- 退出与同步 ----------------

    /**
     * 清除用户和客服用户
     */
    public synchronized void clear() {
        // Runs as two reentrant synchronized calls. While sync is paused, the user's removal stays
        // in memory, but the customer-service user is removed from storage at once.
        saveUser(null);
        saveCustomUser(null);
    }

    public void clearUser() {
        clear();
    }

    public void clearUserInfo() {
        clear();
    }

    public void logout() {
        clear();
    }

    public synchronized void pauseSync() {
        syncPaused = true;
    }

    public synchronized void resumeSync() {
        syncPaused = false;
        // Writes whatever user is in memory; if it is null, putObject removes the stored key.
        SpManager.putObject(KEY_USER, user);
    }

    public void beforeBindMobile() {
        pauseSync();
    }

    public void afterBindMobile() {
        resumeSync();
    }

    /**
     * 重新从存储读取用户
     */
    public synchronized void syncUserData() {
        // Drops the in-memory state and re-reads both objects. If sync is paused, a user saved
        // only in memory is replaced by the stored one.
        loaded = false;
        load();
    }

    public void resetLiveLogin() {
        loggingIn = false;
    }

    // ---------------- 操作时间 ----------------

    public void updateTimestamp() {
        lastActionTime = System.currentTimeMillis();
    }

    public void handleUserAction() {
        updateTimestamp();
    }

    public void recordCommentSent() {
        updateTimestamp();
    }
}
