package com.quavivia.yingstock.xigua.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.lib.mvvm.base.MvvmConfig;
import com.libs.core.business.http.HttpConfig2;
import com.libs.core.business.http.vo.UserVo;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.utils.AppContext;
import com.libs.core.web.WebActivity;
import com.libs.core.web.WebVo;
import com.quavivia.yingstock.xigua.contract.ILauncher;
import com.quavivia.yingstock.xigua.master.activity.MasterDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.api.ApiServer;

/** The jump codes that banners, pushes and pages carry open the screen each one names. */
@RunWith(RobolectricTestRunner.class)
public class JumpRouterTest {

    private static final String PAGE = "https://m.stockapp.example/activity/2026";
    private static String serverUrl;
    private Activity host;

    @Before
    public void setUp() {
        if (serverUrl == null) {
            serverUrl = ApiServer.start(0);
        }
        HttpConfig2.setApiBase(serverUrl);
        AppContext.getInstance().init(RuntimeEnvironment.getApplication());
        MvvmConfig.getInstance().setApplication(RuntimeEnvironment.getApplication());
        UserManager.getInstance().clear();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        HttpConfig2.setApiBase(null);
        // Drops the login callbacks a test left waiting.
        PendingCallbackQueue.getInstance().notifyCallbacks();
        UserManager.getInstance().clear();
    }

    private static void logIn() {
        UserManager.getInstance().saveUser(new Gson().fromJson("{\"id\":\"7\",\"token\":\"t7\",\"ukey\":\"uk-7\"}", UserVo.class));
    }

    private Intent started() {
        return shadowOf(host).getNextStartedActivity();
    }

    private static String webUrl(Intent intent) {
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        return ((WebVo) intent.getSerializableExtra(WebActivity.EXTRA_WEB_VO)).getUrl();
    }

    @Test
    public void aBannersWebCodeOpensItsPage() {
        JumpRouter.jumpByCode(host, "6000", "{\"page_url\":\"" + PAGE + "\"}", 0);

        assertEquals(PAGE, webUrl(started()));
    }

    @Test
    public void aCodesParametersChooseThePageAndItsTab() {
        JumpRouter.jump(host, "7003", "{\"master_id\":318,\"tab_index\":1}");

        Intent master = started();
        assertEquals(MasterDetailActivity.class.getName(), master.getComponent().getClassName());
        assertEquals(318, master.getIntExtra(MasterDetailActivity.MASTER_ID_EXTRA, 0));
        assertEquals(ILauncher.MasterDetailTabEnum.STOCKPOOL, master.getSerializableExtra(MasterDetailActivity.SHOW_TAB_TYPE_EXTRA));
    }

    @Test
    public void unknownCodesAndMissingParametersOpenNothing() {
        JumpRouter.jump(host, "1234", "{}");
        JumpRouter.jump(host, null, "{}");
        JumpRouter.jump(host, "6000", "{\"page_url\":\"\"}");
        JumpRouter.jump(host, "6000", "not json");

        assertNull(started());
    }

    @Test
    public void aCodeThatNeedsLoginWaitsForTheLoginAndThenOpens() throws InterruptedException {
        String options = "/CasManager/server/app/major/bindInoByDevice";
        JumpRouter.jumpByCode(host, "6000", "{\"page_url\":\"" + PAGE + "\"}", 1);

        // The login flow starts by asking the server for the device's login options.
        for (int i = 0; i < 100 && !ApiServer.at(serverUrl).requestedPaths().contains(options); i++) {
            Thread.sleep(30);
        }
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ApiServer.at(serverUrl).requestedPaths().contains(options));
        for (Intent i = started(); i != null; i = started()) {
            assertTrue("no page before login: " + i, !WebActivity.class.getName().equals(i.getComponent().getClassName()));
        }

        // The login screen reports success to the jumps waiting for it.
        logIn();
        PendingCallbackQueue.getInstance().notifyCallbacks();

        assertEquals(PAGE, webUrl(started()));
    }

    @Test
    public void aLoggedInUserIsTakenStraightThere() {
        logIn();

        JumpRouter.jumpByCode(host, "6000", "{\"page_url\":\"" + PAGE + "\"}", 1);

        assertEquals(PAGE, webUrl(started()));
    }
}
