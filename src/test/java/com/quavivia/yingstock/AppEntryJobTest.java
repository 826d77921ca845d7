package com.quavivia.yingstock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.libs.core.common.utils.AppContext;
import com.quavivia.yingstock.live.AppStackManager;
import com.quavivia.yingstock.business.MainActivity;
import com.quavivia.yingstock.business.home.vo.HomePopVo;
import com.quavivia.yingstock.jpush.HuaWeiDispatchActivity;
import com.quavivia.yingstock.jpush.PushConstants;
import com.quavivia.yingstock.jpush.bean.PushMessageBean;
import com.quavivia.yingstock.xigua.config.ExtraKeys;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** Ways into the app from outside: a tapped push notification and a deep link. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppEntryJobTest {

    private Application app;

    @Before
    public void setUp() {
        // AppContext is given this test's Application before any app code runs.
        app = RuntimeEnvironment.getApplication();
        AppContext.getInstance().init(app);
    }

    /**
     * Asks the package manager which manifest activity accepts the Intent, and gives its class
     * name, or null when no activity does.
     */
    private String handler(Intent intent) {
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        return info == null ? null : info.activityInfo.name;
    }

    @Test
    public void aTappedNotificationStartsTheAppWithItsMessage() {
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.ALERT", "三大指数集体高开")
                .putExtra("cn.jpush.android.EXTRA", "{\"goto_page\":\"2000\"}"));
        // The broadcast is delivered through the main looper, so the looper must run before the
        // receiver's started activity can be read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent tapped = shadowOf(app).getNextStartedActivity();
        assertEquals(HuaWeiDispatchActivity.class.getName(), handler(tapped));

        // With the app's screens up (earlier tests leave some) the dispatcher hands the message to
        // them; with none it starts the app with it.
        boolean running = AppStackManager.getInstance().hasActivity(SplashActivity.class)
                || AppStackManager.getInstance().hasActivity(MainActivity.class);
        // setup takes the dispatcher from create to resume with the tapped Intent, and only then
        // is its output read.
        HuaWeiDispatchActivity dispatch = Robolectric.buildActivity(HuaWeiDispatchActivity.class, tapped).setup().get();
        Intent handed;
        if (running) {
            List<Intent> sent = shadowOf(app).getBroadcastIntents();
            // The newest broadcast is taken as the dispatcher's, since it was the last one sent.
            handed = sent.get(sent.size() - 1);
            assertEquals(PushConstants.PUSH_BROADCAST_ACTION, handed.getAction());
        } else {
            handed = shadowOf(dispatch).getNextStartedActivity();
            assertEquals(SplashActivity.class.getName(), handed.getComponent().getClassName());
        }
        // Without the app's class loader on the extras, the bundle cannot rebuild the
        // PushMessageBean parcelable.
        handed.setExtrasClassLoader(PushMessageBean.class.getClassLoader());
        PushMessageBean message = handed.getParcelableExtra(PushConstants.EXTRA_PUSH_MESSAGE_BEAN);
        // goto_page comes from the JSON in the EXTRA field, and content comes from the ALERT text.
        assertEquals("2000", message.getGoto_page());
        assertEquals("三大指数集体高开", message.getContent());
    }

    @Test
    public void aDeepLinkOpensTheMainScreenWithItsJump() {
        // The query is the whole JSON, URL-encoded, with no name=value pair.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("yingstock://openapp?" + Uri.encode("{\"goto_page\":3,\"master_id\":12}")));
        assertEquals(SchemaActivity.class.getName(), handler(link));
        // A different host on the same scheme resolves to nothing, so the manifest filter matches
        // more than the scheme alone.
        assertEquals(null, handler(new Intent(Intent.ACTION_VIEW, Uri.parse("yingstock://elsewhere?x=1"))));

        SchemaActivity schema = Robolectric.buildActivity(SchemaActivity.class, link).setup().get();
        Intent main = shadowOf(schema).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The numbers in the JSON arrive as ints on the bean: goto_page 3 and master_id 12.
        HomePopVo.ExtraBean jump = (HomePopVo.ExtraBean) main.getSerializableExtra(ExtraKeys.EXTRA_SPLASH);
        assertEquals(3, jump.getGoto_page());
        assertEquals(12, jump.getMaster_id());
    }
}
