/*
 * List adapter that renders album entries: the cover image loaded from its file path, the album
 * name, the number of images, and an indicator on the selected row. selectedIndex is compared with
 * each holder's current position while binding. setSelectedIndex does not refresh the list, so
 * callers must notify afterwards for the indicator to move. setData replaces or clears the backing
 * list and then notifies.
 */
package com.quavivia.yingstock.common.image.selector.a;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.common.image.selector.vo.PhotoVo;
import com.libs.core.common.viewholder.CommonViewHolder;
import com.libs.core.common.listadapter.BaseListAdapter;

import java.io.File;
import java.util.List;

public class PhotoListAdapter extends BaseListAdapter {
    private int selectedIndex = 0;
    private RequestOptions requestOptions;

    public PhotoListAdapter(Context context, int layoutId, List list) {
        super(context, layoutId, list);
        // Built once and reused for every row: center-crop scaling, one drawable for both
        // placeholder and error, and high load priority.
        requestOptions = new RequestOptions().
                centerCrop().
                placeholder(R.drawable.img_default_error).
                 error(R.drawable.img_default_error).
                priority(Priority.HIGH);
    }

    @Override
    public void convert(CommonViewHolder viewHolder, int position, Object entity) {
        bindItem(viewHolder, position, (PhotoVo) entity);
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void bindItem(CommonViewHolder viewHolder, int position, PhotoVo entity) {

        ImageView ivPhotoCover = (ImageView) viewHolder.findView(R.id.item_photo_cover);
        TextView tvPhotoName = (TextView) viewHolder.findView(R.id.item_photo_name);
        TextView tvSize = (TextView) viewHolder.findView(R.id.item_photo_size);
        ImageView ivIndicator = (ImageView) viewHolder.findView(R.id.item_photo_indicator);

        // selectedIndex starts at 0, so the first row shows the indicator until another index is
        // set.
        if (selectedIndex == viewHolder.getCurrentPosition()) {
            ivIndicator.setVisibility(View.VISIBLE);
        } else {
            ivIndicator.setVisibility(View.GONE);
        }
        tvPhotoName.setText(entity.name);
        // Shows the count of images in the album, not a byte size. For example, an album holding
        // 12 images shows "12".
        tvSize.setText(String.valueOf(entity.images.size()));
		Glide.with(mContext).load(new File(entity.cover.getPath())).apply(requestOptions).
				into(ivPhotoCover);

    }

    public void setData(List<PhotoVo> dataList) {
        // A null or empty list clears the current data instead of replacing it. A non-empty list
        // is kept by reference, so later edits to the caller's list appear after the next notify.
        if (dataList != null && dataList.size() > 0) {
            mDataList = dataList;
        } else {
            mDataList.clear();
        }
        notifyDataSetChanged();
    }
}
