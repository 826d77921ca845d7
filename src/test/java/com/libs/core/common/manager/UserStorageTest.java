/*
 * Tests UserManager's signed-in state and the SpManager and SpCache stores under Robolectric.
 * setUp gives AppContext the test application and clears the UserManager singleton, so each test
 * starts signed out. syncUserData serves as a reload from storage: a value that survives it was
 * written to storage, while pauseSync shows a save that stays in memory only.
 */
package com.libs.core.common.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;
import com.libs.core.business.http.vo.CustomUserVo;
import com.libs.core.business.http.vo.UserVo;
import com.libs.core.common.cache.SpCache;
import com.libs.core.common.utils.AppContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Where the signed-in user and the app's preferences are kept, and what survives a reload.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserStorageTest {

    /**
     * Builds a UserVo from JSON text, with ukey derived from the id: id 42 gives uk-42. The id and
     * token are pasted in unescaped, so they must not contain quotes.
     */
    private static UserVo user(String id, String token) {
        return new Gson().fromJson("{\"id\":\"" + id + "\",\"token\":\"" + token + "\",\"ukey\":\"uk-" + id
                + "\",\"nickName\":\"Ann\"}", UserVo.class);
    }

    @Before
    public void setUp() {
        AppContext.getInstance().init(RuntimeEnvironment.getApplication());
        UserManager.getInstance().clear();
    }

    @Test
    public void aSavedUserIsSignedInAndSurvivesAReloadFromStorage() {
        UserManager manager = UserManager.getInstance();
        manager.saveUser(user("42", "tok"));
        // Reloading before the checks proves the save was persisted, not only held in memory.
        manager.syncUserData();

        assertTrue(manager.isLogin());
        assertEquals("42", manager.getUserId());
        assertEquals("tok", manager.getToken());
        assertEquals("uk-42", manager.getUkey());
        assertEquals("Ann", manager.getUserInfo().getNickName());
    }

    @Test
    public void aUserWithoutTokenOrNoUserIsSignedOutWithEmptyIds() {
        UserManager manager = UserManager.getInstance();
        // A saved user with an empty token still counts as signed out.
        manager.saveUser(user("42", ""));
        assertFalse(manager.isLogin());

        // Saving null then reloading leaves a guest whose ids read as empty strings rather than
        // null.
        manager.saveUser(null);
        manager.syncUserData();
        assertFalse(manager.isLoggedIn());
        assertTrue(manager.isGuest());
        assertEquals("", manager.getUserId());
        assertEquals("", manager.getToken());
    }

    @Test
    public void logoutClearsTheUserAndTheCustomerServiceUser() {
        UserManager manager = UserManager.getInstance();
        manager.saveUser(user("42", "tok"));
        // Customer-service user with a session id, parsed from its snake_case JSON.
        manager.saveUserInfo(new Gson().fromJson("{\"session_id\":\"s1\"}", CustomUserVo.class));
        assertEquals("s1", manager.getSessionId());

        // logout must clear both users, after which the session id reads as empty.
        manager.logout();
        manager.syncUserData();
        assertNull(manager.getUser());
        assertNull(manager.getCustomUser());
        assertEquals("", manager.getSessionId());
    }

    @Test
    public void whileSyncIsPausedASavedUserIsKeptInMemoryUntilResumed() {
        UserManager manager = UserManager.getInstance();
        manager.saveUser(user("1", "old"));
        // While paused, a save is expected to change memory but not storage.
        manager.pauseSync();
        manager.saveUser(user("2", "new"));
        assertEquals("2", manager.getUserId());

        // Reloading while paused brings user 1 back from storage and drops the unsynced user 2.
        manager.syncUserData();
        assertEquals("1", manager.getUserId());

        // Saved again while still paused. The reload after resumeSync returns user 2, so resuming
        // must write the in-memory user out.
        manager.saveUser(user("2", "new"));
        manager.resumeSync();
        manager.syncUserData();
        assertEquals("2", manager.getUserId());
    }

    @Test
    public void preferencesAreReadBackByTheDefaultsType() {
        // put keeps each value's own type; get chooses how to read by the type of the default
        // passed.
        SpManager.put("s", "text");
        SpManager.put("b", true);
        SpManager.put("i", 7);
        SpManager.put("l", 8L);
        SpManager.putObject("o", user("5", "t"));

        assertEquals("text", SpManager.get("s", ""));
        assertEquals(Boolean.TRUE, SpManager.get("b", false));
        assertEquals(Integer.valueOf(7), SpManager.get("i", 0));
        assertEquals(Long.valueOf(8L), SpManager.get("l", 0L));
        assertEquals("5", SpManager.getObject("o", UserVo.class).getId());
        assertEquals("fallback", SpManager.get("missing", "fallback"));
        // A value of another type than the default's gives the default back.
        assertEquals(Integer.valueOf(3), SpManager.get("s", 3));

        // Putting null leaves the key absent, so getString falls back to gone.
        SpManager.put("s", null);
        assertEquals("gone", SpManager.getString("s", "gone"));
    }

    @Test
    public void theObjectCacheKeepsSerializableValuesAndDropsOthers() {
        SpCache cache = SpCache.get(RuntimeEnvironment.getApplication());
        cache.put("list", new ArrayList<>(Arrays.asList("a", "b")), true);
        cache.put("count", 3);
        assertEquals(Arrays.asList("a", "b"), cache.get("list"));
        assertEquals(3, cache.getAsObject("count"));

        // new Object() is not Serializable, so the put does not store it; the earlier 3 is gone as
        // well and getAsObject returns null.
        cache.put("count", new Object());
        assertNull(cache.getAsObject("count"));
        cache.remove("list");
        assertNull(cache.get("list"));
    }
}
