/*
 * Sends push broadcasts to the app under Robolectric and checks what follows from them. An opened
 * notification starts an activity with the package's ".xgnotification" action, carrying a
 * PushMessageBean built from the JPush extras, even when those extras are missing. An in-app push
 * broadcast whose bean names no page leaves a running MainActivity unfinished. A message whose
 * extras name a chat group shows a popup window filled from those extras. EXTRA is the JSON extras
 * string the first case checks.
 */
package com.quavivia.yingstock.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.libs.core.common.utils.AppContext;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.MainActivity;
import com.quavivia.yingstock.jpush.bean.PushMessageBean;
import com.quavivia.yingstock.testing.JobTestSupport;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Push routing in the receiver: what a push hands on to the app's screens; a chat group's message
 * shows its popup over the screen open.
 */
@RunWith(RobolectricTestRunner.class)
public class PushRoutingTest {

    @Rule
    public final JobTestSupport api = new JobTestSupport();

    /**
     * JSON with goto_page 2000, a push_id and a url; the first test expects it back unchanged as
     * the bean's source.
     */
    private static final String EXTRA = "{\"goto_page\":\"2000\",\"push_id\":\"p1\",\"url\":\"https://m.example.com/news/1\"}";

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppContext.getInstance().init(app);
    }

    @Test
    public void anOpenedNotificationStartsThePushScreenWithItsPage() {
        // Sent as an ordinary broadcast; the test relies on the app's receiver picking up this
        // action.
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "早盘提示")
                .putExtra("cn.jpush.android.ALERT", "三大指数集体高开")
                .putExtra("cn.jpush.android.MSG_ID", "m1")
                .putExtra("cn.jpush.android.EXTRA", EXTRA);

        app.sendBroadcast(opened);
        // Runs the main looper so the broadcast and the receiver's work are delivered.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(app.getPackageName() + ".xgnotification", started.getAction());
        // The category is the package name itself.
        assertTrue(started.getCategories().contains(app.getPackageName()));
        // Sets the class loader so the parcelable extra can be read back as a PushMessageBean.
        started.setExtrasClassLoader(PushMessageBean.class.getClassLoader());
        PushMessageBean bean = started.getParcelableExtra(PushConstants.EXTRA_PUSH_MESSAGE_BEAN);
        assertEquals("2000", bean.getGoto_page());
        // goto_page is parsed out of the extras, while the source keeps the raw extras string.
        assertEquals(EXTRA, bean.getSource());
        assertEquals("三大指数集体高开", bean.getContent());
        assertTrue(bean.isNotificationClick());
    }

    @Test
    public void anOpenedNotificationWithoutExtrasStillStartsThePushScreen() {
        // No title and no extras; only the alert text and the message id are sent.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.ALERT", "三大指数集体高开")
                .putExtra("cn.jpush.android.MSG_ID", "m3"));
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(app.getPackageName() + ".xgnotification", started.getAction());
    }

    @Test
    public void anOpenedNotificationWithoutAPageKeepsTheMainScreenRunning() {
        // The main screen is running before the broadcast arrives.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PushMessageBean bean = new PushMessageBean();
        bean.setContent("三大指数集体高开");
        // The source has a push_id but no goto_page.
        bean.setSource("{\"push_id\":\"p2\"}");
        bean.setNotificationClick(true);
        // setPackage limits delivery to this app's receivers, and the bean travels as a parcelable
        // extra.
        app.sendBroadcast(new Intent(PushConstants.PUSH_BROADCAST_ACTION).setPackage(app.getPackageName())
                .putExtra(PushConstants.EXTRA_PUSH_MESSAGE_BEAN, bean));
        shadowOf(Looper.getMainLooper()).idle();
        // Routing a page-less bean did not finish the main screen.
        assertFalse(main.isFinishing());
    }

    @Test
    public void aChatGroupMessageShowsItsPopupOverTheOpenScreen() {
        // Gives the popup an open screen to sit over.
        Robolectric.buildActivity(MainActivity.class).setup();
        // A received message rather than an opened notification; goto_page 8001 comes with a
        // chat_group_id and a group name.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .putExtra("cn.jpush.android.MESSAGE", "今晚八点群内答疑")
                .putExtra("cn.jpush.android.EXTRA", "{\"goto_page\":\"8001\",\"chat_group_id\":\"9\",\"name\":\"价值投资交流群\"}"));
        shadowOf(Looper.getMainLooper()).idle();

        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        // The title comes from the extras' name and the content from the message text. The title
        // view's id comes from another module's R.
        assertEquals("价值投资交流群", ((TextView) popup.findViewById(com.alrevel.share.R.id.tv_title)).getText().toString());
        assertEquals("今晚八点群内答疑", ((TextView) popup.findViewById(R.id.tv_content)).getText().toString());
    }
}
