/*
 * Exercises the customer chat screen end to end across four tests. Text is sent and the service
 * replies, and the history is reloaded on a fresh screen. A signed-in user chats after a CRM
 * login. Two album images are sent through the image selector, and a voice message is recorded.
 * Each test sets up the chat client first and logs it out in a finally block. The helpers read the
 * chat adapter directly: shown snapshots its message list, describe flattens messages into
 * from:content:status lines for assertions and failure messages, and send types into the input,
 * clicks send and waits for the new message to settle.
 */
package com.quavivia.yingstock.business.customer;

import static com.quavivia.yingstock.testing.JobTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.libs.core.common.manager.UserManager;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.common.utils.CrmLoginHelper;
import com.raltarel.emchat.ChatManager;
import com.quavivia.yingstock.business.customer.adapters.ChatAdapter;
import com.quavivia.yingstock.business.customer.vo.ChatMessage;
import com.quavivia.yingstock.common.image.selector.ImageSelectorActivity;
import com.quavivia.yingstock.testing.JobTestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.awt.image.BufferedImage;
import java.io.File;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;

import javax.imageio.ImageIO;

/**
 * Customer chat against the API stand-in: a guest sends two messages, both show as sent with the
 * service's replies on the open screen, and the chat opened again shows them all; two images picked
 * in the album are sent and show, loaded from where the server keeps them; a voice message held for
 * 2.5 s is uploaded and sent.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerChatJobTest {

    @Rule
    public final JobTestSupport api = new JobTestSupport(true);

    private static List<ChatMessage> shown(CustomerChatActivity activity) {
        RecyclerView list = activity.findViewById(R.id.customer_chat_listview);
        // Copied into a new list so a caller can hold and index a snapshot while the adapter's own
        // list keeps changing as messages arrive.
        return new ArrayList<>(((ChatAdapter) list.getAdapter()).getMessages());
    }

    private static String describe(List<ChatMessage> messages) {
        StringBuilder sb = new StringBuilder();
        for (ChatMessage m : messages) {
            // One line per message as from:content:status, so a sent question becomes 1:请问怎么开户？:1,
            // the exact form the assertions compare.
            sb.append(m.getFrom()).append(':').append(m.getContent()).append(':').append(m.getStatus()).append('\n');
        }
        return sb.toString();
    }

    private static void send(CustomerChatActivity activity, String text) {
        // The new message is expected at index before, the end of the list as it was before the
        // click.
        final int before = shown(activity).size();
        ((EditText) activity.findViewById(R.id.customer_input_text)).setText(text);
        activity.findViewById(R.id.customer_input_send_btn).performClick();
        // Waits for both the new row and its status 1, the value the assertions treat as sent, so
        // a message still at its initial status does not pass. Waiting for the reply is left to
        // the caller.
        await(() -> shown(activity).size() > before && shown(activity).get(before).getStatus() == 1);
    }

    @Test
    public void twoMessagesAreSentAndTheServiceRepliesToEach() throws Exception {
        // The app's start sets up the chat client.
        ChatManager.getInstance().init(RuntimeEnvironment.getApplication(), CustomerChatActivity.class);
        try {
            ActivityController<CustomerChatActivity> first = Robolectric.buildActivity(CustomerChatActivity.class).setup();
            CustomerChatActivity chat = first.get();
            // The guest's chat account comes from the CRM; an empty history shows the welcome line.
            await(() -> shown(chat).size() == 1);
            assertEquals("2", shown(chat).get(0).getFrom());

            send(chat, "请问怎么开户？");
            // Three rows: the welcome line, the question and its reply; after the second exchange
            // there are five.
            await(() -> shown(chat).size() == 3);
            send(chat, "手续费多少？");
            await(() -> shown(chat).size() == 5);
            List<ChatMessage> sent = shown(chat);
            // subList(1, 2) holds only the question at index 1, so describe yields a single line
            // and trim drops its trailing newline.
            assertEquals("1:请问怎么开户？:1", describe(sent.subList(1, 2)).trim());
            assertEquals("2", sent.get(2).getFrom());
            assertEquals("1:手续费多少？:1", describe(sent.subList(3, 4)).trim());
            assertEquals("2", sent.get(4).getFrom());
            // The first screen is taken through pause, stop and destroy before the second is
            // built, so two chat screens are never open at once.
            first.pause().stop().destroy();

            CustomerChatActivity again = Robolectric.buildActivity(CustomerChatActivity.class).setup().get();
            // Four, not five: the reloaded history has both questions and both replies but no
            // welcome line, which only shows for an empty history.
            await(() -> shown(again).size() == 4);
            List<ChatMessage> history = shown(again);
            // describe(history) is the failure message, so a wrong count prints every row.
            assertEquals(describe(history), 4, history.size());
            assertEquals("1:请问怎么开户？", history.get(0).getFrom() + ":" + history.get(0).getContent());
            assertEquals("2", history.get(1).getFrom());
            assertEquals("1:手续费多少？", history.get(2).getFrom() + ":" + history.get(2).getContent());
            assertEquals("2", history.get(3).getFrom());
            // Each message names its sender's picture where the server serves it.
            for (ChatMessage m : history) assertTrue(m.getHead_portrait(), m.getHead_portrait().startsWith(api.server().url() + "pictures/"));
        } finally {
            EMClient.getInstance().logout(true, null);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
    @Test
    public void aSignedInUserGetsTheServiceAgainAndSeesItsReplyOnTheOpenScreen() throws Exception {
        // The app's start sets up the chat client.
        ChatManager.getInstance().init(RuntimeEnvironment.getApplication(), CustomerChatActivity.class);
        JobTestSupport.signIn("8101");
        // Signing in clears the guest's service user; the main screen then logs in to the CRM.
        UserManager.getInstance().setCustomUser(null);
        CrmLoginHelper.login();
        // Waits for both results of the login: a service user set again on UserManager and the
        // chat client logged in.
        await(() -> UserManager.getInstance().getCustomUser() != null && ChatManager.getInstance().isLoggedIn());
        try {
            CustomerChatActivity chat = Robolectric.buildActivity(CustomerChatActivity.class).setup().get();
            // The title view's id comes from the shared library's R class, not the app's.
            assertEquals("在线客服", ((TextView) chat.findViewById(com.alrevel.share.R.id.title_tv)).getText().toString());
            await(() -> !shown(chat).isEmpty());
            // A signed-in user's history may already hold rows, so the count is taken here instead
            // of being assumed.
            int before = shown(chat).size();

            send(chat, "开户要带什么？");
            // The service's reply comes through the chat SDK while the screen is open.
            await(() -> shown(chat).size() == before + 2);
            // Index before is the sent message and before + 1 the row after it, which must be the
            // service's reply.
            assertEquals("2", shown(chat).get(before + 1).getFrom());
        } finally {
            EMClient.getInstance().logout(true, null);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void twoImagesPickedInTheAlbumAreSent() throws Exception {
        ChatManager.getInstance().init(RuntimeEnvironment.getApplication(), CustomerChatActivity.class);
        // Makes permission checks for WRITE_EXTERNAL_STORAGE report granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Each pass inserts a media store row, reads back the DATA path assigned to it, and writes
        // an 8×6 RGB PNG there, so the album lists two pictures that exist as files.
        for (String name : new String[]{"a.png", "b.png"}) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/");
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            try (Cursor row = RuntimeEnvironment.getApplication().getContentResolver().query(RuntimeEnvironment.getApplication()
                    .getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values), null, null, null, null)) {
                row.moveToFirst();
                File file = new File(row.getString(row.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)));
                // The parent folder may not exist yet, and ImageIO.write does not create it.
                file.getParentFile().mkdirs();
                ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", file);
            }
        }
        try {
            CustomerChatActivity chat = Robolectric.buildActivity(CustomerChatActivity.class).setup().get();
            await(() -> shown(chat).size() == 1);
            chat.findViewById(R.id.customer_input_expand_photo).performClick();
            // The photo button starts the album for a result. The captured intent both builds the
            // album screen and routes its result back to the chat.
            ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
            ImageSelectorActivity album = Robolectric.buildActivity(ImageSelectorActivity.class, pick.intent).setup().get();
            RecyclerView grid = album.findViewById(R.id.recycler_view);
            for (int position = 0; position < 2; position++) {
                // The grid is measured and laid out on each pass; without a layout
                // findViewHolderForAdapterPosition returns null and the click would throw.
                grid.measure(0, 0);
                grid.layout(0, 0, 1080, 1920);
                grid.findViewHolderForAdapterPosition(position).itemView.performClick();
            }
            album.findViewById(R.id.finish_btn).performClick();

            // Hands the chat the result code and intent the album set on finishing, as if the
            // album had returned.
            shadowOf(chat).receiveResult(pick.intent, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
            // Each image is uploaded, then sent as an image message (category 2).
            await(() -> shown(chat).stream().filter(m -> "2".equals(m.getCategory()) && m.getStatus() == 1).count() == 2);
            // Both show: the chat loads each from the URL the upload answered, at the server.
            RecyclerView list = chat.findViewById(R.id.customer_chat_listview);
            List<ChatMessage> messages = shown(chat);
            for (int position = 0; position < messages.size(); position++) {
                ChatMessage image = messages.get(position);
                if (!"2".equals(image.getCategory())) continue;
                assertTrue(image.getContent(), image.getContent().startsWith(api.server().url()));
                // position is copied to an effectively final local so the lambda can use it.
                int at = position;
                list.scrollToPosition(at);
                // The holder is looked up again on every try because scrolling may bind the row
                // later. The row counts as shown once its loading view is GONE.
                await(100, () -> list.findViewHolderForAdapterPosition(at) != null && list.findViewHolderForAdapterPosition(at)
                        .itemView.findViewById(R.id.customer_chat_item_image_loading).getVisibility() == View.GONE);
            }
        } finally {
            EMClient.getInstance().logout(true, null);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aVoiceMessageIsRecordedAndSent() throws Exception {
        ChatManager.getInstance().init(RuntimeEnvironment.getApplication(), CustomerChatActivity.class);
        // Makes permission checks for RECORD_AUDIO report granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The microphone gives silence at 16 kHz as it comes; the player finds each recording 2.5 s long.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] audio, int offset, int size, boolean blocking) {
                // 62,500 ns per sample times 16,000 samples is 1 s, so reads take as long as a 16
                // kHz microphone would. The buffer is left as passed and the full size is reported
                // read.
                LockSupport.parkNanos(size * 62_500L);
                return size;
            }
        });
        // Every source given to the player reports a duration of 2,500 ms and no preparation
        // delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2_500, 0));
        try {
            CustomerChatActivity chat = Robolectric.buildActivity(CustomerChatActivity.class).setup().get();
            await(() -> shown(chat).size() == 1);
            // After the record button is clicked, touches on customer_input_voice drive the
            // recording.
            chat.findViewById(R.id.customer_input_record_btn).performClick();
            View voice = chat.findViewById(R.id.customer_input_voice);
            // The DOWN event at time 0 and the UP event at 2,500 ms give a 2.5 s hold by event
            // time. Advancing the main looper 600 ms runs work scheduled after the press. The real
            // sleep lets the paced reads deliver about 2.5 s of audio.
            voice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
            Thread.sleep(2_500);
            voice.dispatchTouchEvent(MotionEvent.obtain(0, 2_500, MotionEvent.ACTION_UP, 0, 0, 0));
            // The recording is uploaded, then sent as a voice message (category 3) naming where the server keeps it.
            await(() -> shown(chat).stream().anyMatch(m -> "3".equals(m.getCategory()) && m.getStatus() != 0));
            // The wait above guarantees at least one voice row, so get() cannot fail here.
            ChatMessage sent = shown(chat).stream().filter(m -> "3".equals(m.getCategory())).findFirst().get();
            assertEquals(describe(shown(chat)), 1, sent.getStatus());
            assertTrue(sent.getContent(), sent.getContent().startsWith(api.server().url()));
        } finally {
            EMClient.getInstance().logout(true, null);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
