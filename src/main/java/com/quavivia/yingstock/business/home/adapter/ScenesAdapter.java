/*
 * Shows quick-entry tiles, each with an icon and title. It reports an exposure event whenever a
 * tile is bound and a click event when it is tapped. The adapter owns its list, which setScenes
 * fills. Each holder keeps the scene and index it was last bound to, so its single debounced click
 * listener acts on the current item and forwards it to an optional external listener.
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
 * desc   : 快捷入口
 */

public class ScenesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<BannerVo.Scenes> scenes;
    private Context context;
    private ScenesClickListener listener;

    public ScenesAdapter(Context context) {
        this.context = context;
        scenes = new ArrayList<>();
    }

    /**
     * Copies the items into the adapter's own list; null or empty input leaves it empty. No change
     * notification is sent here, so the view shows the new contents only after the caller notifies
     * the adapter.
     */
    public void setScenes(List<BannerVo.Scenes> scenes) {
        this.scenes.clear();
        if (!ListUtils.isEmpty(scenes)) {
            this.scenes.addAll(scenes);
        }
    }

    public void setOnSceneClickListener(ScenesClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_quote_scenes_list, viewGroup, false);
        return new SceneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof SceneViewHolder) {
            SceneViewHolder  holder = (SceneViewHolder) viewHolder;
            holder.bind(this.scenes.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return scenes.size();
    }

    public class SceneViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout container;
        private BannerVo.Scenes scene;
        private ImageView iconView;
        private TextView titleView;
        private int position;
        private com.bumptech.glide.request.RequestOptions glideOptions;

        public SceneViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.ll_container);
            iconView =  itemView.findViewById(R.id.iv_icon);
            // The title id comes from the share module's R class rather than this app's.
            titleView = itemView.findViewById(com.alrevel.share.R.id.tv_title);
            // Created once per holder; it reads the scene and position fields at tap time, and
            // bind updates them on every rebind.
            container.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    super.onDebouncedClick(v);
                    if (listener != null) {
                        listener.onClick(scene, position);
                    }
                    // The click event is reported even when no listener is set.
                    reportScene(scene, true);
                }

                @Override
                public void onRepeatClick() {
                    super.onRepeatClick();
                }
            });
            // Asks Glide to decode the icon at 44 pt converted to pixels, used for both width and
            // height.
            glideOptions = new com.bumptech.glide.request.RequestOptions().override(AutoSizeUtils.pt2px(context, 44));
        }

        public void bind(BannerVo.Scenes scene, int index) {
            this.scene = scene;
            this.position = index;
            if (scene != null) {
                if (!TextUtils.isEmpty(scene.getImg_url())) {
                    Glide.with(context).load(this.scene.getImg_url()).apply(glideOptions).into(iconView);
                }
                titleView.setText(TextUtils.isEmpty(scene.getTitle()) ? "" : scene.getTitle());
            }

            // Runs on every bind, including when a tile scrolls back into view, so one tile can
            // report several exposures; a null scene reports nothing.
            reportScene(scene, false);
        }

        /**
         * Builds one tracking event. isClick chooses the click or exposure type and name, then the
         * shared page, module, scene id and title are added and the event is sent.
         */
        private void reportScene(BannerVo.Scenes scene, boolean isClick) {
            if (scene == null) return;
            EventTracker.TrackEventBuilder builder = EventTracker.create();
            if (isClick) {
                //点击
                builder.asClick();
                builder.eventName("点击运营位");
            } else {
                //曝光
                builder.asExposure();
                builder.eventName("运营位展示");
            }
            //公共的
            builder.pageName("自选页面").moduleName("快捷入口")
                    .contentId(scene.getId())
                    .contentTitle(scene.getTitle())
                    .report();
        }
    }
}
