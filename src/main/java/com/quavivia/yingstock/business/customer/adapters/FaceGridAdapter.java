/*
 * Shows one page of a face-icon grid from a list of drawable resource ids, with a delete cell
 * added after the icons. Each page has perPage icon cells and the delete cell, so getCount is
 * always perPage + 1. getItem and getView map a grid position to list index perPage * page +
 * position. Cells past the end of the list show no image and return a null item. Recycled cell
 * views keep their ImageView in a FaceViewHolder stored as the view's tag.
 */
package com.quavivia.yingstock.business.customer.adapters;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.quavivia.yingstock.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FaceGridAdapter extends BaseAdapter{

	private List<Integer> faces = new ArrayList<Integer>();
	private int page = 0;
	private int perPage = 0;
	private LayoutInflater inflater;
	private Context context;

	public FaceGridAdapter(Context context, Collection<Integer> faces, int page, int perPage) {
		super();
		inflater = LayoutInflater.from(context);
		this.page = page;
		this.perPage = perPage;
		this.context = context;
		// addAll copies the caller's elements into this adapter's own list, so later changes to
		// that collection are not seen here.
		this.faces.clear();
		this.faces.addAll(faces);
	}

	@Override
	public int getCount() {
		return perPage + 1;
	}

	@Override
	public Object getItem(int position) {
		// With perPage 20, page 2 and position 5, the index is 45.
		int index = perPage * page + position;
		// Both the delete cell and the padding cells on a short last page return null.
		if(position == perPage || index >= faces.size()){
			return null;
		}
		return faces.get(index);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FaceViewHolder viewHolder;
		if(convertView==null){
			viewHolder = new FaceViewHolder();
			convertView = inflater.inflate(R.layout.customer_chat_item_face, null,false);
			viewHolder.icon = (ImageView) convertView.findViewById(R.id.customer_chat_face);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (FaceViewHolder) convertView.getTag();
		}
		// The last position is always the delete cell, whatever the page or list size.
		if(position == perPage){
			viewHolder.icon.setImageResource(R.drawable.emotion_del_selector);
			viewHolder.icon.setBackgroundDrawable(null);
		}else{
			int index = perPage * page + position;
			if(index<faces.size()) {
				viewHolder.icon.setImageResource(faces.get(index));
			}else{
				// Clears the image so a recycled view does not keep showing an earlier face.
				viewHolder.icon.setImageDrawable(null);
			}
		}

		return convertView;
	}
	public static class FaceViewHolder {
		ImageView icon;
	}
	/**
	 * Sizes the view as a square of (screen width − 136dp) / 7 pixels. With density 2 and a 1080px
	 * width, that is (1080 − 272) / 7 = 115. The view's layout params must be
	 * RelativeLayout.LayoutParams, or the cast fails.
	 */
	private void adjustCellSize(final ImageView view) {
		final DisplayMetrics dm = context.getResources().getDisplayMetrics();
		final RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();

		final float px = dm.density * 136;
		lp.width = (int) (dm.widthPixels - px) / 7;
		lp.height = lp.width;
		view.setLayoutParams(lp);

	}
}
