/*
 * Backs a RecyclerView of shortcut entries from BannerVo.Scenes using the item_scenes_list layout.
 * Each row shows a Glide-loaded icon and a title, forwards taps with its entry and position to the
 * ScenesClickListener, and reports a display event tagged with the page named by the current
 * Source. The source defaults to HOME_FRAGMENT. setScenes, setSource and setClickListener only
 * store values and do not redraw.
 */
package com.quavivia.yingstock.business.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.vo.BannerVo;
import com.quavivia.yingstock.business.topbar.ScenesClickListener;
import com.quavivia.yingstock.common.utils.DebouncedClickListener;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.libs.core.common.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 *  快捷入口适配器
 */
public class RvScenesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context       context;
    private List<BannerVo.Scenes> scenesList;
    private ScenesClickListener listener;
    private Source source = Source.HOME_FRAGMENT;

    public RvScenesAdapter(Context context) {
        this.context = context;
        scenesList = new ArrayList<>();
    }
    /**
     * Empties the list first, then copies in the new entries. A null or empty argument leaves
     * nothing to show.
     */
    public void setScenes(List<BannerVo.Scenes> scenes){
        scenesList.clear();
        if (!ListUtils.isEmpty(scenes))
            scenesList.addAll(scenes);

    }
    public void setSource(Source source){
        this.source = source;
    }
    public void setClickListener(ScenesClickListener listener){
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_scenes_list, parent, false);
        return new ScenesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only builds ScenesViewHolder, so every bound holder passes this
        // check.
        if (holder instanceof ScenesViewHolder){
            ((ScenesViewHolder) holder).bind(scenesList.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return scenesList.size();
    }

    public enum Source {
        HOME_FRAGMENT,
        NEW_DIAGNOSE_FRAGMENT
    }

    public class ScenesViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout container;
        private ImageView icon;
        private TextView    title;
        private com.bumptech.glide.request.RequestOptions requestOptions;
        private BannerVo.Scenes scenes;
        private int position;
        /**
         * There is one click listener per holder. It reads the scenes and position fields set by
         * the latest bind, so a reused holder reports its current row.
         */
        public ScenesViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.ll_container);
            icon = itemView.findViewById(R.id.iv_icon);
            title = itemView.findViewById(R.id.tv_title);
            container.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSingleClick(View v) {
                    super.onSingleClick(v);
                    // A tap before setClickListener has been called does nothing.
                    if (listener != null){
                        listener.onClick(scenes, position);
                    }
                }

                @Override
                public void onRepeatClick() {
                    super.onRepeatClick();
                }
            });
            // The 44pt target is converted to pixels for the current screen and applied as both
            // width and height of the loaded icon.
            requestOptions = new com.bumptech.glide.request.RequestOptions().override(AutoSizeUtils.pt2px(context, 44.0F));
        }

        /**
         * Keeps the entry and position for the click handler. With a null entry the views are left
         * untouched, and the tracking call returns early.
         */
        public void bind(BannerVo.Scenes sc,int pos){
            this.scenes = sc;
            this.position = pos;
            if (this.scenes != null){
                if (!TextUtils.isEmpty(scenes.getImg_url())){
                    Glide.with(context)
                            .load(this.scenes.getImg_url()).apply(requestOptions)
                            .into(icon);
                }
                // A null or empty title is shown as an empty string.
                title.setText(TextUtils.isEmpty(this.scenes.getTitle())? "" : this.scenes.getTitle());
            }
            // Each bind counts as one display event, so the same row is reported again whenever it
            // is rebound.
            trackClick(sc, "运营位展示", false);
        }

        /**
         * 快捷入口运营位埋点
         */
        private void trackClick(BannerVo.Scenes sc, String eventName, boolean isClick){
            // Null entries are ignored. Otherwise the isClick flag picks between the native and
            // automatic click markers before the shared fields are set and track() is called.
            if (sc == null)
                return;
            EventTracker.TrackEventBuilder builder = EventTracker.create();
            if (isClick){
                builder.nativeAppClick();
            }else {
                builder.autoAppClick();
            }
            builder.eventName(eventName)
                    .title(getSourceName())
                    .componentType("快捷入口")
                    .elementId(sc.getId()+"")
                    .elementTitle(sc.getTitle())
                    .track();
        }
    }

    /**
     * A null source gives an empty title. HOME_FRAGMENT and NEW_DIAGNOSE_FRAGMENT map to their
     * page names, and any other value throws.
     */
    private String getSourceName(){
        String name = "";
        if (source != null){
            switch (source){
                case HOME_FRAGMENT:
                    name = "首页";
                    break;
                case NEW_DIAGNOSE_FRAGMENT:
                    name = "选股页";
                    break;
                default:
                    throw new IllegalStateException("Unexpected value: " + source);
            }
        }
        return name;
    }
}
