package com.quavivia.yingstock.business.mine;

import static com.quavivia.yingstock.testing.JobTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.FragmentActivity;

import com.libs.core.common.dialog.CommonDialog;
import com.libs.core.common.manager.UserManager;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.mine.fragment.MineFragment;
import com.quavivia.yingstock.testing.JobTestSupport;
import com.raltarel.emchat.ChatManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Sign-in by mobile and SMS code against the API stand-in: the code the stand-in sent signs the
 * user in and the mine tab shows them; a wrong code, an empty and a malformed number are
 * refused as the login page checks them; logging out, once confirmed, returns the mine tab to its
 * logged-out state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MobileLoginJobTest {

    private static final String MOBILE = "13800138000";
    @Rule
    public final JobTestSupport api = new JobTestSupport();

    /** Types the number, accepts the terms and taps next, as a user does. */
    private static MobileLoginActivity askForCode(String mobile) {
        MobileLoginActivity page = Robolectric.buildActivity(MobileLoginActivity.class).setup().get();
        ((EditText) page.findViewById(R.id.mobile_login_mobile_et)).setText(mobile);
        ((ToggleButton) page.findViewById(R.id.agree_radio_btn)).setChecked(true);
        page.findViewById(R.id.next_step_btn).performClick();
        // Lets ButterKnife's click debouncer enable clicks again before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    private static void typeCode(MobileLoginActivity page, String code) {
        View input = page.findViewById(R.id.verificationCodeInput);
        ((EditText) input.findViewById(R.id.et)).setText(code);
    }

    private static TextView mineTabNameView() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment mine = new MineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return mine.getView().findViewById(R.id.nick_name);
    }

    private static String mineTabName() {
        return mineTabNameView().getText().toString();
    }

    @Test
    public void theSentCodeSignsTheUserInAndTheMineTabShowsThem() throws Exception {
        // The drawer's tab stays open (and resumed) while the user signs in.
        TextView openTab = mineTabNameView();
        assertEquals("登录/注册", openTab.getText().toString());
        MobileLoginActivity page = askForCode(MOBILE);
        await(() -> api.server().store().codeFor(MOBILE) != null);
        assertEquals(View.GONE, page.findViewById(R.id.mobile_login_view).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.verify_code_login_view).getVisibility());

        typeCode(page, api.server().store().codeFor(MOBILE));
        await(() -> UserManager.getInstance().isLogin());

        assertEquals(MOBILE, UserManager.getInstance().getMobile());
        // The stand-in's new user is named 新用户 (its data file); the open tab shows that name.
        await(() -> "新用户".contentEquals(openTab.getText()));
        assertEquals("新用户", openTab.getText().toString());
    }

    @Test
    public void loggingOutAfterConfirmingReturnsTheMineTabToLoggedOut() throws Exception {
        String mobile = "13900139000";
        MobileLoginActivity page = askForCode(mobile);
        await(() -> api.server().store().codeFor(mobile) != null);
        typeCode(page, api.server().store().codeFor(mobile));
        await(() -> UserManager.getInstance().isLogin());
        // The app start signs the user into chat too; logout goes through the chat logout first.
        ChatManager.getInstance().init(RuntimeEnvironment.getApplication(), MobileLoginActivity.class);
        ChatManager.getInstance().login(UserManager.getInstance().getUserId(), "chat-" + UserManager.getInstance().getUserId());
        await(() -> ChatManager.getInstance().isLoggedIn());

        UserCenterActivity center = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        center.findViewById(R.id.user_logout_btn).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        assertTrue(UserManager.getInstance().isLogin());
        ((CommonDialog) confirm).getPositiveButton().performClick();
        await(() -> !UserManager.getInstance().isLogin());

        assertTrue(center.isFinishing());
        assertEquals("登录/注册", mineTabName());
    }

    @Test
    public void aWrongCodeIsRefusedAndNobodyIsSignedIn() throws Exception {
        MobileLoginActivity page = askForCode(MOBILE);
        await(() -> api.server().store().codeFor(MOBILE) != null);
        String sent = api.server().store().codeFor(MOBILE);

        typeCode(page, sent.equals("000000") ? "111111" : "000000");
        // The code asked for in an earlier test is already stored, so the "sent" toast of this
        // test's request may come after the refusal's: any toast of the refusal counts.
        await(() -> ShadowToast.showedToast("验证码错误"));

        assertFalse(UserManager.getInstance().isLogin());
        assertEquals("登录/注册", mineTabName());
    }

    @Test
    public void anEmptyOrMalformedNumberIsRefusedBeforeAnyCodeIsSent() {
        MobileLoginActivity empty = askForCode("");
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.mobile_login_view).getVisibility());

        for (String bad : new String[]{"1380013800", "23800138000", "138001380001"}) {
            MobileLoginActivity page = askForCode(bad);
            assertEquals("手机号格式错误", ShadowToast.getTextOfLatestToast());
            assertEquals(View.VISIBLE, page.findViewById(R.id.mobile_login_view).getVisibility());
            assertNull(api.server().store().codeFor(bad));
        }
        assertFalse(UserManager.getInstance().isLogin());
    }
}
