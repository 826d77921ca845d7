/*
 * Tests VideoDetailComponent on its own, hosted as the content view of a plain activity. A
 * callback records each reported status name and each onPlay. setData decides visibility by
 * videoType. startPlay, play, release and pause feed the recorded list, which is read only after
 * the main looper idles.
 */
package com.quavivia.yingstock.xigua.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.bean.VideoVerticalDetailData;
import com.tencent.liteav.demo.play.SuperPlayerImmersionView;
import com.tencent.liteav.demo.play.contract.IPlayCallBack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The video page's player: which video types it plays, what it does without an address, and the
 * play, pause and end reports it passes on to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlaybackRulesTest {

    /**
     * Goes through Gson, so the fields are filled by their JSON names, videoType and source_url.
     */
    private static VideoVerticalDetailData video(int type, String url) {
        return new Gson().fromJson("{\"id\":\"1005\",\"title\":\"情绪周期走到哪了\",\"videoType\":" + type
                + ",\"source_url\":\"" + url + "\"}", VideoVerticalDetailData.class);
    }

    /**
     * Callback reports go into the caller's list, so a test can compare the whole sequence as one
     * string.
     */
    private static VideoDetailComponent component(List<String> reports) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VideoDetailComponent component = new VideoDetailComponent(activity);
        activity.setContentView(component);
        component.setCallBack(new VideoDetailContract.CallBack() {
            @Override
            public void onPlayStatusChanged(IPlayCallBack.IPlayStatus status) {
                reports.add(status.name());
            }

            @Override
            public void onPlay() {
                reports.add("onPlay");
            }
        });
        return component;
    }

    @Test
    public void typesOneAndTwoUseThePlayerLiveTypesHideItAndOthersHideTheVideo() {
        VideoDetailComponent component = component(new ArrayList<>());
        View container = component.findViewById(R.id.fl_video_player_container);
        View player = component.findViewById(R.id.tx_super_player);
        // Types 1 and 2 both show the container and the player.
        for (int type : new int[]{1, 2}) {
            component.setData(video(type, "u"));
            assertEquals(View.VISIBLE, container.getVisibility());
            assertEquals(View.VISIBLE, player.getVisibility());
        }
        // Type 3 keeps the container but hides the player; type 0 hides the container itself.
        component.setData(video(3, "u"));
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(View.GONE, player.getVisibility());
        component.setData(video(0, "u"));
        assertEquals(View.GONE, container.getVisibility());
        // Null data hides the whole component.
        component.setData(null);
        assertEquals(View.GONE, component.getVisibility());
    }

    @Test
    public void thePageHearsPlayPauseAndEndFromThePlayer() {
        List<String> reports = new ArrayList<>();
        VideoDetailComponent component = component(reports);
        component.setData(video(1, "https://media.stockapp.example/video/1005.mp4"));
        component.startPlay();
        // Idling the main looper runs the queued work before the state and the reports are read.
        shadowOf(Looper.getMainLooper()).idle();
        SuperPlayerImmersionView player = component.findViewById(R.id.tx_super_player);
        assertEquals(1, player.getPlayState());
        // The page announces the play itself, then the player reports it.
        assertEquals("[PLAYING, onPlay, PLAYING, onPlay]", reports.toString());

        // Cleared so that the next check sees only what play, release and pause produce.
        reports.clear();
        component.play();
        component.release();
        component.pause();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[PAUSE, PLAYING, onPlay, END]", reports.toString());
        // After release and pause the player ends at state 4.
        assertEquals(4, player.getPlayState());
    }

    @Test
    public void aVideoWithoutAddressIsAnnouncedButNotPlayed() {
        List<String> reports = new ArrayList<>();
        VideoDetailComponent component = component(reports);
        component.setData(video(1, ""));
        component.startPlay();
        shadowOf(Looper.getMainLooper()).idle();
        // An empty source_url produces this toast and leaves the player at state 0.
        assertEquals("视频播放地址缺失...", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((SuperPlayerImmersionView) component.findViewById(R.id.tx_super_player)).getPlayState());
        // The page still reports PLAYING and onPlay once each, even though nothing plays.
        assertEquals("[PLAYING, onPlay]", reports.toString());
    }
}
