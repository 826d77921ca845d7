package com.quavivia.yingstock.business.customer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lib.mvvm.base.MvvmConfig;
import com.libs.core.business.http.HttpConfig2;
import com.libs.core.common.utils.AppContext;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.customer.adapters.ChatAdapter;
import com.quavivia.yingstock.business.customer.vo.ChatMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.api.ApiServer;

/**
 * Customer chat against the API stand-in: a guest sends two messages, both show as sent, and the
 * chat opened again shows them with the service's replies.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerChatJobTest {

    private static String serverUrl;

    @Before
    public void setUp() {
        if (serverUrl == null) {
            serverUrl = ApiServer.start(0);
        }
        HttpConfig2.setApiBase(serverUrl);
        // What AppApplication sets up at start.
        AppContext.getInstance().init(RuntimeEnvironment.getApplication());
        MvvmConfig.getInstance().setApplication(RuntimeEnvironment.getApplication());
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<ChatMessage> shown(CustomerChatActivity activity) {
        RecyclerView list = activity.findViewById(R.id.customer_chat_listview);
        return new ArrayList<>(((ChatAdapter) list.getAdapter()).getMessages());
    }

    private static String describe(List<ChatMessage> messages) {
        StringBuilder sb = new StringBuilder();
        for (ChatMessage m : messages) {
            sb.append(m.getFrom()).append(':').append(m.getContent()).append(':').append(m.getStatus()).append('\n');
        }
        return sb.toString();
    }

    private static void send(CustomerChatActivity activity, String text) throws InterruptedException {
        final int before = shown(activity).size();
        ((EditText) activity.findViewById(R.id.customer_input_text)).setText(text);
        activity.findViewById(R.id.customer_input_send_btn).performClick();
        await(() -> shown(activity).size() > before && shown(activity).get(before).getStatus() == 1);
    }

    @Test
    public void twoMessagesAreSentAndTheServiceRepliesToEach() throws Exception {
        ActivityController<CustomerChatActivity> first = Robolectric.buildActivity(CustomerChatActivity.class).setup();
        CustomerChatActivity chat = first.get();
        // The guest's chat account comes from the CRM; an empty history shows the welcome line.
        await(() -> shown(chat).size() == 1);
        assertEquals("2", shown(chat).get(0).getFrom());

        send(chat, "请问怎么开户？");
        send(chat, "手续费多少？");
        List<ChatMessage> sent = shown(chat);
        assertEquals(describe(sent), 3, sent.size());
        assertEquals("1:请问怎么开户？:1", describe(sent.subList(1, 2)).trim());
        assertEquals("1:手续费多少？:1", describe(sent.subList(2, 3)).trim());
        first.pause().stop().destroy();

        CustomerChatActivity again = Robolectric.buildActivity(CustomerChatActivity.class).setup().get();
        await(() -> shown(again).size() == 4);
        List<ChatMessage> history = shown(again);
        assertEquals(describe(history), 4, history.size());
        assertEquals("1:请问怎么开户？", history.get(0).getFrom() + ":" + history.get(0).getContent());
        assertEquals("2", history.get(1).getFrom());
        assertEquals("1:手续费多少？", history.get(2).getFrom() + ":" + history.get(2).getContent());
        assertEquals("2", history.get(3).getFrom());
    }
}
