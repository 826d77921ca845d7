package com.libs.core.common.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.util.Linkify;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps one inflated item view and caches its child views by ID, so it serves both ListView
 * adapters (through the view tag) and RecyclerView adapters. Every setter returns this so calls
 * can be chained.
 */
public class CommonViewHolder extends RecyclerView.ViewHolder {
    private Context context;
    private SparseArray<View> views;
    private View convertView;
    private ViewGroup parent;
    private int position;
    private int layoutId;

    private CommonViewHolder(Context context, View itemView, ViewGroup parent, int position) {
        super(itemView);
        this.context = context;
        convertView = itemView;
        this.parent = parent;
        this.position = position;
        // The holder stores itself in the item view's tag. obtain relies on this to get the holder
        // back from a recycled convertView.
        itemView.setTag(this);
        views = new SparseArray<>();
    }

    /**
     * 如果没有就创建一个，否则复用以前的
     * @param context 上下文
     * @param convertView convertView
     * @param parent 父view
     * @param layoutId 布局ID
     * @param position 当前position
     * @return ViewHolder
     */
    public static CommonViewHolder obtain(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        CommonViewHolder viewHolder;
        if (convertView == null) {
            // attachToRoot is false, so parent only supplies layout params and the list adds the
            // view itself.
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            viewHolder = new CommonViewHolder(context, convertView, parent, position);
            // layoutId is recorded only when inflating, so a reused holder keeps the layout it was
            // created with.
            viewHolder.layoutId = layoutId;
        } else {
            // convertView must have been created by obtain, or the tag is not a CommonViewHolder
            // and the cast fails. The layoutId argument is ignored here, so a convertView passed
            // in must already have the wanted layout.
            viewHolder = (CommonViewHolder) convertView.getTag();
            viewHolder.position = position;
        }
        return viewHolder;
    }

    /**
     * 复用convertView中的控件， 减少findViewById次数
     * @param viewId 控件ID
     * @param <T> 泛型
     * @return 复用的控件
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        // The cache belongs to this one item view. A null lookup is also stored, and because get
        // then returns null again, the search repeats next time.
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast: a wrong target type fails with ClassCastException at the caller's
        // assignment, not here.
        return (T) view;
    }

    /**
     * 获取convertView
     * @return convertView
     */
    public View getConvertView() {
        return convertView;
    }

    /**
     * 获取父View
     * @return ViewGroup
     */
    public ViewGroup getParent() {
        return parent;
    }

    /**
     * 获取布局ID
     * @return 布局ID
     */
    public int getLayoutId() {
        return layoutId;
    }

    /**
     * 通过控件的ID获取TextView
     * @param viewId viewId
     * @param text 文本
     * @return 建造者模式返回
     */
    public CommonViewHolder setText(int viewId, String text) {
        TextView textView = findView(viewId);
        textView.setText(text);
        return this;
    }

    /**
     * 通过控件的ID获取TextView
     * @param viewId viewId
     * @param text 文本
     * @return 建造者模式返回
     */
    public CommonViewHolder setText(int viewId, CharSequence text) {
        TextView textView = findView(viewId);
        textView.setText(text);
        return this;
    }

    /**
     * 通过控件的ID获取ImageView
     * @param viewId viewId
     * @param resId 图片资源ID
     * @return 建造者模式返回
     */
    public CommonViewHolder setImageResource(int viewId, int resId) {
        ImageView view = findView(viewId);
        view.setImageResource(resId);
        return this;
    }

    /**
     * 通过控件的ID获取ImageView
     * @param viewId viewId
     * @param bitmap Bitmap
     * @return 建造者模式返回
     */
    public CommonViewHolder setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView view = findView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    /**
     * 通过控件的ID获取ImageView
     * @param viewId viewId
     * @param drawable drawable
     * @return 建造者模式返回
     */
    public CommonViewHolder setImageDrawable(int viewId, Drawable drawable) {
        ImageView view = findView(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    /**
     * 通过控件的ID设置背景颜色
     * @param viewId viewId
     * @param color 背景颜色 - Int型的
     * @return 建造者模式返回
     */
    public CommonViewHolder setBackgroundColor(int viewId, int color) {
        View view = findView(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    /**
     * 通过控件的ID设置背景 - 资源文件
     * @param viewId viewId
     * @param resource 背景资源文件
     * @return 建造者模式返回
     */
    public CommonViewHolder setBackgroundResource(int viewId, int resource) {
        View view = findView(viewId);
        view.setBackgroundResource(resource);
        return this;
    }

    /**
     * 通过控件的ID设置字体颜色
     * @param viewId viewId
     * @param color 字体颜色 - Int型的
     * @return 建造者模式返回
     */
    public CommonViewHolder setTextColor(int viewId, int color) {
        TextView textView = findView(viewId);
        textView.setTextColor(color);
        return this;
    }

    /**
     * 通过控件的ID设置字体颜色
     * @param viewId viewId
     * @param colorId 字体颜色 - 资源文件
     * @return 建造者模式返回
     */
    public CommonViewHolder setTextColorRes(int viewId, int colorId) {
        TextView textView = findView(viewId);
        // The color is resolved with the context that was passed to obtain.
        textView.setTextColor(context.getResources().getColor(colorId));
        return this;
    }

    /**
     * 通过控件的ID设置透明度
     * @param viewId viewId
     * @param alpha 透明度
     * @return 建造者模式返回
     */
    public CommonViewHolder setAlpha(int viewId, float alpha) {
        findView(viewId).setAlpha(alpha);
        return this;
    }

    /**
     * 通过控件的ID设置是否显示或隐藏
     * @param viewId viewId
     * @param visible 是否可见
     * @return 建造者模式返回
     */
    public CommonViewHolder setVisible(int viewId, boolean visible) {
        // Hidden views use GONE, so they take no layout space. There is no INVISIBLE option here.
        findView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 通过控件的ID给TextView链接加事件
     * @param viewId viewId
     * @return 建造者模式返回
     */
    public CommonViewHolder linkify(int viewId) {
        TextView view = findView(viewId);
        Linkify.addLinks(view, Linkify.ALL);
        return this;
    }

    /**
     * 通过控件的ID给控件设置字体并开启亚像素文本
     * @param typeface typeface
     * @param viewId 控件ID
     * @return 建造者模式返回
     */
    public CommonViewHolder setTypefaceAndPaintFlags(Typeface typeface, int... viewId) {
        // An empty ID list does nothing.
        for (int id : viewId) {
            TextView view = findView(id);
            view.setTypeface(typeface);
            // The flag is ORed in so other paint flags already set on the view are kept.
            view.setPaintFlags(view.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        }
        return this;
    }

    /**
     * 通过控件的ID设置ProgressBar的进度
     * @param viewId viewId
     * @param progress progress
     * @return 建造者模式返回
     */
    public CommonViewHolder setProgress(int viewId, int progress) {
        ProgressBar view = findView(viewId);
        view.setProgress(progress);
        return this;
    }

    /**
     * 通过控件的ID设置ProgressBar的进度
     * @param viewId viewId
     * @param progress progress
     * @param max max
     * @return 建造者模式返回
     */
    public CommonViewHolder setProgressAndMax(int viewId, int progress, int max) {
        ProgressBar view = findView(viewId);
        // Max is set before progress because ProgressBar clamps progress to the current max. For
        // example, progress 150 against an old max of 100 would become 100.
        view.setMax(max);
        view.setProgress(progress);
        return this;
    }

    /**
     * 通过控件的ID设置ProgressBar的max值
     * @param viewId viewId
     * @param max max
     * @return 建造者模式返回
     */
    public CommonViewHolder setMax(int viewId, int max) {
        ProgressBar view = findView(viewId);
        view.setMax(max);
        return this;
    }

    /**
     * 通过控件的ID设置RatingBar的星星数值
     * @param viewId viewId
     * @param rating rating
     * @return 建造者模式返回
     */
    public CommonViewHolder setRating(int viewId, float rating) {
        RatingBar view = findView(viewId);
        view.setRating(rating);
        return this;
    }

    /**
     * 通过控件的ID设置RatingBar的星星数值
     * @param viewId viewId
     * @param rating rating
     * @param max max
     * @return 建造者模式返回
     */
    public CommonViewHolder setRatingAndMax(int viewId, float rating, int max) {
        RatingBar view = findView(viewId);
        // Same order as setProgressAndMax: the star count is changed first so the rating is not
        // clamped to the old max.
        view.setMax(max);
        view.setRating(rating);
        return this;
    }

    /**
     * 通过控件的ID设置Tag
     * @param viewId viewId
     * @param tag tag
     * @return 建造者模式返回
     */
    public CommonViewHolder setTag(int viewId, Object tag) {
        View view = findView(viewId);
        view.setTag(tag);
        return this;
    }

    /**
     * 通过控件的ID设置Tag
     * @param viewId viewId
     * @param key key
     * @param tag tag
     * @return 建造者模式返回
     */
    public CommonViewHolder setTag(int viewId, int key, Object tag) {
        View view = findView(viewId);
        view.setTag(key, tag);
        return this;
    }

    /**
     * 通过控件的ID设置CheckBox的选中状态
     * @param viewId viewId
     * @param checked checked
     * @return 建造者模式返回
     */
    public CommonViewHolder setChecked(int viewId, boolean checked) {
        // The view must implement Checkable, such as a CheckBox, or the cast throws.
        Checkable view = findView(viewId);
        view.setChecked(checked);
        return this;
    }

    /**
     * 通过控件的ID设置点击事件
     * @param viewId viewId
     * @param listener listener
     * @return 建造者模式返回
     */
    public CommonViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        findView(viewId).setOnClickListener(listener);
        return this;
    }

    /**
     * 通过控件的ID设置触摸事件
     * @param viewId viewId
     * @param listener listener
     * @return 建造者模式返回
     */
    public CommonViewHolder setOnTouchListener(int viewId, View.OnTouchListener listener) {
        findView(viewId).setOnTouchListener(listener);
        return this;
    }

    /**
     * 通过控件的ID设置长按事件
     * @param viewId viewId
     * @param listener listener
     * @return 建造者模式返回
     */
    public CommonViewHolder setOnLongClickListener(int viewId, View.OnLongClickListener listener) {
        findView(viewId).setOnLongClickListener(listener);
        return this;
    }

    /**
     * 获取当前position
     * @return 当前position
     */
    public int getCurrentPosition() {
        // For holders made by the RecyclerView adapters this is RecyclerView.NO_POSITION until the
        // first bind.
        return position;
    }

    /**
     * 设置当前position
     * @param position 当前position
     * @return 注意返回ViewHolder，建造者模式
     */
    public CommonViewHolder setPosition(int position) {
        // The RecyclerView adapters call this on every bind. The ListView path sets it in obtain.
        this.position = position;
        return this;
    }
}
