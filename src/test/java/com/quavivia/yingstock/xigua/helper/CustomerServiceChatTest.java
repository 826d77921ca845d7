/*
 * Checks under Robolectric that the customer-service chat's latest-message loader reports the
 * service's reply rather than the user's text. It first logs in as a guest through CrmLoginHelper
 * and waits for the callback. It then sends a text to the service uid through ChatApi and blocks
 * until that call emits. Only then does it ask CustomerServiceChat for the latest messages,
 * passing a set-up activity as owner. Each reported timestamp and content are joined with one
 * space, so the assertions can split them apart again.
 */
package com.quavivia.yingstock.xigua.helper;

import static com.quavivia.yingstock.testing.JobTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.activity.ComponentActivity;

import com.libs.core.business.http.UrlConfig;
import com.libs.core.business.http.client.ApiFactory;
import com.libs.core.business.http.vo.CustomUserVo;
import com.libs.core.common.manager.UserManager;
import com.quavivia.yingstock.common.api.ChatApi;
import com.quavivia.yingstock.common.utils.CrmLoginHelper;
import com.quavivia.yingstock.testing.JobTestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The customer-service entry of the message lists: it shows the service's latest message, never
 * one the user sent.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceChatTest {

    /**
     * JUnit rule applied around each test; inside the test method a local ChatApi variable with
     * the same name hides this field.
     */
    @Rule
    public final JobTestSupport api = new JobTestSupport();

    @Test
    public void theLatestMessageIsTheServicesReplyNotTheUsersMessage() throws Exception {
        // A guest gets the chat account from the CRM, as the chat screen does first.
        final List<CustomUserVo> account = new ArrayList<>();
        // The login answers through a callback: onSuccess only records the account so the test
        // thread can poll for it, and onFailure records nothing, so after a failed login the await
        // below keeps waiting.
        CrmLoginHelper.login(new CrmLoginHelper.LoginCallback() {
            @Override
            public void onSuccess(CustomUserVo customUserVo) {
                account.add(customUserVo);
            }

            @Override
            public void onFailure(String message) {
            }
        });
        // Blocks until onSuccess has run; the UserManager reads below depend on the login having
        // stored the custom user there.
        await(() -> !account.isEmpty());
        UserManager user = UserManager.getInstance();
        // The service account's uid is the recipient of the message sent next.
        String service = user.getCustomUser().getCustom_service().getUid();
        ChatApi api = new ApiFactory<ChatApi>().create(ChatApi.class, UrlConfig.getBaseUrl());
        // blockingFirst makes the send complete before the loader runs, so the user's own message
        // is already in the conversation the loader reads.
        api.sendTextMessage(user.getSessionId(), service, "1", "在吗？", "1", "1", "2").blockingFirst();

        final List<String> latest = new ArrayList<>();
        ComponentActivity owner = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        // The callback adds one "timestamp content" string per call, and the assertions below
        // require exactly one call.
        CustomerServiceChat.getInstance().loadLatestMessages(owner, (timestamp, content) -> latest.add(timestamp + " " + content));
        await(() -> !latest.isEmpty());

        assertEquals(1, latest.size());
        // A limit of 2 keeps any spaces inside the content, e.g. "1700 a b" splits into "1700" and
        // "a b".
        String[] parts = latest.get(0).split(" ", 2);
        // The timestamp must parse as a positive long; the whole entry is the failure message.
        assertTrue(latest.get(0), Long.parseLong(parts[0]) > 0);
        assertEquals("您好，客服已收到您的消息，稍后为您解答。", parts[1]);
    }
}
