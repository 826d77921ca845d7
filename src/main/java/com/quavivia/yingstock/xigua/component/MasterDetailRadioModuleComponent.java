/*
 * Shows a list of radio cells, one per MasterRadioBean, inside the container found after
 * inflation, and keeps each cell's playing state in step with the shared MusicPlayer. setRadios
 * rebuilds the cells and gives each one a tag made from the class name and the bean id. It wires
 * each cell's play and pause callbacks to open the radio list page or start audio playback under
 * that tag. The first cell created subscribes once to RxBus events. An event with code 24576 makes
 * clearRadios recompute every cell's playing state by comparing the player's current tag and state
 * with the cell's tag.
 */
package com.quavivia.yingstock.xigua.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.bean.MasterRadioBean;
import com.quavivia.yingstock.xigua.helper.MusicPlaybackHelper;
import com.quavivia.yingstock.xigua.master.activity.MasterRadioListActivity;
import com.libs.core.business.events.BaseEvent;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.music.MusicPlayer;
import com.libs.core.common.utils.ListUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * <p> 大咖电台容器 </>
 */
public class MasterDetailRadioModuleComponent extends LinearLayout implements MasterDetailRadioModuleView {
    /**
     * Prefix for the per-cell tags that MusicPlayer reports back as its current tag.
     */
    private static final String TAG = MasterDetailRadioModuleComponent.class.getName();

    private LinearLayout cellContainer;
    /**
     * The cells currently attached, kept so clearRadios can revisit them.
     */
    private List<MasterRadioCellComponent> cellComponents = new ArrayList<>();
    /**
     * Ensures at most one bus subscription per component. The flag is never reset, so the
     * subscription lasts across later setRadios calls.
     */
    private boolean playbackListenerRegistered;

    public MasterDetailRadioModuleComponent(Context context) {
        super(context);
    }

    public MasterDetailRadioModuleComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MasterDetailRadioModuleComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * A null bean yields no cell, and the caller skips it. The first cell created also registers a bus
     * subscription, which casts the context to AppCompatActivity.
     */
    private MasterRadioCellComponent createCell(MasterRadioBean radioBean) {
        if (null == radioBean) {
            return null;
        }
        MasterRadioCellComponent itemComponent = (MasterRadioCellComponent) LayoutInflater.from(getContext())
                .inflate(R.layout.layout_master_radio_cell_component, null, false);
        itemComponent.bindRadio(radioBean);

        registerPlaybackListener();

        return itemComponent;
    }
    private void registerPlaybackListener(){
        if (playbackListenerRegistered) {
            return;
        }
        playbackListenerRegistered = true;

        // Events are delivered on the main thread because the handler changes views. The
        // subscription is disposed when the hosting activity reaches ON_DESTROY.
        RxBus.getInstance().toObservable(BaseEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(((AppCompatActivity) getContext()).getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Consumer<BaseEvent>(){

                    @Override
                    public void accept(BaseEvent e) throws Exception {
                        onBaseEvent(e);
                    }

                    public void onBaseEvent(BaseEvent baseEvent) throws Exception {
                        switch (baseEvent.getCode()){
                            // Only this code is acted on; other events are ignored.
                            case 24576:
                                clearRadios();
                                break;
                        }
                    }
                });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        cellContainer = findViewById(R.id.ll_radio_cell_container);
    }

    @Override
    public MasterDetailRadioModuleComponent setRadios(List<MasterRadioBean> radios) {
        // Old cells are detached and forgotten first, so a new list fully replaces the previous
        // one.
        cellContainer.removeAllViews();
        cellComponents.clear();
        // A null list hides the module, while an empty list leaves it visible with no cells.
        if (null == radios) {
            setVisibility(GONE);
            return this;
        }
        setVisibility(VISIBLE);

        for (int index = 0; index < radios.size(); index++) {
            MasterRadioBean bean = radios.get(index);

            MasterRadioCellComponent cell = createCell(bean);

            if (null != cell) {
                // Example: a bean with id '7' gets TAG followed by '7'. The same string is later
                // passed to playMusic and stored as the view tag.
                String tag = TAG + bean.getId();
                cell.setCellListener(new MasterRadioCellView.RadioCellListener() {
                    @Override
                    public void onPlay() {
                        // Opens the radio list activity with the numeric id and the '大咖个人首页'
                        // source label.
                        MasterRadioListActivity.start(getContext(), Integer.valueOf(bean.getId()),"大咖个人首页");
                    }

                    @Override
                    public void onPause() {
                        // Playback starts only when the audio URL is non-empty; a missing name is
                        // passed as an empty string.
                        if(!TextUtils.isEmpty(bean.getAudio_url())) {

                            MusicPlaybackHelper.playMusic(getContext(), TextUtils.isEmpty(bean.getAudio_name()) ? "" : bean.getAudio_name(), tag, bean.getAudio_url());
                        }
                    }
                });

                String currentMusicTag = MusicPlayer.getInstance().getCurrentTag();
                // A cell shows as playing only when the player's current tag is this cell's tag
                // and its play state equals 24578. Every other cell is drawn as not playing.
                if (!TextUtils.isEmpty(currentMusicTag) && currentMusicTag.equals(tag)) {
                    cell.setPlaying(MusicPlayer.getInstance().getPlayState() == 24578);
                } else {
                    cell.setPlaying(false);
                }
                // clearRadios reads this tag back to match the cell against the player.
                cell.setTag(tag);
                cellComponents.add(cell);
                cellContainer.addView(cell, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

            }
        }

        return this;
    }

    @Override
    public MasterDetailRadioModuleComponent clearRadios() {
        if (!ListUtils.isEmpty(cellComponents)) {
            for (MasterRadioCellComponent cell : cellComponents) {
                // Applies the same matching rule as setRadios to the cells already attached,
                // reading the player's tag afresh for each cell.
                String currentStr = MusicPlayer.getInstance().getCurrentTag();
                String cellStr = (String) cell.getTag();
                if (!TextUtils.isEmpty(currentStr) && currentStr.equals(cellStr)) {
                    cell.setPlaying(MusicPlayer.getInstance().getPlayState() == 24578);
                } else {
                    cell.setPlaying(false);
                }
            }
        }
        return this;
    }
}
