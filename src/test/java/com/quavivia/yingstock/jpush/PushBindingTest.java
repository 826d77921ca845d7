/*
 * Checks PushManager and PushOperationDispatcher through the broadcasts the app sends to the push
 * SDK's message receiver. operations decodes these into "operation sequence value" strings. signIn
 * stores user id 10086 under lastLoginUserId, which binding turns into the alias. The retry case
 * dispatches two tag operations and reports code 6002 for one and 6005 for the other. It then
 * advances the main looper's clock to show that only the 6002 one is sent again after sixty
 * seconds, and that a success for it stops any further retry.
 */
package com.quavivia.yingstock.jpush;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.libs.core.common.manager.SpManager;
import com.libs.core.common.utils.AppContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

/** Push binding: the signed-in user's id becomes the device's push alias, and a sign-out removes it. */
@RunWith(RobolectricTestRunner.class)
public class PushBindingTest {

    private Application app;

    @Before
    public void signIn() {
        app = RuntimeEnvironment.getApplication();
        // Lets code that reads the context through AppContext find this application.
        AppContext.getInstance().init(app);
        SpManager.putString("lastLoginUserId", "10086");
    }

    /** The push operations the app handed to the push SDK, as "operation sequence value". */
    private List<String> operations() {
        List<String> ops = new ArrayList<>();
        // getBroadcastIntents keeps every broadcast since the test began, so each call returns the
        // full history; that is why the later lists repeat earlier entries.
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (!JPushMessageReceiver.ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) continue;
            String op = intent.getStringExtra(JPushMessageReceiver.EXTRA_OPERATION);
            // -1 when the broadcast has no sequence extra.
            int seq = intent.getIntExtra(JPushMessageReceiver.EXTRA_SEQUENCE, -1);
            // Alias operations carry a string; tag operations carry a list, shown in its toString
            // form such as [jg_push].
            ops.add(op + " " + seq + " " + (JPushMessageReceiver.OPERATION_ALIAS.equals(op)
                    ? intent.getStringExtra(JPushMessageReceiver.EXTRA_ALIAS)
                    : intent.getStringArrayListExtra(JPushMessageReceiver.EXTRA_TAGS)));
        }
        return ops;
    }

    @Test
    public void bindingSetsTheUsersAliasAndUnbindingDeletesIt() {
        PushManager.getInstance(app).bindPush(true);
        // Runs the work posted to the main looper so the broadcast is sent.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("alias 2 10086"), operations());

        PushManager.getInstance(app).bindPush(false);
        shadowOf(Looper.getMainLooper()).idle();
        // Unbinding sends the same alias operation with sequence 2 and a null alias.
        assertEquals(Arrays.asList("alias 2 10086", "alias 2 null"), operations());
    }

    private static PushOperationDispatcher.TagAliasBean tags(String... tags) {
        PushOperationDispatcher.TagAliasBean bean = new PushOperationDispatcher.TagAliasBean();
        // ACTION_ADD with isAlias false makes a tag operation.
        bean.action = PushOperationDispatcher.ACTION_ADD;
        bean.isAlias = false;
        bean.tags = new HashSet<>(Arrays.asList(tags));
        return bean;
    }

    @Test
    public void aBusyOrTimedOutOperationIsTriedAgainAMinuteLaterOthersAreNot() {
        PushOperationDispatcher dispatcher = PushOperationDispatcher.getInstance();
        // The caller picks sequences 7 and 8, and results are matched back to operations by these
        // numbers.
        dispatcher.dispatch(app, 7, tags("jg_push"));
        dispatcher.dispatch(app, 8, tags("vip"));
        assertEquals(2, operations().size());

        dispatcher.handleTagResult(app, new JPushMessage(7, 6002, null));
        dispatcher.handleTagResult(app, new JPushMessage(8, 6005, null));
        // At 59 seconds nothing has been sent again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals(2, operations().size());
        // One more second reaches 60; only sequence 7 is resent, as the third entry.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<String> ops = operations();
        assertEquals(3, ops.size());
        assertEquals("tags 7 [jg_push]", ops.get(2));

        // Done once the SDK reports success: a later result for it is ignored.
        dispatcher.handleTagResult(app, new JPushMessage(7, 0, new HashSet<>(Arrays.asList("jg_push"))));
        // Sequence 7 already succeeded, so this failure for it starts no retry.
        dispatcher.handleTagResult(app, new JPushMessage(7, 6002, null));
        // Two minutes covers any 60-second retry that might have been scheduled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertEquals(3, operations().size());
    }
}
