/*
 * Shows shortcut entries (BannerVo.Scenes) in a RecyclerView using the diagnose_item_scenes_list
 * layout. Each row gets a Glide-loaded icon and a title, passes taps with its entry and position
 * to the ScenesClickListener, and sends a display tracking event. That event carries a page title
 * taken from the Source, which defaults to HOME_FRAGMENT. setScenes, setSource and
 * setClickListener only store values and do not redraw.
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
 *  诊股快捷入口运营位适配器
 */
public class DiagnoseRvScenesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context       context;
    private List<BannerVo.Scenes> scenesList;
    private ScenesClickListener listener;
    private Source source = Source.HOME_FRAGMENT;

    public DiagnoseRvScenesAdapter(Context context) {
        this.context = context;
        scenesList = new ArrayList<>();
    }
    /**
     * Clears the adapter's own list and copies in the new entries, so later changes to the
     * caller's list do not show here. A null or empty argument leaves the adapter empty.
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
        View view = LayoutInflater.from(context).inflate(R.layout.diagnose_item_scenes_list, parent, false);
        return new DiagnoseScenesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates DiagnoseScenesViewHolder, so every holder bound here
        // passes this check.
        if (holder instanceof DiagnoseScenesViewHolder){
            ((DiagnoseScenesViewHolder) holder).bind(scenesList.get(position), position);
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

    public class DiagnoseScenesViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout container;
        private ImageView icon;
        private TextView    title;
        private com.bumptech.glide.request.RequestOptions requestOptions;
        private BannerVo.Scenes scenes;
        private int position;
        /**
         * The click listener is attached once per holder and reads the scenes and position fields
         * when the tap happens, so a recycled holder reports the row it was last bound to.
         */
        public DiagnoseScenesViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.ll_container);
            icon = itemView.findViewById(R.id.iv_icon);
            title = itemView.findViewById(R.id.tv_title);
            container.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSingleClick(View v) {
                    super.onSingleClick(v);
                    // Taps do nothing until setClickListener has supplied a listener.
                    if (listener != null){
                        listener.onClick(scenes, position);
                    }
                }

                @Override
                public void onRepeatClick() {
                    super.onRepeatClick();
                }
            });
            // The 44pt size is converted to pixels for the current screen and used as both width
            // and height of the loaded icon.
            requestOptions = new com.bumptech.glide.request.RequestOptions().override(AutoSizeUtils.pt2px(context, 44.0F));
        }

        /**
         * Stores the entry and position for the click handler, then fills the views. A null entry
         * leaves the views as they were, and the tracking call skips it.
         */
        public void bind(BannerVo.Scenes sc,int pos){
            this.scenes = sc;
            this.position = pos;
            if (this.scenes != null){
                if (!TextUtils.isEmpty(scenes.getImg_url())){
                    Glide.with(context)
                            .load(this.scenes.getImg_url()).apply(requestOptions)
                            .into(icon);
                } else {
                    // With no image url, any pending load is cancelled and the image is cleared,
                    // so a recycled row does not keep the previous entry's icon.
                    Glide.with(context).clear(icon);
                    icon.setImageDrawable(null);
                }
                title.setText(TextUtils.isEmpty(this.scenes.getTitle())? "" : this.scenes.getTitle());
            }
            // A display event (isClick false) is sent on every bind, so a row that scrolls back
            // into view is reported again.
            trackClick(sc, "运营位展示", false);
        }

        /**
         * 快捷入口运营位埋点
         */
        private void trackClick(BannerVo.Scenes sc, String eventName, boolean isClick){
            // Builds one event: isClick selects the native or the automatic click marker, then the
            // event name, page title, component type and the entry's id and title are attached
            // before track() is called.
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
     * A null source gives an empty title. Each listed enum value maps to its page name, and any
     * other value throws IllegalStateException.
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
