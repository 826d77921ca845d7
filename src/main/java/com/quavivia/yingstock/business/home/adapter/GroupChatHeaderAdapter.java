/*
 * Binds a group-chat header row: a title plus a horizontally paged strip of banners taken from the
 * row's list. convert casts each item to GroupChatHeaderListVo. bindHeader then builds one rounded
 * image view per banner, sends an exposure event for each, and hands the views to a
 * ViewListPagerAdapter. Banner clicks are debounced and forwarded to the listener set through
 * setOnBannerClickListener. A click event is sent only when such a listener exists.
 */
package com.quavivia.yingstock.business.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.vo.GroupChatHeaderListVo;
import com.quavivia.yingstock.business.home.vo.GroupChatHeaderVo;
import com.quavivia.yingstock.common.utils.DebouncedClickListener;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.libs.core.common.viewholder.CommonViewHolder;
import com.libs.core.common.listadapter.BaseListAdapter;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class GroupChatHeaderAdapter extends BaseListAdapter {

    private GroupChatHeaderAdapter.OnBannerClickListener listener;
    /**
     * Shared Glide options that round image corners with an 8-pixel radius; every banner reuses
     * them.
     */
    private RequestOptions requestOptions = new RequestOptions().transform(new Transformation[]{new RoundedCorners(8)});


    public GroupChatHeaderAdapter(Context context, int itemLayout) {
        super(context, itemLayout, null);
    }


    public void bindHeader(CommonViewHolder holder, int position, GroupChatHeaderListVo vo) {

        List<GroupChatHeaderVo> data = vo.getList();

        holder.setText(R.id.title,vo.getTitle());

        ViewPager viewPager = (ViewPager) holder.findView(R.id.vp_banner);
        // A gap of 10dp, converted to pixels for the current screen density, separates
        // neighbouring pages.
        int pageMargin = UIUtil.dip2px(mContext, 10.0);
        viewPager.setPageMargin(pageMargin);
        // Every bind builds a new pager adapter with fresh views, so rebinding a row repeats the
        // exposure reports for all its banners.
        viewPager.setAdapter(new ViewListPagerAdapter(buildBannerViews(data)));
    }


    /**
     * 广告bar
     */
    private List<View> buildBannerViews(List<GroupChatHeaderVo> data) {

        List<View> views = new ArrayList<>();

        // One page per banner, in list order; an empty list gives a pager with no pages.
        for (int i = 0; i < data.size(); i++) {
            final GroupChatHeaderVo banner = data.get(i);

            // Inflated without a parent so the pager can later add it to its container.
            View view = ViewGroup.inflate(mContext, R.layout.item_image_single_layout, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.image);

            Glide.with(mContext).load(banner.getImg_url()).apply(requestOptions).into(imageView);
            // 运营位展示上报
            EventTracker.create()
                    .event("AutoAppClick")
                    .action("运营位展示")
                    .page("群聊列表页")
                    .put("component_type", "群聊列表页广告")
                    .put("element_ID", "" + banner.getId())
                    .content(banner.getTitle())
                    .send();
            // onRepeatClick below only defers to the base class, adding no behaviour of its own.
            imageView.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    super.onDebouncedClick(v);
                    // With no listener registered, a tap neither reaches a handler nor sends a
                    // click event.
                    if (listener != null) {

                        listener.onBannerClick(banner);

                        // 运营位点击上报
                        EventTracker.create()
                                .event("NativeAppClick")
                                .action("点击运营位")
                                .page("群聊列表页")
                                .put("component_type", "群聊列表页广告")
                                .put("element_ID", "" + banner.getId())
                                .content(banner.getTitle())
                                .send();
                    }
                }

                @Override
                public void onRepeatClick() {
                    super.onRepeatClick();
                }
            });

            views.add(view);
        }
        return views;
    }


    @Override
    public void convert(CommonViewHolder holder, int position, Object o) {
        bindHeader(holder, position, (GroupChatHeaderListVo) o);
    }

    /**
     * Can be set after binding, because the click handlers read the field at tap time.
     */
    public void setOnBannerClickListener(GroupChatHeaderAdapter.OnBannerClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the data of the banner that was tapped.
     */
    public interface OnBannerClickListener {
        void onBannerClick(GroupChatHeaderVo banner);
    }
}
