/*
 * Shows a list of online masters, one card per MasterOnlineData. Each card has a name, a licence
 * number or fallback text, a rounded avatar, a blurred background from the same image URL, up to
 * three tags, and a ViewFlipper that rotates chat messages two to a page. Both onBindViewHolder
 * overloads route to bindItem or bindWithPayloads. Each holder keeps the entry it last bound, so
 * its click handlers can pass that entry to the MasterOnlineListener. A change notified with
 * payload 1 rebuilds only the chat pages.
 */
package com.quavivia.yingstock.xigua.master.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.bean.MasterOnlineChatMessage;
import com.quavivia.yingstock.xigua.bean.MasterOnlineData;
import com.lib.mvvm.util.Logger;
import com.libs.core.common.utils.ListUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 大咖在线主播适配器
 */
public class MasterOnlineAdapter extends RecyclerView.Adapter {

    /**
     * Read by position in bindItem and counted by getItemCount. It is replaced only by the
     * constructor and setDataList.
     */
    private List<MasterOnlineData> dataList;
    private Context context;
    /**
     * Receives the follow, unfollow and detail callbacks from every holder. It must be set before
     * any card or chat page is clicked, because the handlers call it directly.
     */
    private MasterOnlineListener listener;

    public void setListener(MasterOnlineListener listener){
        this.listener = listener;
    }


    public MasterOnlineAdapter(Context context, List<MasterOnlineData> dataList) {
        this.context = context;
        this.dataList = dataList;
    }


    /**
     * Inflates item_master_online against the parent without attaching it, so RecyclerView can add
     * the view itself.
     */
    public MasterOnlineViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_master_online, parent, false);
        return new MasterOnlineViewHolder(view);
    }

    /**
     * With no payloads, the call goes to RecyclerView.Adapter's default, which runs the
     * two-argument onBindViewHolder and so a full bindItem. With payloads, each Integer equal to 1
     * rebuilds only the chat pages from the holder's current data. Any other payload leaves the
     * card as it is.
     */
    public void bindWithPayloads(MasterOnlineViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            for (Object payload : payloads) {
                if (payload instanceof Integer) {
                    int type = (int) payload;
                    if (type == 1) {
                        holder.fillChatViews();
                    }
                }
            }
        }
    }

    /**
     * The full bind path, reached directly or through the payload-free branch of bindWithPayloads.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((MasterOnlineViewHolder)holder,position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        bindWithPayloads((MasterOnlineViewHolder) holder, position, payloads);
    }


    /**
     * Returns early on a null or empty list without touching the holder. Otherwise position must
     * be a valid index into dataList.
     */
    public void bindItem(MasterOnlineViewHolder holder, int position) {
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        holder.bind(dataList.get(position),position);
    }

    /**
     * Every view type gets the same card layout.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent,viewType);
    }

    /**
     * Counts dataList directly, so the list must be non-null whenever RecyclerView asks for a
     * count.
     */
    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * 将聊天消息两条一组填入轮播，消息为奇数条且多于两条时舍弃最后一条
     */
    @SuppressLint("SetTextI18n")
    private void fillFlipper(ViewFlipper flipper, List<MasterOnlineChatMessage> list, MasterOnlineData data) {
        try {
            List<MasterOnlineChatMessage> messages;
            if (list.size() % 2 != 0 && list.size() > 2) {
                messages = list.subList(0, list.size() - 1);
            } else {
                messages = list;
            }
            // 非文本消息用占位文字代替
            for (int index = 0; index < messages.size(); index++) {
                MasterOnlineChatMessage message = messages.get(index);
                if (message.getContentType() == 2) {
                    message.setContent("[图片]");
                } else if (message.getContentType() == 3) {
                    message.setContent("[语音]");
                } else if (message.getContentType() == 4) {
                    message.setContent("[视频]");
                } else if (message.getContentType() == 10) {
                    message.setContent("[小视频]");
                }
            }
            if (messages.size() > 0) {
                int rounds = messages.size() / 2;
                if (messages.size() == 1) {
                    @SuppressLint("InflateParams")
                    View view = View.inflate(context, R.layout.item_master_online_chat_message, null);
                    TextView comment1 = view.findViewById(R.id.tv_comment1);
                    TextView comment2 = view.findViewById(R.id.tv_comment2);
                    ConstraintLayout layout = view.findViewById(R.id.layout2);
                    ImageView avatar1 = view.findViewById(R.id.iv_img1);
                    ImageView avatar2 = view.findViewById(R.id.iv_img2);
                    TextView name1 = view.findViewById(R.id.tv_name1);
                    TextView name2 = view.findViewById(R.id.tv_name2);
                    layout.setVisibility(View.GONE);
                    comment1.setText(messages.get(0).getContent());
                    name1.setText(messages.get(0).getNickname() + ":");
                    Glide.with(avatar1.getContext()).load(messages.get(0).getPicUrl()).into(avatar1);
                    flipper.addView(view);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v, this);
                            listener.onDetail(data);
                            NBSActionInstrumentation.onClickEventExit();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                } else if (messages.size() == 2) {
                    @SuppressLint("InflateParams")
                    View view = View.inflate(context, R.layout.item_master_online_chat_message, null);
                    TextView comment1 = view.findViewById(R.id.tv_comment1);
                    TextView comment2 = view.findViewById(R.id.tv_comment2);
                    ConstraintLayout layout = view.findViewById(R.id.layout2);
                    ImageView avatar1 = view.findViewById(R.id.iv_img1);
                    ImageView avatar2 = view.findViewById(R.id.iv_img2);
                    TextView name1 = view.findViewById(R.id.tv_name1);
                    TextView name2 = view.findViewById(R.id.tv_name2);
                    comment1.setText(messages.get(0).getContent());
                    name1.setText(messages.get(0).getNickname() + ":");
                    Glide.with(avatar1.getContext()).load(messages.get(0).getPicUrl()).into(avatar1);
                    comment2.setText(messages.get(1).getContent());
                    Glide.with(avatar2.getContext()).load(messages.get(1).getPicUrl()).into(avatar2);
                    name2.setText(messages.get(1).getNickname() + ":");
                    layout.setVisibility(View.VISIBLE);
                    flipper.addView(view);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v, this);
                            listener.onDetail(data);
                            NBSActionInstrumentation.onClickEventExit();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                } else {
                    for (int round = 0; round < rounds; round++) {
                        int index = round * 2;
                        if (index >= messages.size()) {
                            Logger.debug("MasterOnlineAdapter", "数组越界");
                            return;
                        }
                        @SuppressLint("InflateParams")
                        View view = View.inflate(context, R.layout.item_master_online_chat_message, null);
                        TextView comment1 = view.findViewById(R.id.tv_comment1);
                        TextView comment2 = view.findViewById(R.id.tv_comment2);
                        ConstraintLayout layout = view.findViewById(R.id.layout2);
                        ImageView avatar1 = view.findViewById(R.id.iv_img1);
                        ImageView avatar2 = view.findViewById(R.id.iv_img2);
                        TextView name1 = view.findViewById(R.id.tv_name1);
                        TextView name2 = view.findViewById(R.id.tv_name2);
                        comment1.setText(messages.get(index).getContent());
                        name1.setText(messages.get(index).getNickname() + ":");
                        Glide.with(avatar1.getContext()).load(messages.get(index).getPicUrl()).into(avatar1);
                        index++;
                        if (index < messages.size()) {
                            comment2.setText(messages.get(index).getContent());
                            Glide.with(avatar2.getContext()).load(messages.get(index).getPicUrl()).into(avatar2);
                            name2.setText(messages.get(index).getNickname() + ":");
                            layout.setVisibility(View.VISIBLE);
                        } else {
                            layout.setVisibility(View.GONE);
                        }
                        flipper.addView(view);
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NBSActionInstrumentation.onClickEventEnter(v, this);
                                listener.onDetail(data);
                                NBSActionInstrumentation.onClickEventExit();
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                    }
                }
                flipper.setInAnimation(context, R.anim.news_in);
                flipper.setOutAnimation(context, R.anim.news_out);
                flipper.setAutoStart(true);
                flipper.setFlipInterval(3000);
            }
        } catch (Exception e) {
            Logger.debug("View_Flipper", e.toString());
        }
    }

    /**
     * Holds one card's views and the MasterOnlineData last passed to bind. The click handlers and
     * fillChatViews all read that shared data field, so a recycled holder acts on its newest
     * entry.
     */
    class MasterOnlineViewHolder extends RecyclerView.ViewHolder {
        private ImageView bgImage;
        private ImageView headImage;
        private TextView nameText;
        private TextView descText;
        private TextView bgText;
        private TextView tagText1;
        private TextView tagText2;
        private TextView tagText3;
        private ViewFlipper flipper;
        /**
         * Null until the first bind, then replaced on each bind.
         */
        private MasterOnlineData data;

        /**
         * Looks up every child view once and wires the follow and unfollow clicks. It also sets
         * the flipper's slide animations and 3000 ms interval, which every later startFlipper
         * reuses.
         */
        public MasterOnlineViewHolder(@NonNull View itemView) {
            super(itemView);
            bgImage = itemView.findViewById(R.id.iv_master_bg);
            headImage = itemView.findViewById(R.id.iv_head_portrait);
            nameText = itemView.findViewById(R.id.tv_master_name);
            descText = itemView.findViewById(com.alrevel.share.R.id.tv_description);
            bgText = itemView.findViewById(R.id.tv_bg);
            tagText1 = itemView.findViewById(R.id.tv_text1);
            tagText2 = itemView.findViewById(R.id.tv_text2);
            tagText3 = itemView.findViewById(R.id.tv_text3);
            flipper = itemView.findViewById(R.id.view_flipper);
            // Tapping the blurred background reports a follow. The data check ignores clicks that
            // arrive before the first bind.
            bgImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (data != null){
                        listener.onFollow(data);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            // Tapping the background text reports an unfollow, with the same guard against an
            // unbound holder.
            bgText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (data != null){
                        listener.onUnfollow(data);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            flipper.setInAnimation(context, R.anim.news_in);
            flipper.setOutAnimation(context, R.anim.news_out);
            flipper.setFlipInterval(3000);
        }

        /**
         * Runs on every full bind, including after recycling. Each view is therefore set in every
         * branch rather than keeping the previous entry's state.
         */
        public void bind(MasterOnlineData data,int position) {
            this.data = data;
            nameText.setText(data.getTitle());
            // An empty or null licence number shows the null_price string instead.
            String licensed_number = data.getLicensed_number();
            descText.setText(!TextUtils.isEmpty(licensed_number)?licensed_number
                    :descText.getContext().getString(R.string.null_price));
            // For the avatar, the corner radius is 12 pt converted to pixels for the current
            // screen. The radius therefore scales with density, unlike the fixed 12 px used in the
            // banner adapters.
            RequestOptions options = new RequestOptions().placeholder(R.drawable.placeholder_video01).fallback(R.drawable.placeholder_video01)
                    .error(R.drawable.placeholder_video01)
                    .transform(new Transformation[]{new CenterCrop(), new RoundedCorners(AutoSizeUtils.pt2px(context, 12.0F))});
            Glide.with(context)
                    .load(data.getImg_url())
                    .apply(options)
                    .into(headImage);

            // The background reuses the avatar URL. It is loaded as a bitmap, center-cropped, and
            // blurred with BlurTransformation at radius 13 and sampling 8.
            RequestOptions options2 = new RequestOptions().placeholder(R.drawable.placeholder_video01).error(R.drawable.placeholder_video01)
                    .fallback(R.drawable.placeholder_video01)
                    .transform(new CenterCrop(), new BlurTransformation(13, 8));
            Glide.with(context)
                    .asBitmap()
                    .load(data.getImg_url())
                    .apply(options2)
                    .into(bgImage);

            // Shows one tag view per tag, up to three. Two tags show views 1 and 2 and hide view
            // 3; four or more tags show only the first three.
            if (data.getTags() != null){
                if (data.getTags().size() == 0){
                    tagText1.setVisibility(View.GONE);
                    tagText2.setVisibility(View.GONE);
                    tagText3.setVisibility(View.GONE);
                } else if (data.getTags().size() == 1){
                    tagText1.setVisibility(View.VISIBLE);
                    tagText2.setVisibility(View.GONE);
                    tagText3.setVisibility(View.GONE);
                    tagText1.setText(data.getTags().get(0));
                } else if (data.getTags().size() == 2){
                    tagText1.setVisibility(View.VISIBLE);
                    tagText2.setVisibility(View.VISIBLE);
                    tagText3.setVisibility(View.GONE);
                    tagText1.setText(data.getTags().get(0));
                    tagText2.setText(data.getTags().get(1));
                } else {
                    tagText1.setVisibility(View.VISIBLE);
                    tagText2.setVisibility(View.VISIBLE);
                    tagText3.setVisibility(View.VISIBLE);
                    tagText1.setText(data.getTags().get(0));
                    tagText2.setText(data.getTags().get(1));
                    tagText3.setText(data.getTags().get(2));
                }
            } else {
                tagText1.setVisibility(View.GONE);
                tagText2.setVisibility(View.GONE);
                tagText3.setVisibility(View.GONE);
            }
            // Runs last, so the flipper is rebuilt from the data field set above.
            fillChatViews();
        }

        /**
         * Rebuilds the flipper's pages from the chat list in data, two messages per page. It is
         * also reached from bindWithPayloads for payload 1.
         */
        private void fillChatViews() {
            // Flipping stops first, so pages are not swapped out while the flipper is animating
            // them.
            stopFlipper();

            // With no data or no messages, the flipper is hidden but keeps its space, and it stays
            // stopped. Its previous pages are left in place.
            if (data == null || ListUtils.isEmpty(data.getMasterOnlineChatMessageList())) {
                flipper.setVisibility(View.INVISIBLE);
                return;
            }
            List<MasterOnlineChatMessage> list = data.getMasterOnlineChatMessageList();
            // 移除當前所有View
            flipper.removeAllViews();
            int size = list.size();
            // size / 2 rounds down, so count covers only full pairs. For example, 5 messages give
            // count 2, and index + 1 stays below size in every loop round.
            int count = size / 2;   // 评论的轮数（1轮 = 2条评论）
            boolean hasExtra = size % 2 != 0;

            for (int i = 0; i < count; i++) {
                int index = i * 2;
                // Both messages of a pair go on one page. With 5 messages, the pages are (0,1) and
                // (2,3).
                View view = createChatItem(list.get(index), list.get(index + 1));
                view.setOnClickListener(v -> onItemClick(v));
                flipper.addView(view);
            }
            // 多余的单条消息，添加一个View
            if (hasExtra) {
                // The odd last message gets its own page with the second row hidden. With 5
                // messages, that is message 4.
                View view = createChatItem(list.get(size - 1), null);
                view.setOnClickListener(v -> onChatClick(v));
                flipper.addView(view);
            }

            // Made visible again because an earlier bind may have hidden it. Flipping then uses
            // the animations and interval set in the constructor.
            flipper.setVisibility(View.VISIBLE);
            startFlipper();
        }

        /**
         * Both paired pages and the single page open the entry's detail through the listener and
         * record the click with Sensors analytics.
         */
        private void onItemClick(View v) {
            listener.onDetail(data);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        private void onChatClick(View v) {
            listener.onDetail(data);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        /**
         * The isFlipping check makes stopping an idle flipper a no-op, and startFlipper does the
         * same for a running one.
         */
        private void stopFlipper() {
            if (flipper != null && flipper.isFlipping()) {
                flipper.stopFlipping();
            }
        }

        private void startFlipper() {
            if (flipper != null && !flipper.isFlipping()) {
                flipper.startFlipping();
            }
        }


        /**
         * 创建聊天消息View
         */
        @SuppressLint("SetTextI18n")
        private View createChatItem(MasterOnlineChatMessage item1, MasterOnlineChatMessage item2) {
            // Inflated with no parent, so the flipper supplies the layout params when the view is
            // added. item1 must be non-null; item2 may be null.
            @SuppressLint("InflateParams")
            View view = View.inflate(context, R.layout.item_master_online_chat_message, null);
            QMUIRadiusImageView avatar1 = view.findViewById(R.id.iv_img1);
            TextView comment1 = view.findViewById(R.id.tv_comment1);
            TextView name1 = view.findViewById(R.id.tv_name1);
            ConstraintLayout layout = view.findViewById(R.id.layout2);
            QMUIRadiusImageView avatar2 = view.findViewById(R.id.iv_img2);
            TextView comment2 = view.findViewById(R.id.tv_comment2);
            TextView name2 = view.findViewById(R.id.tv_name2);

            //加载头像
            Glide.with(avatar1.getContext())
                    .load(item1.getPicUrl())
                    .into(avatar1);
            // Each name gets a trailing colon so the row reads as the name followed by the
            // comment.
            name1.setText(item1.getNickname() + ":");
            comment1.setText(item1.getContent());
            // INVISIBLE rather than GONE keeps the second row's space, so a single-message page
            // stays as tall as a paired one.
            if (item2 == null) {
                layout.setVisibility(View.INVISIBLE);
            } else {
                layout.setVisibility(View.VISIBLE);
                //加载头像
                Glide.with(avatar2.getContext())
                        .load(item2.getPicUrl())
                        .into(avatar2);
                name2.setText(item2.getNickname() + ":");
                comment2.setText(item2.getContent());
            }
            return view;
        }
    }
    /**
     * Replaces the list and redraws every card. Each visible flipper is rebuilt through bind.
     */
    public void setDataList(List<MasterOnlineData> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

}
