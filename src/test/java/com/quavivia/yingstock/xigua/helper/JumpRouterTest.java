/*
 * Drives JumpRouter from a plain Robolectric activity and reads the intents it started through
 * that activity's shadow. Each test passes a jump code and a JSON parameter string; webUrl checks
 * that an intent targets WebActivity and pulls the page URL out of its WebVo extra. The login case
 * depends on this order: the jump waits, the login flow asks the server for the device's login
 * options, the test signs in, and notifying PendingCallbackQueue then releases the waiting jump.
 * tearDown notifies the queue as well, so a jump still waiting cannot fire during a later test.
 */
package com.quavivia.yingstock.xigua.helper;

import static com.quavivia.yingstock.testing.JobTestSupport.await;
import static com.quavivia.yingstock.testing.JobTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.libs.core.web.WebActivity;
import com.libs.core.web.WebVo;
import com.quavivia.yingstock.testing.JobTestSupport;
import com.quavivia.yingstock.xigua.contract.ILauncher;
import com.quavivia.yingstock.xigua.master.activity.MasterDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The jump codes that banners, pushes and pages carry open the screen each one names. */
@RunWith(RobolectricTestRunner.class)
public class JumpRouterTest {

    /**
     * The page URL the web codes carry; tests compare the URL in the started WebVo to it exactly.
     */
    private static final String PAGE = "https://m.stockapp.example/activity/2026";
    @Rule
    public final JobTestSupport api = new JobTestSupport();
    /**
     * A fresh activity per test, built in setUp, whose started intents the tests inspect.
     */
    private Activity host;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Drops the login callbacks a test left waiting.
        PendingCallbackQueue.getInstance().notifyCallbacks();
    }

    /**
     * Returns and consumes the next intent the host started, or null when none is left; each call
     * advances, so two calls read two different starts.
     */
    private Intent started() {
        return shadowOf(host).getNextStartedActivity();
    }

    /**
     * Fails unless the intent targets WebActivity, then returns the URL in its WebVo extra.
     */
    private static String webUrl(Intent intent) {
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        return ((WebVo) intent.getSerializableExtra(WebActivity.EXTRA_WEB_VO)).getUrl();
    }

    @Test
    public void aBannersWebCodeOpensItsPage() {
        // The last argument is 0 here and 1 in the login tests, where it makes the jump wait for a
        // login; with 0 the page opens at once.
        JumpRouter.jumpByCode(host, "6000", "{\"page_url\":\"" + PAGE + "\"}", 0);

        assertEquals(PAGE, webUrl(started()));
    }

    @Test
    public void aCodesParametersChooseThePageAndItsTab() {
        // tab_index 1 is expected to select the STOCKPOOL tab, and master_id is expected to arrive
        // as the int extra 318.
        JumpRouter.jump(host, "7003", "{\"master_id\":318,\"tab_index\":1}");

        Intent master = started();
        assertEquals(MasterDetailActivity.class.getName(), master.getComponent().getClassName());
        assertEquals(318, master.getIntExtra(MasterDetailActivity.MASTER_ID_EXTRA, 0));
        assertEquals(ILauncher.MasterDetailTabEnum.STOCKPOOL, master.getSerializableExtra(MasterDetailActivity.SHOW_TAB_TYPE_EXTRA));
    }

    @Test
    public void unknownCodesAndMissingParametersOpenNothing() {
        // Covers an unknown code, a null code, an empty page_url and a parameter string that is
        // not JSON; none of them may start anything.
        JumpRouter.jump(host, "1234", "{}");
        JumpRouter.jump(host, null, "{}");
        JumpRouter.jump(host, "6000", "{\"page_url\":\"\"}");
        JumpRouter.jump(host, "6000", "not json");

        assertNull(started());
    }

    @Test
    public void aCodeThatNeedsLoginWaitsForTheLoginAndThenOpens() throws InterruptedException {
        String options = "/CasManager/server/app/major/bindInoByDevice";
        // With the flag at 1 and no user signed in, the page must not open yet.
        JumpRouter.jumpByCode(host, "6000", "{\"page_url\":\"" + PAGE + "\"}", 1);

        // The login flow starts by asking the server for the device's login options.
        await(() -> api.server().requestedPaths().contains(options));
        // Lets the login flow take the answer before looking at what it started.
        Thread.sleep(300);
        // Runs queued main-looper work, so any intent the login flow starts is recorded before the
        // loop below drains the starts.
        shadowOf(Looper.getMainLooper()).idle();
        // Consumes every start so far, so the final started() sees only what follows the sign-in;
        // none of these may be the web page.
        for (Intent i = started(); i != null; i = started()) {
            assertTrue("no page before login: " + i, !WebActivity.class.getName().equals(i.getComponent().getClassName()));
        }

        // The login screen reports success to the jumps waiting for it.
        signIn("7");
        // Notifying the queue is what the login screen does on success; it releases the waiting
        // jump, which then opens the page.
        PendingCallbackQueue.getInstance().notifyCallbacks();

        assertEquals(PAGE, webUrl(started()));
    }

    @Test
    public void aLoggedInUserIsTakenStraightThere() {
        // Signing in first means the same jump with flag 1 opens the page without waiting.
        signIn("7");

        JumpRouter.jumpByCode(host, "6000", "{\"page_url\":\"" + PAGE + "\"}", 1);

        assertEquals(PAGE, webUrl(started()));
    }
}
