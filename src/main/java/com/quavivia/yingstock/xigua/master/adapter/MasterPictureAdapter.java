/*
 * Shows a list of picture URLs as rounded, center-cropped thumbnails. A tap opens a preview screen
 * that gets every URL in the list along with the tapped one. Before the preview starts, an
 * optional listener is notified, and the click is then passed to view tracking.
 */
package com.quavivia.yingstock.xigua.master.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.common.BaseRecyclerAdapter;
import com.quavivia.yingstock.xigua.common.DefaultViewHolder;
import com.libs.core.web.WebPreviewActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class MasterPictureAdapter extends BaseRecyclerAdapter<String, DefaultViewHolder> {

    /**
     * Optional. When unset, a tap still opens the preview without the extra callback.
     */
    private OnSensorTrackListener sensorTrackListener;
    private com.bumptech.glide.request.RequestOptions requestOptions;

    public MasterPictureAdapter(Context context, List<String> items) {
        super(context, items);

        // Built once and shared by all rows. One default drawable covers loading, null URL and
        // failure. Images are sized to 222pt in pixels and cropped before 12pt corners are
        // rounded, so the corners fall on the cropped image.
        requestOptions = new com.bumptech.glide.request.RequestOptions()
                .placeholder(R.drawable.ic_picture_default)
                .fallback(R.drawable.ic_picture_default)
                .error(R.drawable.ic_picture_default)
                .override(AutoSizeUtils.pt2px(context, 222))
                .transform(new com.bumptech.glide.load.Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                        new com.bumptech.glide.load.resource.bitmap.RoundedCorners(AutoSizeUtils.pt2px(context, 12))});
    }

    public void setOnSensorTrackListener(OnSensorTrackListener sensorTrackListener) {
        this.sensorTrackListener = sensorTrackListener;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_master_dynamic_picture_list;
    }

    @Override
    protected int getViewType(int position) {
        return 0;
    }

    @Override
    protected void onBindItem(DefaultViewHolder holder, String picture, int count, int index) {

        ImageView imageView = holder.findView(R.id.iv_picture);
        if (imageView != null) {
            Glide.with(context).load(picture).apply(requestOptions).into(imageView);
        }

        // Each bind sets a new listener on the recycled row, so a tap uses this row's URL.
        holder.itemView.setOnClickListener(v -> onPictureClick(picture, v));
    }


    private void onPictureClick(String picture, View view) {
        if (sensorTrackListener != null) {
            sensorTrackListener.onSensorTrack();
        }

        // The array is sized to the list, so toArray fills it in list order and the preview can
        // find the tapped URL among all of them.
        String[] images = new String[items.size()];
        Intent intent = new Intent();
        intent.putExtra("all_image_urls", items.toArray(images));
        intent.putExtra("curr_image_url", picture);
        intent.setClass(context, WebPreviewActivity.class);
        context.startActivity(intent);

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public interface OnSensorTrackListener {
        void onSensorTrack();
    }
}
