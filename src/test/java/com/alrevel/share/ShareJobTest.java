/*
 * Drives SocialShareProvider's share panel on a bare Activity under Robolectric. A
 * RecordingListener logs each callback as a string, so a test can compare the whole order. Each
 * test opens the panel for a web page, takes the AlertDialog that Robolectric recorded, lays out
 * its grid so item views exist, and clicks an item or the cancel button. The tests then check
 * whether the dialog closed, what the listener heard, and for copy link, the clipboard.
 */
package com.alrevel.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The share panel: a page shared to a chosen platform reaches the share SDK and the app's success path. */
@RunWith(RobolectricTestRunner.class)
public class ShareJobTest {

    private static final String PAGE = "https://m.example.com/article/1024";

    private Activity activity;
    private RecordingListener listener;

    /** Keeps what the share panel and the SDK report, in order. */
    private static class RecordingListener extends SocialShareProvider.CustomShareListener {
        /**
         * Entries are the callback name followed by the platform, so an order such as select,
         * start, result can be compared as one list.
         */
        final List<String> events = new ArrayList<>();

        RecordingListener(Activity activity) {
            super(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
            events.add("start " + platform);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            events.add("result " + platform);
        }

        @Override
        public void onSelect(SHARE_MEDIA platform) {
            events.add("select " + platform);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            events.add("error " + platform);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            events.add("cancel " + platform);
        }
    }

    @Before
    public void openPanel() {
        // Configuring WeChat keys is what puts the WeChat platforms on the panel, since only
        // configured platforms show.
        PlatformConfig.setWeixin("wx-app-id", "wx-app-secret");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        listener = new RecordingListener(activity);
    }

    private GridView grid(AlertDialog dialog) {
        // A GridView creates its item views only when it is laid out, and without them getChildAt
        // would return null for performItemClick.
        GridView grid = dialog.findViewById(R.id.share_panel_grid_view);
        // An AT_MOST height lets the grid take only the height its items need.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, 1920);
        return grid;
    }

    private static void click(GridView grid, int position) {
        grid.performItemClick(grid.getChildAt(position), position, grid.getItemIdAtPosition(position));
        // The click's results are posted to the main looper, so it is drained before any assertion
        // looks at the dialog or the listener.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPageSharedToWeChatReportsSuccess() {
        new SocialShareProvider(activity).share(SocialShareProvider.MEDIA_TYPE_WEB, new UMWeb(PAGE), listener);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        GridView grid = grid(dialog);
        // Only the configured platforms show: WeChat, then Moments.
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(SHARE_MEDIA.WEIXIN, ((SnsPlatform) grid.getAdapter().getItem(0)).mPlatform);
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, ((SnsPlatform) grid.getAdapter().getItem(1)).mPlatform);

        click(grid, 0);

        // Choosing a platform closes the panel.
        assertFalse(dialog.isShowing());
        // The listener hears the choice first, then the share's start, then its result.
        assertEquals(Arrays.asList("select WEIXIN", "start WEIXIN", "result WEIXIN"), listener.events);
    }

    @Test
    public void copyLinkPutsThePageOnTheClipboardWithoutSharing() {
        SocialShareProvider provider = new SocialShareProvider(activity);
        // Turning on copy link adds a third item after the two platforms, at position 2.
        provider.isShowCopyLink(true);
        provider.share(SocialShareProvider.MEDIA_TYPE_WEB, new UMWeb(PAGE), listener);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        GridView grid = grid(dialog);
        assertEquals(3, grid.getAdapter().getCount());
        click(grid, 2);

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(PAGE, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(dialog.isShowing());
        // Copying the link calls none of the listener's callbacks.
        assertTrue(listener.events.isEmpty());
    }

    @Test
    public void cancellingThePanelReportsACancelWithoutPlatform() {
        new SocialShareProvider(activity).share(SocialShareProvider.MEDIA_TYPE_WEB, new UMWeb(PAGE), listener);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The cancel button is outside the grid, so it is clicked directly and no layout is
        // needed.
        dialog.findViewById(R.id.share_panel_cancel_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        // The panel cancels with no platform chosen, so the platform in the logged string prints
        // as "null".
        assertEquals(Arrays.asList("cancel null"), listener.events);
    }
}
