/*
 * Runs the mobile and WeChat bind journeys under Robolectric against the server of the
 * JobTestSupport rule. The one-click page is opened directly with the extras a WeChat sign-in
 * would send. The bind-by-code page is reached from it or from the user centre, and askForCode and
 * typeCode fill that page the way a user would. The code to type is read back from the server's
 * store with codeFor, so a test can type the right code or pick one that surely differs. Results
 * are read from toasts, UserManager and the server's record for the current token.
 */
package com.quavivia.yingstock.business.mine;

import static com.quavivia.yingstock.testing.JobTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.libs.core.business.http.UrlConfig;
import com.libs.core.common.manager.SpManager;
import com.libs.core.common.manager.UserManager;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.mine.fragment.MineFragment;
import com.quavivia.yingstock.business.mine.newlogin.WxBindActivity;
import com.quavivia.yingstock.testing.JobTestSupport;
import com.quavivia.yingstock.xigua.login.OneKeyLoginHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Tying a WeChat account to a mobile against the API stand-in: by SMS code from the user centre's
 * mobile row (a wrong code or a malformed number refused), and on the one-click bind page that
 * WeChat sign-in opens for an account with no mobile; and WeChat to the signed-in account.
 */
@RunWith(RobolectricTestRunner.class)
public class BindJobsTest {

    @Rule
    public final JobTestSupport api = new JobTestSupport();

    private static <T extends FragmentActivity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void tap(FragmentActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Lets ButterKnife's click debouncer enable clicks again.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The bind page WeChat sign-in opens for an account with no mobile, with the extras it sends. */
    private static AliBindActivity oneClickBindPage(String unionid, String nickName) {
        // openId is built from the unionid, so union-3 gives open-union-3, and the head picture
        // address is left empty.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AliBindActivity.class)
                .putExtra("openId", "open-" + unionid).putExtra("unionid", unionid).putExtra("channel", "2")
                .putExtra("nickName", nickName).putExtra("headUrl", "");
        return open(AliBindActivity.class, intent);
    }

    /** Types the number on the bind page, ticks the terms and taps next. */
    private static void askForCode(NewMobileBindActivity page, String mobile) {
        ((EditText) page.findViewById(R.id.mobile_login_mobile_et)).setText(mobile);
        ((ToggleButton) page.findViewById(R.id.agree_radio_btn)).setChecked(true);
        tap(page, R.id.next_step_btn);
    }

    /**
     * The code field is an EditText nested inside the verification code input view, so it is found
     * through that view.
     */
    private static void typeCode(NewMobileBindActivity page, String code) {
        ((EditText) page.findViewById(R.id.verificationCodeInput).findViewById(R.id.et)).setText(code);
    }

    private JsonObject storedUser() {
        return api.server().store().userByToken(UserManager.getInstance().getToken());
    }

    private static String userCentreMobile() {
        // A fresh user centre is opened so the mobile row shows the state after the bind.
        UserCenterActivity centre = open(UserCenterActivity.class, new Intent(RuntimeEnvironment.getApplication(), UserCenterActivity.class));
        return ((TextView) centre.findViewById(R.id.user_mobile_tv)).getText().toString();
    }

    @Test
    public void aMobileBoundByCodeFromTheUserCentreIsShownThere() throws Exception {
        // Signed in by WeChat (its account kept as the third-party sign-in keeps it), no mobile yet.
        JobTestSupport.signIn("20001");
        // These stored WeChat values go with the bind; the nickname is later checked in the server
        // record.
        SpManager.putString("wx_open_id", "open-union-1");
        SpManager.putString("unionid", "union-1");
        SpManager.putString("nickName", "微信用户");
        UserCenterActivity centre = open(UserCenterActivity.class, new Intent(RuntimeEnvironment.getApplication(), UserCenterActivity.class));
        assertEquals("未绑定", ((TextView) centre.findViewById(R.id.user_mobile_tv)).getText().toString());

        tap(centre, R.id.user_mobile_lay);
        NewMobileBindActivity page = open(NewMobileBindActivity.class, shadowOf(centre).getNextStartedActivity());
        askForCode(page, "13900139001");
        // The code is read only after the sent toast, once the server has issued it.
        await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        typeCode(page, api.server().store().codeFor("13900139001"));
        // The code-sent toast may still come after the page finishes: wait for the answer's.
        await(() -> page.isFinishing() && ShadowToast.showedToast("绑定成功"));

        assertTrue(storedUser().get("wxBound").getAsBoolean());
        assertEquals("微信用户", storedUser().get("nickName").getAsString());
        // The mobile is shown masked: 13900139001 keeps its first three and last four digits, and
        // the middle four become asterisks.
        assertEquals("139****9001", userCentreMobile());
    }

    @Test
    public void aMalformedNumberOrAWrongCodeIsRefusedAndNothingIsBound() throws Exception {
        // The one-click page's "other number" entry opens the bind by code.
        AliBindActivity oneClick = oneClickBindPage("union-2", "微信用户二");
        tap(oneClick, R.id.auth_login_other_phone_btn);
        NewMobileBindActivity page = open(NewMobileBindActivity.class, shadowOf(oneClick).getNextStartedActivity());

        // Ten digits, one short, is refused with a format toast.
        askForCode(page, "1390013900");
        assertEquals("手机号格式错误", ShadowToast.getTextOfLatestToast());
        askForCode(page, "13900139002");
        await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        String sent = api.server().store().codeFor("13900139002");
        // Picks a code that cannot match: 000000, unless that is the code sent, in which case
        // 111111.
        typeCode(page, sent.equals("000000") ? "111111" : "000000");
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(page.isFinishing());
        // No mobile was set in the app, which still holds the empty string.
        assertEquals("", UserManager.getInstance().getMobile());
        // Nothing signed in at the stand-in: the code sent is still unused.
        assertEquals(sent, api.server().store().codeFor("13900139002"));
    }

    @Test
    public void theOneClickBindPageSignsTheWeChatAccountInWithTheTypedNumber() throws Exception {
        AliBindActivity page = oneClickBindPage("union-3", "微信用户三");
        // Switches the page from the one-click flow to typing a number.
        tap(page, R.id.switch_mobile_btn);
        ((EditText) page.findViewById(R.id.mobile_number_et)).setText("13900139003");
        ((ToggleButton) page.findViewById(R.id.agree_radio_btn)).setChecked(true);
        tap(page, R.id.auth_login_btn);
        await(page::isFinishing);

        assertEquals("13900139003", UserManager.getInstance().getMobile());
        assertTrue(storedUser().get("wxBound").getAsBoolean());
        // A new mine tab shows the nickname from the sign-in extras, so the WeChat account is the
        // one signed in.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment mine = new MineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("微信用户三", ((TextView) mine.getView().findViewById(R.id.nick_name)).getText().toString());
    }

    @Test
    public void theWeChatBindPageTheHomeOpensBindsWeChatToTheSignedInAccount() throws Exception {
        api.signInAtStandIn("13900139004");
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        // The page needs no extras, so it is built with a null intent.
        WxBindActivity page = open(WxBindActivity.class, null);
        ((ToggleButton) page.findViewById(R.id.agree_radio_btn)).setChecked(true);
        tap(page, R.id.wx_bind_btn);
        // Any toast is awaited and then checked to be the success text, so a failure toast fails
        // the assertion instead of timing out.
        await(() -> ShadowToast.getLatestToast() != null);

        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
        assertTrue(storedUser().get("wxBound").getAsBoolean());
    }

    @Test
    public void aWeChatBindCheckThatCannotReachTheServerOpensTheSmsLoginPage() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Nothing listens on port 1, so the bind-status request fails to connect.
        UrlConfig.setApiBase("http://127.0.0.1:1/");
        // The callback is ignored; the test checks only the screen the failure opens.
        OneKeyLoginHelper.queryWechatBindStatus(host, "open-union-9", "union-9", "微信用户九", "", accepted -> { });
        // Polls the started intents until the SMS sign-in screen appears; each call consumes the
        // intent it returns.
        await(() -> {
            Intent next = shadowOf(host).getNextStartedActivity();
            return next != null && MobileLoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }
}
