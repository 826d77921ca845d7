package com.quavivia.yingstock.live;

import static com.quavivia.yingstock.testing.JobTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.baijiahulian.livecore.context.LiveRoomHandle;
import com.baijiahulian.livecore.context.LiveRoomImpl;
import com.baijiahulian.livecore.context.RoomContext;
import com.baijiahulian.livecore.wrapper.IMediaWrapper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.libs.core.business.http.UrlConfig;
import com.libs.core.business.http.vo.UserVo;
import com.libs.core.common.dialog.CommonDialog;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.utils.AppContext;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.component.MasterLiveComponent;
import com.quavivia.yingstock.business.mine.MobileLoginActivity;
import com.quavivia.yingstock.live.activity.CashDetailActivity;
import com.quavivia.yingstock.live.activity.LiveHomeActivity;
import com.quavivia.yingstock.live.activity.LiveWalletActivity;
import com.quavivia.yingstock.live.bean.CashRecordBean;
import com.quavivia.yingstock.live.manager.LiveRoomManager;
import com.quavivia.yingstock.xigua.live.WatermelonLiveActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.internal.DebouncingOnClickListener;
import stubs.api.ApiServer;
import stubs.api.Live;
import stubs.live.LiveServer;

/**
 * The live quiz from its home, tried as a new user signed in through the app's SMS login against
 * the API and live stand-ins: the home opens the live room while the show is on, where chat sent
 * and received shows in the list, and leaving it releases the player; the wallet opens from the
 * home with the balance and the cash detail list, and a withdrawal needs a bound WeChat account;
 * the home tab's live list puts the shows on air first and books a coming one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveScreenJobsTest {

    /** Each sign-in is a new user with a number of its own. */
    private static int users;
    private static String serverUrl;
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private LiveServer liveServer;

    @Before
    public void setUp() throws Exception {
        if (serverUrl == null) {
            serverUrl = ApiServer.start(0);
        }
        UrlConfig.setApiBase(serverUrl);
        // The live room's video (the live core) against the live stand-in.
        liveServer = LiveServer.start(0);
        System.setProperty(LiveRoomImpl.API_BASE_PROPERTY, liveServer.baseUrl());
        AppContext.getInstance().init(RuntimeEnvironment.getApplication());
        UserManager.getInstance().clear();
    }

    @After
    public void tearDown() throws Exception {
        // The live home polls its status every minute until it is destroyed.
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
        LiveRoomManager.setActive(false);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        UserManager.getInstance().clear();
        UrlConfig.setApiBase(null);
        System.clearProperty(LiveRoomImpl.API_BASE_PROPERTY);
        liveServer.stop();
    }

    @Test
    public void signedInUserOpensTheWalletFromTheLiveHomeAndItsCashDetail() {
        signIn();
        LiveHomeActivity home = open(LiveHomeActivity.class, null);
        // The wallet needs the activity details the home loads first (its invite code comes too).
        await(() -> "YS8KQ2".equals(text(home, R.id.tv_invite_code)));
        click(home, R.id.qmrl_my_wallet);
        Intent toWallet = next(home, LiveWalletActivity.class);
        assertEquals("AC20261215", toWallet.getStringExtra("acCode"));
        assertEquals("YS8KQ2", toWallet.getStringExtra("inviteCode"));

        LiveWalletActivity wallet = open(LiveWalletActivity.class, toWallet);
        await(() -> "12.8".equals(text(wallet, R.id.tv_live_cash_out)) && "复活卡 1".equals(text(wallet, R.id.tv_survive_num)));
        assertEquals("90.6", text(wallet, R.id.tv_live_profit));
        // Not bound to WeChat: the binding prompt shows instead of the WeChat account.
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.ll_wechat_tips).getVisibility());

        click(wallet, R.id.ll_live_cash_detail);
        CashDetailActivity detail = open(CashDetailActivity.class, next(wallet, CashDetailActivity.class));
        // The first page of ten.
        await(() -> count(detail, R.id.rv_cash_detail) == 10);
        View first = row(detail, R.id.rv_cash_detail, 0);
        assertEquals("2026-12-10 21:05:00", text(first, R.id.tv_cash_dt_date));
        assertEquals("¥20.0", text(first, R.id.tv_cash_dt_num));
        assertEquals("已到账", text(first, R.id.tv_cash_dt_status));
    }

    @Test
    public void homeOpensTheLiveRoomWhereChatSentAndReceivedShows() {
        signIn();
        LiveHomeActivity home = open(LiveHomeActivity.class, null);
        // The show is on (column status 1): the home logs in to the room and opens it.
        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        LiveAnswerActivity room = open(LiveAnswerActivity.class, next(home, LiveAnswerActivity.class));
        // Joined: the room counts its viewers.
        await(() -> "1 人".equals(text(room, R.id.online_num_tv)));

        ((EditText) room.findViewById(R.id.live_input_text)).setText(" 今天能涨吗 ");
        room.findViewById(R.id.btn_sendmsg).performClick();
        await(() -> sent("今天能涨吗"));
        // Another viewer speaks after the user's own message has come back through the room.
        JsonObject other = JsonParser.parseString("{\"message\":{\"content\":\"能\",\"msgType\":\"1\","
                + "\"nickname\":\"老股民\",\"roomId\":\"3001\",\"sendJdsUserId\":\"8\"},"
                + "\"user\":{\"icon\":\"\",\"nickname\":\"老股民\",\"uid\":\"8\"}}").getAsJsonObject();
        Live.push(ApiServer.at(serverUrl), "3001", "wd_chat", other);

        await(() -> count(room, R.id.rv_comment) >= 2);
        assertEquals(2, count(room, R.id.rv_comment));
        assertEquals("新用户: 今天能涨吗", text(row(room, R.id.rv_comment, 0), R.id.live_chat_item_text));
        assertEquals("老股民: 能", text(row(room, R.id.rv_comment, 1), R.id.live_chat_item_text));
    }

    @Test
    public void roomPlaysTheTeachersVideoAndLeavingAfterConfirmingReleasesThePlayer() {
        signIn();
        LiveHomeActivity home = open(LiveHomeActivity.class, null);
        await(() -> shadowOf(home).peekNextStartedActivity() != null);
        LiveAnswerActivity room = open(LiveAnswerActivity.class, next(home, LiveAnswerActivity.class));
        // The class is on: its teacher's video plays in the container and the loading animation goes.
        await(() -> room.findViewById(R.id.layout_progress).getVisibility() == View.GONE
                && ((ViewGroup) room.findViewById(R.id.video_container)).getChildCount() == 1
                && (int) ReflectionHelpers.getField(room, "authStatus") == 1);
        LiveRoomHandle liveRoom = ReflectionHelpers.getField(room, "liveRoom");
        String teacherId = ((RoomContext) liveRoom).getTeacherUser().getUserId();
        IMediaWrapper player = ReflectionHelpers.getField(room, "roomWrapper");
        assertTrue(player.hasVideoView(teacherId));

        // Still in the quiz (the server said so): leaving asks first.
        room.onBackPressed();
        CommonDialog confirm = (CommonDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.getRightButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(room.isFinishing());
        assertFalse(player.hasVideoView(teacherId));
        assertNull(liveRoom.getPlayer());
    }

    @Test
    public void liveListFromTheHomeTabShowsTheShowOnAirFirstAndBooksAComingOne() {
        signIn();
        AppCompatActivity host = open(AppCompatActivity.class, null);
        new MasterLiveComponent(host).findViewById(R.id.iftMore).performClick();
        WatermelonLiveActivity lives = open(WatermelonLiveActivity.class, next(host, WatermelonLiveActivity.class));
        // On air first, with its audience from the room, then the guide row, then the coming shows.
        await(() -> count(lives, R.id.recycler_view) == 4
                && "128".equals(text(row(lives, R.id.recycler_view, 0), R.id.tv_number)));
        assertEquals("午盘直播：热点轮动怎么跟", text(row(lives, R.id.recycler_view, 0), R.id.tv_title));
        assertNotNull(row(lives, R.id.recycler_view, 1).findViewById(R.id.tv_live_title));
        assertEquals("已预约", text(row(lives, R.id.recycler_view, 3), R.id.tv_reservation));
        View coming = row(lives, R.id.recycler_view, 2);
        assertEquals("明晚八点：年末行情展望", text(coming, R.id.tv_title));
        assertEquals("预约", text(coming, R.id.tv_reservation));

        coming.findViewById(R.id.tv_reservation).performClick();
        assertEquals("成功预约", ShadowToast.getTextOfLatestToast());
        await(() -> "已预约".equals(text(row(lives, R.id.recycler_view, 2), R.id.tv_reservation)));
        ApiServer.Request booking = requests("/api/video-program/subscribe").get(0);
        assertEquals("1", booking.param("subscribe_type"));
        assertEquals("502", booking.param("program_id"));
    }

    @Test
    public void withdrawalNeedsWeChatAndGoesOutWithTheOpenIdOfTheBoundAccount() {
        UserManager.getInstance().saveUser(new Gson().fromJson(
                "{\"id\":\"703\",\"token\":\"t703\",\"nickName\":\"提现人\"}", UserVo.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveWalletActivity.class).putExtra("acCode", "AC20261215");
        LiveWalletActivity wallet = open(LiveWalletActivity.class, intent);
        await(() -> "12.8".equals(text(wallet, R.id.tv_live_cash_out)));

        int asked = requests("/bonus/info").size();
        click(wallet, R.id.qmbt_get_cash);
        assertEquals("请先绑定微信号", ShadowToast.getTextOfLatestToast());

        UserManager.getInstance().saveUser(new Gson().fromJson("{\"id\":\"703\",\"token\":\"t703\","
                + "\"wxBound\":true,\"pbOpenId\":\"oPB703\",\"wxNickName\":\"微信提现人\"}", UserVo.class));
        click(wallet, R.id.qmbt_get_cash);
        // 12.8 is under the one-day limit of 5000: it goes out at once, and the balance is asked again.
        await(() -> "提现成功，等待转账确认".equals(ShadowToast.getTextOfLatestToast()) && requests("/bonus/info").size() == asked + 1);
        assertEquals(1, requests("/bonus/withdraw").size());
        ApiServer.Request withdraw = requests("/bonus/withdraw").get(0);
        assertEquals("oPB703", withdraw.param("openid"));
        assertEquals("AC20261215", withdraw.param("activityCode"));
        assertEquals("703", withdraw.param("userId"));
    }

    @Test
    public void cashDetailLoadsMoreAfterItsFirstPageAndRefreshesFromTheFirst() {
        UserManager.getInstance().saveUser(new Gson().fromJson("{\"id\":\"704\",\"token\":\"t704\"}", UserVo.class));
        CashDetailActivity detail = open(CashDetailActivity.class, null);
        SmartRefreshLayout refresh = detail.findViewById(R.id.refresh_cash_detail);
        await(() -> count(detail, R.id.rv_cash_detail) == 10);

        detail.onLoadMore(refresh);
        await(() -> count(detail, R.id.rv_cash_detail) == 12);
        assertEquals("2026-09-21 21:09:00", text(row(detail, R.id.rv_cash_detail, 11), R.id.tv_cash_dt_date));

        detail.onRefresh(refresh);
        await(() -> count(detail, R.id.rv_cash_detail) == 10);
        assertEquals("2026-12-10 21:05:00", text(row(detail, R.id.rv_cash_detail, 0), R.id.tv_cash_dt_date));
        List<String> pages = new ArrayList<>();
        for (ApiServer.Request request : requests("/bonus/withdrawList")) {
            if ("704".equals(request.param("userId"))) pages.add(request.param("current"));
        }
        assertEquals(Arrays.asList("1", "2", "1"), pages);
    }

    @Test
    public void cashDetailRefreshedToNoRecordsShowsNoRows() {
        UserManager.getInstance().saveUser(new Gson().fromJson("{\"id\":\"705\",\"token\":\"t705\"}", UserVo.class));
        CashDetailActivity detail = open(CashDetailActivity.class, null);
        RecyclerView list = detail.findViewById(R.id.rv_cash_detail);
        await(() -> list.getChildCount() > 0);
        // The first page comes back empty (a refresh after the records went).
        CashRecordBean empty = new CashRecordBean();
        empty.setList(new ArrayList<>());
        detail.onEvent(10009, empty);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getChildCount());
    }

    private static List<ApiServer.Request> requests(String path) {
        List<ApiServer.Request> found = new ArrayList<>();
        for (ApiServer.Request request : ApiServer.at(serverUrl).requests()) {
            if (path.equals(request.path)) found.add(request);
        }
        return found;
    }

    private static boolean sent(String content) {
        for (ApiServer.Request request : requests("/live-api/room/send")) {
            if (content.equals(request.param("content"))) {
                assertEquals("S3001", request.param("sessionId"));
                return true;
            }
        }
        return false;
    }

    /** The app's SMS login against the stand-in: the number, the terms, next, then the code it sent. */
    private void signIn() {
        String mobile = "1370013700" + (++users);
        MobileLoginActivity login = open(MobileLoginActivity.class, null);
        ((EditText) login.findViewById(R.id.mobile_login_mobile_et)).setText(mobile);
        ((ToggleButton) login.findViewById(R.id.agree_radio_btn)).setChecked(true);
        login.findViewById(R.id.next_step_btn).performClick();
        await(() -> ApiServer.at(serverUrl).store().codeFor(mobile) != null);
        View input = login.findViewById(R.id.verificationCodeInput);
        ((EditText) input.findViewById(R.id.et)).setText(ApiServer.at(serverUrl).store().codeFor(mobile));
        await(() -> UserManager.getInstance().isLogin());
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Taps a view and lets ButterKnife's click debouncer enable clicks again. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity this one started of the given type (the home may open the answer room first). */
    private static Intent next(Activity from, Class<?> type) {
        for (Intent intent; (intent = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (type.getName().equals(intent.getComponent().getClassName())) return intent;
        }
        throw new AssertionError("no " + type.getSimpleName() + " started");
    }

    private static int count(Activity activity, int list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(list)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** Row i of a list as its adapter draws it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View row(Activity activity, int list, int i) {
        RecyclerView view = activity.findViewById(list);
        RecyclerView.Adapter adapter = view.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(view, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until the condition holds; requests answer on other threads. */
}
