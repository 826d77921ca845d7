/*
 * Feeds a RecyclerView with a master's dynamics, slotting one ad in after every five dynamics
 * while ads last, and keeps each row's media state in step. Callers fill the dynamic and ad lists
 * through the setters. getItemCount, getItemViewType, getItemJson and both bind methods then map
 * each adapter position to an ad or a list index with the same divide-by-six arithmetic. Payload
 * refreshes (audio, stock, follow status, video) update a bound row without a full rebind. Shared
 * state tracks the single row whose video is playing, the rows that started audio, and a
 * five-second timer that reports continued audio playback until the player stops or moves to
 * another item.
 */
package com.quavivia.yingstock.xigua.master.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.common.utils.AppNavigator;
import com.quavivia.yingstock.xigua.bean.AdBean;
import com.quavivia.yingstock.xigua.bean.MasterDynamicBean;
import com.quavivia.yingstock.xigua.common.BindableViewHolder;
import com.quavivia.yingstock.xigua.component.CommonDynamicComponent;
import com.quavivia.yingstock.xigua.component.CommonDynamicContract;
import com.quavivia.yingstock.xigua.component.FeelStreamAdComponent;
import com.quavivia.yingstock.xigua.config.CommonAdapterRefreshItemType;
import com.quavivia.yingstock.xigua.helper.ActivityLauncher;
import com.quavivia.yingstock.xigua.helper.MusicPlaybackHelper;
import com.quavivia.yingstock.xigua.master.activity.MasterHomeMicroViewActivity;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.libs.core.common.music.MusicPlayer;
import com.libs.core.common.utils.ListUtils;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.tencent.liteav.demo.play.contract.IPlayCallBack;
import com.tencent.liteav.demo.play.utils.FullViewUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class RMaster2DetailDynamicListAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 首页音频itemTag前缀
    public static final String HOME_MUSIC_PREFIX ="master_home";
    /**
     * Sentinel for playingPosition meaning that no row's video is tracked as playing.
     */
    private static final int NO_POSITION = -1;
    private  Context context;
    private  LayoutInflater inflater;
    //正在播放的位置
    private int playingPosition = NO_POSITION;
    // 记录播放过音频的条目位置
    private Set<Integer> audioPositions = new HashSet<>();

    /**
     * View type for ad rows. Dynamic rows use the default type 0 from super.getItemViewType, so
     * the two types never collide.
     */
    public static final int VIEW_TYPE_AD = -1024;
    private List<AdBean> adList = new ArrayList<>();
    private List<MasterDynamicBean> dynamicList = new ArrayList<>();

    /**
     * Handle of the running playback-report timer, or null when none runs; startPlayTimer and
     * cancelPlayTimer keep at most one timer alive.
     */
    private Disposable refreshDisposable;

    /**
     * Passed to CommonDynamicComponent.bindData on every bind of a dynamic row.
     */
    private boolean showHeader = false;

    /**
     * Handed to each dynamic row through setFragmentTag; change it with setSourceTag before rows
     * bind.
     */
    private String sourceTag = "Master2DetailDynamicFragment";

    /**
     * The context is used for navigation and music playback, and startPlayTimer casts it to
     * AppCompatActivity, so that method needs an activity context.
     */
    public RMaster2DetailDynamicListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * The internal list is cleared first and refilled only when ListUtils.isEmpty rejects the
     * argument. Neither this method nor setAdList calls a notify method, so the rows change only
     * after the caller notifies the adapter.
     */
    public void setDynamicList(List<MasterDynamicBean> dynamicList) {
        this.dynamicList.clear();
        if(!ListUtils.isEmpty(dynamicList)){
            this.dynamicList.addAll(dynamicList);
        }
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }


    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    /**
     * Replaces the ads the same way. countAds still caps how many are shown, so surplus ads are
     * left unused.
     */
    public void setAdList(List<AdBean> adList) {
        this.adList.clear();
        if(!ListUtils.isEmpty(adList)){
            this.adList.addAll(adList);
        }
    }

    /**
     * Lets the host react to a follow click on a dynamic row; the row's bean is passed as it is.
     */
    public interface OnDynamicActionListener{
        void onDynamicAction(MasterDynamicBean dynamicBean);
    }

    private OnDynamicActionListener actionListener;
    /**
     * Until a listener is set, follow clicks do nothing.
     */
    public void setActionListener(OnDynamicActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Adapter position of the row whose video is tracked as playing, or NO_POSITION (-1) when
     * there is none.
     */
    public int getPlayingPosition() {
        return playingPosition;
    }

    /**
     * Sends a VIDEO payload to the row recorded as playing, which pauses its video and shows its
     * cover in the payload bind, and only then forgets the position. The notify has to come first
     * because it needs the old position.
     */
    public void resetPlayingPosition() {
        if(playingPosition !=NO_POSITION){
            notifyItemChanged(playingPosition,CommonAdapterRefreshItemType.VIDEO);
            playingPosition =NO_POSITION;
        }
    }

    /**
     * 更新关注状态
     * @param masterId
     * @param subscribeStatus 1已关注 0未关注
     */
    public void updateSubscribeStatus(String masterId, int subscribeStatus) {
        // Every dynamic whose master id matches is updated, since one master can own several rows.
        // masterId is parsed with Integer.valueOf once a row with a master is checked, so a null
        // or non-numeric id throws NumberFormatException.
        if(ListUtils.isEmpty(dynamicList)){
            return;
        }
        int size = dynamicList.size();
        for (int i = 0; i < size; i++) {
            if(dynamicList.get(i).getMaster() != null && dynamicList.get(i).getMaster().getId() == Integer.valueOf(masterId).intValue()) {
                dynamicList.get(i).setSubscribe_status(subscribeStatus);
                // Converts the list index to an adapter position by adding one ad for every five
                // earlier dynamics. For example, index 5 (the sixth dynamic) lands at position 6
                // because the first ad occupies position 5. The Integer payload reaches the
                // partial bind, where a value of 1 marks the row as followed.
                notifyItemChanged(i + Math.min(i/5, adList.size()),subscribeStatus);
            }
        }
    }

    /**
     * Re-evaluates the audio-playing indicator of each row that has started audio. In this class
     * positions are only ever added to audioPositions, so the set grows with each distinct row
     * played.
     */
    public void refreshAudioItems(){
        if(audioPositions.size() ==0){
            return;
        }
        for (Integer audioPosition : audioPositions ) {
            notifyItemChanged(audioPosition,CommonAdapterRefreshItemType.AUDIO);
        }
    }

    /**
     * An ad sits at every sixth slot (positions 5, 11, 17 and so on) as long as an ad is left for
     * it. Position 11 gives virtual position 12 and adIndex 2, so it is an ad only when adList
     * holds at least two items.
     */
    private boolean isAdPosition(int position){

        if(!ListUtils.isEmpty(adList)){
            int virtualPosition = position +1;
            int adIndex = virtualPosition/6;
            boolean isAdPosition = virtualPosition%6==0 && (adIndex -1) < adList.size();
            return isAdPosition;
        }

        return false;
    }

    /**
     * Counts the ads at or before the position, including the position itself when it is an ad,
     * capped by the ad list size. Position 5 gives 1, so the ad there is adList[0]. Position 6
     * also gives 1, so it shows dynamicList[5].
     */
    private int countAdsBefore(int position) {
        if(!ListUtils.isEmpty(adList)){
            int virtualPosition = position +1;
            int adCount = Math.min(virtualPosition/6, adList.size());
            return adCount;
        }
        return 0;
    }

    /**
     * One ad per full five dynamics, capped by the ads available. For example, 12 dynamics and 3
     * ads give min(2, 3) = 2 ads and 14 rows in total.
     */
    private int countAds(){
        if(!ListUtils.isEmpty(dynamicList) && !ListUtils.isEmpty(adList)){
            int adNum = Math.min(dynamicList.size()/5,adList.size());
            return adNum;
        }
        return 0;
    }

    /**
     * Serialises the item at an adapter position with the same index mapping as onBindViewHolder,
     * using NBSGsonInstrumentation and a new Gson on each call. Any exception, such as one from an
     * out-of-range position, leaves the result as the empty string.
     */
    public String getItemJson(int position){
        String itemJson = "";
        try {
            int adsBefore = countAdsBefore(position);
            Gson gson = new Gson();
            if(isAdPosition(position)){
                itemJson = NBSGsonInstrumentation.toJson(gson, adList.get(adsBefore-1));
            }else{
                int listPosition = position - adsBefore;
                final MasterDynamicBean masterDynamicBean = dynamicList.get(listPosition);
                itemJson = NBSGsonInstrumentation.toJson(gson, masterDynamicBean);
            }
        }catch (Exception e){
            // 取数据或序列化失败时返回空字符串
        }
        return itemJson;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Ad rows and dynamic rows inflate different layouts; any view type other than
        // VIEW_TYPE_AD gets the dynamic layout.
        if(viewType == VIEW_TYPE_AD){
            return  new FeelStreamAdViewHolder(inflater.inflate(R.layout.item_feel_stream_ad,parent,false));
        }
        return new MasterDynamicViewHolder(inflater.inflate(R.layout.item_master_detail_home_dynamic,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder type comes from getItemViewType. At an ad slot adsBefore is at least 1, so
        // adList[adsBefore - 1] is the ad for that slot, while a dynamic holder shows
        // dynamicList[position - adsBefore].
        int adsBefore = countAdsBefore(position);
        if(holder instanceof FeelStreamAdViewHolder){
            ((FeelStreamAdViewHolder) holder).bind(adList.get(adsBefore-1),position);
        }else if(holder instanceof MasterDynamicViewHolder){
            ((MasterDynamicViewHolder) holder).bind(dynamicList.get(position - adsBefore),position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if(isAdPosition(position)){
            return VIEW_TYPE_AD;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // Counts every dynamic plus the ads that countAds allows. For example, 9 dynamics and 5
        // ads give 10 rows, with a single ad at position 5.
        return dynamicList.size()+countAds();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // With an empty payload list, super falls back to the full onBindViewHolder(holder,
        // position).
        if(payloads.isEmpty()){
            super.onBindViewHolder(holder, position, payloads);
        }else{
            if(holder instanceof FeelStreamAdViewHolder){
                // 广告条目不做局部刷新
            }else if(holder instanceof MasterDynamicViewHolder){
                // Each payload updates only its own part of the dynamic row. AUDIO recomputes the
                // playing indicator from the player's current tag and state, STOCK reloads the
                // bean's stocks, an Integer follow status toggles the followed label (1 means
                // followed), and VIDEO pauses playback and shows the cover again.
                CommonDynamicComponent contentView = ((MasterDynamicViewHolder) holder).cp_hot_dynamic;
                int adsBefore = countAdsBefore(position);
                MasterDynamicBean masterDynamicBean = dynamicList.get(position - adsBefore);
                for (Object o : payloads ) {
                    if(o instanceof CommonAdapterRefreshItemType && o ==CommonAdapterRefreshItemType.AUDIO){
                        // The row counts as playing only when the player's tag equals
                        // HOME_MUSIC_PREFIX plus this bean's id (the same tag onAudioClick plays
                        // with) and the player reports STATE_PLAYING.
                        String tag = MusicPlayer.getInstance().getCurrentTag();
                        // 24578 为播放中状态
                        if(!TextUtils.isEmpty(tag) && TextUtils.equals(HOME_MUSIC_PREFIX+masterDynamicBean.getId(),tag)
                                && MusicPlayer.getInstance().getPlayState() ==MusicPlayer.STATE_PLAYING){
                            contentView.setAudioPlaying(true);
                        }else{
                            contentView.setAudioPlaying(false);
                        }
                    }else if(o instanceof CommonAdapterRefreshItemType && o ==CommonAdapterRefreshItemType.STOCK){
                        contentView.setStocks(masterDynamicBean.getStocks());
                    }else if(o instanceof Integer){
                        contentView.setUpLabelSized(((Integer) o ==1));
                    }else if( o instanceof CommonAdapterRefreshItemType &&  o ==CommonAdapterRefreshItemType.VIDEO){
                        contentView.pauseVideo();
                        contentView.setShowCoverPicture(true);
                    }
                }
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Only dynamic rows are handed to FullViewUtils when their view is attached; ad rows are
        // skipped.
        if(holder instanceof MasterDynamicViewHolder){
            FullViewUtils.onViewAttachedToWindow(holder.itemView);
        }
    }

    public void startPlayTimer(MasterDynamicBean dynamicBean){
        // Starts a report timer for one audio item, disposing any earlier timer first so that only
        // one runs at a time.
        if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
            cancelPlayTimer();
        }
        // Ticks every five seconds on the main thread and is disposed automatically at ON_DESTROY
        // of the context's lifecycle. The cast throws ClassCastException here if the context is
        // not an AppCompatActivity.
        refreshDisposable = Observable.interval(5, TimeUnit.SECONDS).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(((AppCompatActivity) context).getLifecycle(), Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (aLong < Integer.MAX_VALUE) {
                            // The timer stops itself once the bean is unusable or the player no
                            // longer plays this bean's tag, for example after a pause or when
                            // another item starts. While playback continues it reports one event
                            // per tick, the first after five seconds.
                            if (dynamicBean == null || dynamicBean.getMaster() == null || TextUtils.isEmpty(dynamicBean.getId()) || MusicPlayer.getInstance().getPlayState() != MusicPlayer.STATE_PLAYING
                                    || !((HOME_MUSIC_PREFIX+dynamicBean.getId()) .equals(MusicPlayer.getInstance().getCurrentTag()))) {
                                cancelPlayTimer();
                            }else{
                                EventTracker.create().eventType("AutoAppClick")
                                        .action("音频持续播放")
                                        .page("大咖首页")
                                        .param("author_ID", ""+dynamicBean.getMaster().getId())
                                        .param("element_ID",dynamicBean.getId())
                                        .content(dynamicBean.getName()).report();
                            }
                        }
                    }
                });
    }

    /**
     * Can be called when no timer is running. It always leaves refreshDisposable null, so the next
     * startPlayTimer starts fresh.
     */
    private void cancelPlayTimer(){
        if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
            refreshDisposable.dispose();
        }
        refreshDisposable = null;
    }

    /**
     * Ad row that hands its AdBean to the FeelStreamAdComponent; payload refreshes skip this
     * holder.
     */
    class FeelStreamAdViewHolder extends BindableViewHolder<AdBean>{
        @BindView(R.id.cp_feel_stream_ad)
        FeelStreamAdComponent cp_feel_stream_ad;
        public FeelStreamAdViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(AdBean adBean, int position) {
            super.bind(adBean, position);
            cp_feel_stream_ad.setAdData(adBean);
        }
    }

    class MasterDynamicViewHolder extends BindableViewHolder<MasterDynamicBean>{
        @BindView(R.id.fl_container)
        FrameLayout fl_container;
        @BindView(R.id.cp_hot_dynamic)
        CommonDynamicComponent cp_hot_dynamic;
        public MasterDynamicViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Full bind of a dynamic row. The callback is rebuilt on every bind and captures this bean
         * and the position given to bind, so clicks and play-state changes refer to the row as it
         * was last bound.
         */
        @Override
        public void bind(MasterDynamicBean bean, int position) {
            super.bind(bean, position);
            // Forces the top padding to 0 while the other sides keep their current values.
            fl_container.setPadding(fl_container.getPaddingLeft(),0,fl_container.getPaddingRight(),fl_container.getPaddingBottom());
            cp_hot_dynamic.setUpLabelVisible(false);
            cp_hot_dynamic.setFragmentTag(sourceTag);
            cp_hot_dynamic.bindData(bean,showHeader);
            cp_hot_dynamic.setPageId("大咖首页");
            cp_hot_dynamic.setListener(new CommonDynamicContract.Callback() {
                @Override
                public void onFollowClick() {
                    if(actionListener != null && bean !=null){
                        actionListener.onDynamicAction(bean);
                    }
                }

                @Override
                public void onArticleClick() {
                    if(bean !=null && !TextUtils.isEmpty(bean.getGo_url())){
                        AppNavigator.openWeb(context,bean.getGo_url());
                    }
                }

                @Override
                public void onMicroviewClick() {
                    if(bean !=null){
                        MasterHomeMicroViewActivity.start(context,bean.getId());
                    }
                }

                @Override
                public void onAudioClick(String url) {
                    // Starting audio first resets any playing video row, then records this row for
                    // later AUDIO refreshes. It plays under the tag HOME_MUSIC_PREFIX plus id,
                    // which the playing checks compare against, using the title for article items
                    // and the name otherwise, and finally starts the report timer.
                    if(bean !=null && !TextUtils.isEmpty(bean.getAudio_url())){
                        resetPlayingPosition();
                        String itemTag = HOME_MUSIC_PREFIX+bean.getId();
                        audioPositions.add(position);
                        MusicPlaybackHelper.playMusic(context, bean.isArticleType()?bean.getTitle():bean.getName(), itemTag,bean.getAudio_url());
                        startPlayTimer(bean);
                    }
                }

                @Override
                public void onMasterClick() {
                    if(bean != null && bean.getMaster() != null){
                        ActivityLauncher.launchMasterDetail(context,bean.getMaster().getId(),"大咖动态");
                    }
                }

                @Override
                public void onPlayStatusChanged(IPlayCallBack.IPlayStatus status) {
                    if(playingPosition == position){
                        return;
                    }
                    // When another row's video starts playing, the previously recorded row is
                    // reset through a VIDEO payload before this position is stored, so at most one
                    // row is tracked as playing.
                    if(status == IPlayCallBack.IPlayStatus.PLAYING){
                        resetPlayingPosition();
                        playingPosition = position;
                    }else if(playingPosition == position){
                        playingPosition = NO_POSITION;
                    }
                }
            });

            // bean.isHasAttention sets the followed label, matching what an Integer payload sets
            // on a partial refresh.
            cp_hot_dynamic.setUpLabelSized(bean.isHasAttention());
            //音频播放状态处理
            String tag = MusicPlayer.getInstance().getCurrentTag();
            // Uses the same playing check as the AUDIO payload and sets the indicator either way,
            // so a rebound row drops any indicator left over from the item it showed before.
            if(!TextUtils.isEmpty(tag) && TextUtils.equals(HOME_MUSIC_PREFIX+bean.getId(),tag)
                && MusicPlayer.getInstance().getPlayState() ==MusicPlayer.STATE_PLAYING){
                cp_hot_dynamic.setAudioPlaying(true);
            }else{
                cp_hot_dynamic.setAudioPlaying(false);
            }
        }
    }
}
