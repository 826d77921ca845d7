/*
 * Checks how MasterRecAdapter draws its cards. Cards are parsed from JSON with Gson and bound into
 * holders created by hand. The play state is read from the resource id of the drawable in the
 * PlayStatusLayout's first child. A card counts as playing when the MusicPlayer singleton's
 * current tag equals the adapter's key prefix plus the card id. Because that singleton outlives
 * each test, @After stops it so one test's audio cannot mark another's cards.
 */
package com.quavivia.yingstock.xigua.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.libs.core.common.music.MusicPlayer;
import com.libs.core.common.view.PlayStatusLayout;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.master.adapter.MasterRecAdapter;
import com.quavivia.yingstock.business.master.vo.MasterRecBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/**
 * The master recommendation cards: which card shows the audio player as playing, and the rise or
 * fall tag.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class MasterRecAdapterTest {

    /**
     * Every card carries this address. The first test registers media info for it with
     * ShadowMediaPlayer so the player can load it.
     */
    private static final String AUDIO = "https://media.stockapp.example/audio/1003.mp3";

    private final Gson gson = new Gson();

    @After
    public void stopAudio() {
        // Stopping clears the shared player's state; without it the next test would start with a
        // track already playing.
        MusicPlayer.getInstance().stop(null);
    }

    private MasterRecBean.ResultBean card(int id, int showType, int direction) {
        // For example, card(2, 2, 0) gives id 2, title "t2", show_type 2 and direction 0. Every
        // card shares the tag words and the audio address.
        return gson.fromJson("{\"id\":" + id + ",\"title\":\"t" + id + "\",\"show_type\":" + showType
                + ",\"direction\":" + direction + ",\"direction_words\":\"看涨\",\"audio_url\":\"" + AUDIO + "\"}",
                MasterRecBean.ResultBean.class);
    }

    private List<BaseViewHolder> bindAll(MasterRecAdapter adapter) {
        // A new activity and list on each call, so every rebinding after a player change starts
        // from fresh holders.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        List<BaseViewHolder> holders = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // The cast holds because MasterRecAdapter creates BaseViewHolder instances; binding by
            // hand needs no layout pass.
            BaseViewHolder holder = (BaseViewHolder) adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            holders.add(holder);
        }
        return holders;
    }

    private static int playIcon(BaseViewHolder holder) {
        PlayStatusLayout status = holder.getView(R.id.psv_master_rec_audio);
        // getCreatedFromResId reports which resource the icon was loaded from, which tells the
        // play icon from the pause icon.
        return shadowOf(((ImageView) status.getChildAt(0)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void onlyTheCardWhosePrefixedIdIsPlayingShowsThePauseIcon() {
        // Sixty seconds of audio with no preparation delay, so playback can start for the key
        // below.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AUDIO), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        List<MasterRecBean.ResultBean> cards = new ArrayList<>();
        cards.add(card(1, 2, 0));
        cards.add(card(2, 2, 0));
        MasterRecAdapter adapter = new MasterRecAdapter(R.layout.item_master_rec_layout, cards);
        // With prefix "rec_", card 2's key is "rec_2".
        adapter.setKeyPrefix("rec_");

        // A null context still sets the current tag "rec_2", which only the second card matches.
        MusicPlayer.getInstance().play(null, AUDIO, "t2", "rec_2", null);
        List<BaseViewHolder> holders = bindAll(adapter);
        assertEquals(android.R.drawable.ic_media_play, playIcon(holders.get(0)));
        assertEquals(android.R.drawable.ic_media_pause, playIcon(holders.get(1)));

        // The same id without the prefix is another list's audio.
        MusicPlayer.getInstance().stop(null);
        // Card 2's key becomes "home_2", which no longer equals the playing tag "rec_2", so both
        // cards show play.
        adapter.setKeyPrefix("home_");
        // The stop just before this matters: playing the same tag again without it would toggle
        // the player to paused instead.
        MusicPlayer.getInstance().play(null, AUDIO, "t2", "rec_2", null);
        holders = bindAll(adapter);
        assertEquals(android.R.drawable.ic_media_play, playIcon(holders.get(1)));

        // Pausing the playing card turns it back to play.
        adapter.setKeyPrefix("rec_");
        // Pausing leaves the tag "rec_2" matching card 2, yet the card must still show play, so
        // the icon depends on the player's state and not only on the tag.
        MusicPlayer.getInstance().pause();
        holders = bindAll(adapter);
        assertEquals(android.R.drawable.ic_media_play, playIcon(holders.get(1)));
    }

    @Test
    public void imageCardsHideThePlayerAndOnlyDirectionsOneAndTwoShowATag() {
        List<MasterRecBean.ResultBean> cards = new ArrayList<>();
        // Show type 1 is the image card, which hides the player; direction 1 gets the up icon.
        cards.add(card(1, 1, 1));
        cards.add(card(2, 2, 2));
        // Direction 5 is outside 1 and 2, so its tag row is hidden.
        cards.add(card(3, 2, 5));
        List<BaseViewHolder> holders = bindAll(new MasterRecAdapter(R.layout.item_master_rec_layout, cards));

        // Not-visible rather than GONE, so either hiding mode passes.
        assertNotEquals(View.VISIBLE, holders.get(0).getView(R.id.psv_master_rec_audio).getVisibility());
        assertEquals(View.VISIBLE, holders.get(1).getView(R.id.psv_master_rec_audio).getVisibility());

        assertEquals(View.VISIBLE, holders.get(0).getView(R.id.ll_master_top_tag).getVisibility());
        assertEquals("看涨", ((TextView) holders.get(0).getView(R.id.tv_master_rec_tag)).getText().toString());
        // Direction 1 draws the red up icon, and direction 2 on the next card draws the green down
        // icon.
        assertEquals(R.drawable.icon_up_r, shadowOf(((ImageView) holders.get(0).getView(R.id.iv_up_down_tag)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.icon_down_g, shadowOf(((ImageView) holders.get(1).getView(R.id.iv_up_down_tag)).getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, holders.get(2).getView(R.id.ll_master_top_tag).getVisibility());
    }
}
