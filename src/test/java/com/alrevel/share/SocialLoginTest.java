/*
 * Drives SocialLoginProvider's WeChat sign-in on a bare Activity under Robolectric. A listener
 * records each callback as a string and keeps the user arrays it receives. One test installs a
 * package with WeChat's package name, signs in, checks the seven-entry user array and the
 * authorised state, then removes the authorisation. The other leaves WeChat uninstalled and
 * expects only a toast.
 */
package com.alrevel.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Sign-in with a social account: the app gets the account's ids from the login SDK. */
@RunWith(RobolectricTestRunner.class)
public class SocialLoginTest {

    private Activity activity;
    /**
     * JUnit makes a new instance for each test, so these lists start empty in every test.
     */
    private final List<String> events = new ArrayList<>();
    private final List<String[]> users = new ArrayList<>();

    private final SocialLoginProvider.OnVerifyOauthListener listener = new SocialLoginProvider.OnVerifyOauthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            events.add("start " + platform);
        }

        @Override
        public void onSuccess(SHARE_MEDIA platform, String[] userInfo) {
            events.add("success " + platform);
            users.add(userInfo);
        }

        @Override
        public void onError(SHARE_MEDIA platform, String error) {
            events.add("error " + platform);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            events.add("cancel " + platform);
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void installWeChat() {
        PackageInfo wechat = new PackageInfo();
        // Registering this package name with the shadow package manager is what makes the provider
        // see WeChat as installed.
        wechat.packageName = "com.tencent.mm";
        shadowOf(activity.getPackageManager()).installPackage(wechat);
    }

    @Test
    public void weChatSignInHandsTheAccountIdsToTheApp() {
        installWeChat();
        SocialLoginProvider provider = new SocialLoginProvider(activity);

        provider.verifyOauth(SHARE_MEDIA.WEIXIN, listener);
        // The login callbacks are posted to the main looper, so it is drained before the events
        // are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, events.size());
        assertEquals("success WEIXIN", events.get(0));
        String[] user = users.get(0);
        // The array has seven entries. The first three are the same non-empty id, and entry 5 is
        // the sex, which is "2" when the platform gives none.
        assertEquals(7, user.length);
        assertFalse(user[0].isEmpty());
        assertEquals(user[0], user[1]);
        assertEquals(user[0], user[2]);
        // No "sex" from the platform counts as "2".
        assertEquals("2", user[5]);
        // A successful sign-in leaves WEIXIN authorised until deleteOauth removes it.
        assertTrue(provider.isAuthorize(SHARE_MEDIA.WEIXIN));

        provider.deleteOauth(SHARE_MEDIA.WEIXIN, listener);
        shadowOf(Looper.getMainLooper()).idle();
        // After deleteOauth and a drained looper, WEIXIN is no longer authorised.
        assertFalse(provider.isAuthorize(SHARE_MEDIA.WEIXIN));
    }

    @Test
    public void withoutWeChatInstalledTheUserIsToldAndNothingIsAsked() {
        new SocialLoginProvider(activity).verifyOauth(SHARE_MEDIA.WEIXIN, listener);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("您的设备未安装微信", ShadowToast.getTextOfLatestToast());
        // Without WeChat installed, the user only sees the toast, and the listener gets no
        // callback at all, not even onStart.
        assertTrue(events.isEmpty());
    }
}
