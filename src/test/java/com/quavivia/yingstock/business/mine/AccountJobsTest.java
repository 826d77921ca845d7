/*
 * Runs whole user journeys through the mine tab's screens under Robolectric, against the server
 * held by the JobTestSupport rule. Each journey opens an activity with open and taps views with
 * tap. It follows the intent a screen starts into the next activity, and uses await wherever a
 * reply arrives asynchronously. Outcomes are checked in three places: the latest toast, the views,
 * and the user record the server keeps for the current token, read by storedUser. The UserManager
 * singleton, the toast shadow and the main looper are shared by all steps of a test, so each check
 * reads what the latest step left there.
 */
package com.quavivia.yingstock.business.mine;

import static com.quavivia.yingstock.testing.JobTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.libs.core.common.dialog.CommonDialog;
import com.libs.core.common.manager.UserManager;
import com.libs.core.web.WebVo;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.CommonActivity;
import com.quavivia.yingstock.business.mine.fragment.MineFragment;
import com.quavivia.yingstock.business.mine.vo.MsgListVo;
import com.quavivia.yingstock.business.mine.vo.MsgTypeVo;
import com.quavivia.yingstock.testing.JobTestSupport;
import com.quavivia.yingstock.xigua.mine.activity.OtherAccountBindListActivity;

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
 * The account pages of the mine tab against the API stand-in, for a signed-in user: setting a
 * password, binding WeChat through the social sign-in, the message centre and its lists, the
 * authority and privacy pages, and the application to close the account.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountJobsTest {

    @Rule
    public final JobTestSupport api = new JobTestSupport();

    /**
     * Looks the record up by the token the app holds now, so the check covers what reached the
     * server rather than what the app cached.
     */
    private JsonObject storedUser() {
        return api.server().store().userByToken(UserManager.getInstance().getToken());
    }

    private static <T extends FragmentActivity> T open(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume; idling then runs work the
        // screen posted while starting.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void tap(FragmentActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Lets ButterKnife's click debouncer enable clicks again.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The mine tab, hosted as the main screen's drawer hosts it. */
    private static FragmentActivity mineTab() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment before returning, so its views can be found right after
        // the idle.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    private static CommonActivity setupPasswordPage() {
        // Opens the password page straight from an intent by passing the setup-password page type,
        // without going through the user centre.
        return open(CommonActivity.class, new Intent(RuntimeEnvironment.getApplication(), CommonActivity.class)
                .putExtra(CommonActivity.PAGE_TYPE, CommonActivity.PAGE_SETUP_PWD));
    }

    private static void typePassword(FragmentActivity page, String password, String repeat, boolean agree) {
        ((EditText) page.findViewById(R.id.password_et)).setText(password);
        ((EditText) page.findViewById(R.id.repeat_password_et)).setText(repeat);
        ((ToggleButton) page.findViewById(R.id.agree_radio_btn)).setChecked(agree);
        // Each attempt ends in one tap, so the toast it leaves is the latest one when the caller
        // checks it.
        tap(page, R.id.action_button);
    }

    private static String passwordRowLabel() {
        // A fresh user centre is opened so the row label reflects the state read at creation,
        // after the password was set.
        UserCenterActivity center = open(UserCenterActivity.class, new Intent(RuntimeEnvironment.getApplication(), UserCenterActivity.class));
        return ((TextView) center.findViewById(R.id.modify_password_lay).findViewById(R.id.pwd_status)).getText().toString();
    }

    @Test
    public void aPasswordSetInTheUserCentreReachesTheServerAndTheRowSaysChange() throws Exception {
        api.signInAtStandIn("13700137001");
        UserCenterActivity center = open(UserCenterActivity.class, new Intent(RuntimeEnvironment.getApplication(), UserCenterActivity.class));
        assertEquals("设置密码", ((TextView) center.findViewById(R.id.pwd_status)).getText().toString());

        tap(center, R.id.modify_password_lay);
        // getNextStartedActivity returns the intent the tap started, which is then built as a real
        // activity.
        CommonActivity page = open(CommonActivity.class, shadowOf(center).getNextStartedActivity());
        typePassword(page, "abc123", "abc123", true);
        // The page finishing is the sign that the server accepted the password.
        await(page::isFinishing);

        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(storedUser().get("hasPasswd").getAsBoolean());
        assertEquals("修改密码", passwordRowLabel());
    }

    @Test
    public void aPasswordIsRefusedBeforeSendingWhenEmptyShortOddMismatchedOrTermsUnticked() throws Exception {
        api.signInAtStandIn("13700137002");
        CommonActivity page = setupPasswordPage();
        // One case per refusal rule, each with the toast it must leave: empty, five characters
        // (under the six-to-twelve range), an underscore, and a repeat that differs in its last
        // digit.
        String[][] cases = {
                {"", "", "密码不能为空"},
                {"abc12", "abc12", "密码长度6-12"},
                {"abc_123", "abc_123", "密码不能包含特殊字符"},
                {"abc123", "abc124", "重复密码和密码不一致"},
        };
        for (String[] c : cases) {
            typePassword(page, c[0], c[1], true);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // A valid pair with the terms unticked is refused on the terms alone.
        typePassword(page, "abc123", "abc123", false);
        assertEquals("请同意注册协议", ShadowToast.getTextOfLatestToast());

        // The page stays open and the server never recorded a password, so none of the five
        // attempts was sent.
        assertFalse(page.isFinishing());
        assertFalse(storedUser().get("hasPasswd").getAsBoolean());
    }

    @Test
    public void bindingWeChatThroughTheSocialSignInMarksTheAccountBound() throws Exception {
        api.signInAtStandIn("13700137003");
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Registering a package under the WeChat package name makes the app see WeChat as
        // installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);

        FragmentActivity host = mineTab();
        host.findViewById(R.id.tv_bind_other_account).performClick();
        OtherAccountBindListActivity page = open(OtherAccountBindListActivity.class, shadowOf(host).getNextStartedActivity());
        TextView status = page.findViewById(R.id.tv_wx_bind_status);
        assertEquals("未绑定", status.getText().toString());

        tap(page, R.id.cl_bind_wx);
        // The status label is awaited because the bind reply comes back asynchronously.
        await(() -> "已绑定".equals(status.getText().toString()));

        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(storedUser().get("wxBound").getAsBoolean());
        // Both the server record and the app's local user state must show the bind.
        assertTrue(UserManager.getInstance().isWxBound());
    }

    @Test
    public void theMessageCentreListsTheKindsWithTheirNewestAndAKindListsItsMessages() throws Exception {
        api.signInAtStandIn("13700137004");
        FragmentActivity host = mineTab();
        tap(host, R.id.msg_center_tv);
        MsgCenterActivity centre = open(MsgCenterActivity.class, shadowOf(host).getNextStartedActivity());
        ListView kinds = centre.findViewById(R.id.list_view);
        // The customer service entrance heads the list, then the kinds from the server.
        await(() -> kinds.getAdapter().getCount() == 3);
        // Index 0 is the customer service entrance, so index 1 is the first kind from the server.
        assertEquals("系统消息", ((MsgTypeVo) kinds.getAdapter().getItem(1)).getName());
        // Each kind's row shows the newest message of its list and its time.
        View alerts = kinds.getAdapter().getView(2, null, kinds);
        // The row is built directly through getView, so its labels are filled without the list
        // being laid out.
        assertEquals("自选股有新的异动", ((TextView) alerts.findViewById(R.id.msg_desc_tv)).getText().toString());
        assertEquals("2024-06-13 10:15", ((TextView) alerts.findViewById(R.id.msg_time_tv)).getText().toString());

        // Clicking row 1, the first server kind, opens that kind's message list.
        kinds.performItemClick(kinds.getAdapter().getView(1, null, kinds), 1, 1);
        MsgListActivity list = open(MsgListActivity.class, shadowOf(centre).getNextStartedActivity());
        ListView messages = list.findViewById(R.id.list_view);
        // The two messages arrive asynchronously, and their order is checked as the list shows it.
        await(() -> messages.getAdapter().getCount() == 2);
        assertEquals("欢迎使用", ((MsgListVo.ItemVo) messages.getAdapter().getItem(0)).getTitle());
        assertEquals("服务升级", ((MsgListVo.ItemVo) messages.getAdapter().getItem(1)).getTitle());
    }

    @Test
    public void theSettingsOpenTheAuthorityPageAndItsPermissionAndPrivacyTexts() {
        FragmentActivity host = mineTab();
        tap(host, R.id.tv_app_setting);

        // The test walks four screens, each built from the intent the previous one started.
        CommonActivity settings = open(CommonActivity.class, shadowOf(host).getNextStartedActivity());
        tap(settings, R.id.authority_tv);
        CommonActivity authority = open(CommonActivity.class, shadowOf(settings).getNextStartedActivity());
        tap(authority, R.id.v_camera);
        PermissionDescActivity desc = open(PermissionDescActivity.class, shadowOf(authority).getNextStartedActivity());
        assertEquals("相机权限使用说明", ((TextView) desc.findViewById(R.id.title_tv)).getText().toString());

        desc.findViewById(R.id.tv_ys).performClick();
        Intent web = shadowOf(desc).getNextStartedActivity();
        // The privacy link starts a web page whose title and address travel in a serialized WebVo
        // extra.
        WebVo vo = (WebVo) web.getSerializableExtra("web_vo");
        assertEquals("隐私政策", vo.getTitle());
        // The URL is passed as the assertion message, so a failed check shows the address that was
        // opened.
        assertTrue(vo.getUrl(), vo.getUrl().endsWith("/xigua/xieyi/privacyStatement.html"));
    }

    @Test
    public void closingTheAccountAsksFirstAndThenWaitsForReview() throws Exception {
        api.signInAtStandIn("13700137005");
        LogoutAccountActivity page = open(LogoutAccountActivity.class, new Intent(RuntimeEnvironment.getApplication(), LogoutAccountActivity.class));
        // The close-account section is only visible once the account's status has loaded, so the
        // tap waits for it.
        await(() -> page.findViewById(R.id.ll_logout_account).getVisibility() == View.VISIBLE);

        tap(page, R.id.tv_logout_account);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // Tapping only opens the confirmation: the server record has no cancellation status yet.
        assertFalse(storedUser().has("cancellationStatus"));

        ((CommonDialog) confirm).getPositiveButton().performClick();
        await(() -> page.findViewById(R.id.tv_wait).getVisibility() == View.VISIBLE);
        // After confirming, the server holds status 0 and the page swaps the close section for the
        // waiting notice.
        assertEquals(0, storedUser().get("cancellationStatus").getAsInt());
        assertEquals(View.GONE, page.findViewById(R.id.ll_logout_account).getVisibility());
    }
    /** The class of the next screen the host starts. */
    private static String next(FragmentActivity host) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        // Robolectric's getNextStartedActivity removes the intent it returns, so each started
        // screen is seen by one call only; null means nothing was started.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void theDrawerRowsOpenSignInHistorySchoolShareAndAboutAndClearTheCache() throws Exception {
        // A 2048-byte file in the cache directory gives a known size: 2048 / 1024 = 2 KiB,
        // expected to show as 2.00K.
        java.io.File cached = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "page.tmp");
        java.nio.file.Files.write(cached.toPath(), new byte[2048]);
        // The tab is opened before any sign-in in this test; the signed-in rows are checked later
        // on a second tab.
        FragmentActivity guest = mineTab();
        assertEquals("2.00K", ((TextView) guest.findViewById(R.id.cache_size_tv)).getText().toString());

        tap(guest, R.id.clear_cache_tv);
        assertEquals("0K", ((TextView) guest.findViewById(R.id.cache_size_tv)).getText().toString());
        // Clearing deletes the file as well as resetting the label.
        assertFalse(cached.exists());

        tap(guest, R.id.user_info_view);
        // A one-element array lets the lambda keep the class it found, because next consumes the
        // intent and it could not be read again after await returns.
        String[] signIn = new String[1];
        await(() -> (signIn[0] = next(guest)) != null);
        assertTrue(signIn[0], signIn[0].endsWith("LoginActivity"));
        tap(guest, R.id.iv_history);
        assertEquals(com.quavivia.yingstock.xigua.ui.HistoryActivity.class.getName(), next(guest));
        tap(guest, R.id.stock_school_tv);
        Intent school = shadowOf(guest).getNextStartedActivity();
        assertTrue(((WebVo) school.getSerializableExtra("web_vo")).getUrl().endsWith("/xigua/school/index.html"));
        tap(guest, R.id.version_code_tv);
        // The about page is CommonActivity with the about page type; -1 marks a missing extra.
        assertEquals(CommonActivity.PAGE_ABOUT_APP, shadowOf(guest).getNextStartedActivity().getIntExtra(CommonActivity.PAGE_TYPE, -1));
        tap(guest, R.id.share_app_tv);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        api.signInAtStandIn("13700137006");
        // A new tab is built after signing in, so it reads the signed-in state from the start.
        FragmentActivity user = mineTab();
        tap(user, R.id.user_info_view);
        assertEquals(UserCenterActivity.class.getName(), next(user));
        // Once signed in, both the user row and the settings row lead to the user centre.
        tap(user, R.id.setting_app_tv);
        assertEquals(UserCenterActivity.class.getName(), next(user));

        // A head picture uploaded from the user center (the cropper's file) shows in the drawer.
        java.io.File picture = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "head.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            // An 8 by 8 PNG is enough for a decodable picture file.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        UserCenterActivity center = open(UserCenterActivity.class, new Intent(RuntimeEnvironment.getApplication(), UserCenterActivity.class));
        center.onActivityResult(39174, 39175, new Intent().putExtra("crop_saved_path", picture.getPath()));
        // The upload is taken as done when the header's approval label appears.
        await(() -> center.findViewById(R.id.tvHeaderApprovalStatus).getVisibility() == View.VISIBLE);
        // A fresh tab is built, and its head view is awaited until it holds a decoded bitmap.
        ImageView head = mineTab().findViewById(R.id.user_header);
        await(() -> head.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void aNewNicknameShowsInTheUserCentreUnderReview() throws Exception {
        api.signInAtStandIn("13700137007");
        UserCenterActivity center = open(UserCenterActivity.class, new Intent(RuntimeEnvironment.getApplication(), UserCenterActivity.class));
        TextView name = center.findViewById(R.id.nick_name_tv);
        // A new account starts with the default nickname.
        assertEquals("新用户", name.getText().toString());

        tap(center, R.id.nick_name_lay);
        CommonActivity page = open(CommonActivity.class, shadowOf(center).getNextStartedActivity());
        ((EditText) page.findViewById(R.id.edit_text)).setText("股海老王");
        tap(page, R.id.save_btn);
        // The edit page finishes on success, and the centre's label then updates asynchronously.
        await(page::isFinishing);
        // contentEquals compares against the CharSequence the TextView holds without converting it
        // first.
        await(() -> "股海老王".contentEquals(name.getText()));

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The approval label shows the new name is under review even though it is already
        // displayed.
        assertEquals(View.VISIBLE, center.findViewById(R.id.tvNickNameApprovalStatus).getVisibility());
        assertEquals("股海老王", storedUser().get("nickName").getAsString());
    }
}
