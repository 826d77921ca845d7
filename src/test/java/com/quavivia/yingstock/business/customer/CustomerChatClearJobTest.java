/*
 * Drives the customer chat screen through a full clear. The chat client is set up, one message is
 * sent so the list holds the welcome line, the message and the reply, and then the title bar's
 * right action brings up a confirm dialog. Its 确定 button is found by walking the dialog's view
 * tree. Once the list is empty, a second screen is built to show that only the welcome line comes
 * back. The finally block logs the chat client out on every outcome.
 */
package com.quavivia.yingstock.business.customer;

import static com.quavivia.yingstock.testing.JobTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.customer.adapters.ChatAdapter;
import com.quavivia.yingstock.testing.JobTestSupport;
import com.raltarel.emchat.ChatManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Clearing the customer chat from its title bar: confirmed, the history is gone here and on the server. */
@RunWith(RobolectricTestRunner.class)
public class CustomerChatClearJobTest {

    @Rule
    public final JobTestSupport api = new JobTestSupport();

    /**
     * Counts the messages held by the chat list's adapter rather than the laid-out rows, so no
     * measure or layout of the list is needed.
     */
    private static int shown(CustomerChatActivity activity) {
        RecyclerView list = activity.findViewById(R.id.customer_chat_listview);
        return ((ChatAdapter) list.getAdapter()).getMessages().size();
    }

    @Test
    public void confirmedClearEmptiesTheChatAndItsHistory() throws Exception {
        // The app's start sets up the chat client.
        ChatManager.getInstance().init(RuntimeEnvironment.getApplication(), CustomerChatActivity.class);
        try {
            CustomerChatActivity chat = Robolectric.buildActivity(CustomerChatActivity.class).setup().get();
            // One row before anything is sent: the welcome line shown for an empty history.
            await(() -> shown(chat) == 1);
            ((EditText) chat.findViewById(R.id.customer_input_text)).setText("请问怎么开户？");
            chat.findViewById(R.id.customer_input_send_btn).performClick();
            // The message and the service's reply.
            await(() -> shown(chat) == 3);

            // The click on right_tv is what makes a dialog appear; the test then reads it back as
            // the latest dialog shown.
            chat.findViewById(R.id.right_tv).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The button is looked up by its text in the dialog's decor view; if nothing matches,
            // button returns null and this click throws a NullPointerException before any clearing
            // happens.
            button(dialog.getWindow().getDecorView(), "确定").performClick();
            await(() -> shown(chat) == 0);

            // Opened again, the chat has no history: only the welcome line.
            CustomerChatActivity again = Robolectric.buildActivity(CustomerChatActivity.class).setup().get();
            await(() -> shown(again) == 1);
            // The single row left comes from "2", the same sender the service's replies carry in
            // the chat tests.
            assertEquals("2", ((ChatAdapter) ((RecyclerView) again.findViewById(R.id.customer_chat_listview))
                    .getAdapter()).getMessages().get(0).getFrom());
        } finally {
            // Logging out in finally keeps a failed assertion from leaving the chat client signed
            // in for the next test; idling the main looper then runs any tasks still queued on it.
            EMClient.getInstance().logout(true, null);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Depth-first search for the first TextView whose text equals the given text exactly; a Button
     * qualifies because it extends TextView. Returns null when no view in the tree matches.
     */
    private static View button(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
