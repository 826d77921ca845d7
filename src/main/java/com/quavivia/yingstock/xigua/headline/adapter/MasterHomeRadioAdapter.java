/*
 * Shows a timeline of short news messages, each row an item_new_head_line_message view with a
 * time, an optional title, collapsible content with stock links, and a list of related stocks.
 * Full binds go through MessageViewHolder.bind, while partial updates carrying the STOCK payload
 * only refresh the stock list. Each row's divider lines join it to neighbours that share its type
 * word, and its text colour reflects whether the item was read recently and whether it is
 * recommended. Title taps open the news detail and share taps launch a poster share screen.
 * Detail, share, quote, expand and collapse actions all send tracking events under page 7X24.
 */
package com.quavivia.yingstock.xigua.headline.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alrevel.share.PosterShareActivity;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.vo.ExpressVo;
import com.quavivia.yingstock.business.widget.IconFontTextView;
import com.quavivia.yingstock.xigua.bean.HeadlineMessage;
import com.quavivia.yingstock.xigua.common.BindableViewHolder;
import com.quavivia.yingstock.xigua.component.master.NewsOfStockListComponent;
import com.quavivia.yingstock.xigua.config.CommonAdapterRefreshItemType;
import com.quavivia.yingstock.xigua.helper.ActivityLauncher;
import com.quavivia.yingstock.xigua.helper.NewsReadCache;
import com.quavivia.yingstock.xigua.media.StockLinkText;
import com.quavivia.yingstock.xigua.tracking.EventTracker;
import com.quavivia.yingstock.xigua.widget.ExpandTextView;
import com.libs.core.common.utils.ListUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * 大咖播报
 */

public class MasterHomeRadioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    static final String TAG = "MasterHomeRadio";
    public static final String LIST_TAG = "MasterHomeRadioList";

    /**
     * Content shows at most three lines until the user expands it.
     */
    private static final int MAX_COLLAPSED_LINES = 3;

    Context context;
    List<HeadlineMessage.ListBeanX.ListBean> messages;

    LayoutInflater inflater;
    OnExpressClickListener listener;

    public MasterHomeRadioAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Only replaces the list and does not notify the adapter, so the caller must request a refresh
     * afterwards. updateDividers also reads neighbours from this list directly.
     */
    public void setMessages(List<HeadlineMessage.ListBeanX.ListBean> messages) {
        this.messages = messages;
    }

    public void setListener(OnExpressClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MessageViewHolder(
                inflater.inflate(R.layout.item_new_head_line_message, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Holders that are not bindable are left untouched.
        if (holder instanceof BindableViewHolder) {
            ((BindableViewHolder) holder).bind(messages.get(position), position);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // With no payloads this is a full bind, because the base implementation forwards to the
        // two-argument onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }

        if (holder instanceof MessageViewHolder) {
            // Payload objects are compared by identity. Only the STOCK marker triggers work, and
            // it refreshes the stock component without rebinding any text.
            for (Object obj : payloads) {
                if (obj == CommonAdapterRefreshItemType.STOCK) {
                    ((MessageViewHolder) holder).refreshStocks();
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        return ListUtils.isEmpty(messages) ? 0 : messages.size();
    }

    private void sharePoster(HeadlineMessage.ListBeanX.ListBean message) {
        // Shares the message's dtime, title and content as a poster, then tracks the share under
        // the message id and title.
        PosterShareActivity.launch(context, message.getDtime(), message.getTitle(), message.getContent());
        trackEvent("点击分享", message.getId() + "", message.getTitle());
    }

    /**
     * Common tracking call for this screen, with every event filed under page 7X24.
     */
    private void trackEvent(String event, String id, String title) {
        EventTracker.getInstance().create()
                .event(event)
                .page("7X24")
                .contentId(id)
                .contentTitle(title)
                .track();
    }

    class MessageViewHolder extends BindableViewHolder<HeadlineMessage.ListBeanX.ListBean> {
        View topLine;
        View bottomLine;
        TextView timeView;
        TextView titleView;
        ExpandTextView contentView;
        NewsOfStockListComponent stockComponent;
        IconFontTextView shareButton;

        /**
         * The click and expand listeners are set once per holder and read its current data field,
         * so after recycling they act on whichever item was bound last.
         */
        public MessageViewHolder(View itemView) {
            super(itemView);
            topLine = itemView.findViewById(R.id.viewTimeTopLine);
            bottomLine = itemView.findViewById(R.id.viewTimeBottomLine);
            timeView = itemView.findViewById(R.id.tvNewsTime);
            titleView = itemView.findViewById(R.id.tvTitle);
            contentView = itemView.findViewById(R.id.tvContent);
            stockComponent = itemView.findViewById(R.id.cpStockListComponent);
            shareButton = itemView.findViewById(R.id.iftShareBtn);

            titleView.setOnClickListener(this::onTitleClick);

            contentView.setDefaultMaxLines(MAX_COLLAPSED_LINES);
            contentView.setOnExpandOrCollapseListener(new ExpandTextView.OnExpandOrCollapseListener() {
                @Override
                public void onClick() {
                    // Any tap on the content marks the message read and recolours it at once,
                    // without waiting for a rebind.
                    NewsReadCache.getInstance().markRead(data.getId());
                    updateColors();
                }

                @Override
                public void onExpand(boolean expand) {
                    // Stores the expanded state on the item itself, so a later bind restores it
                    // through isExpend.
                    data.setExpend(expand);
                    if (expand) {
                        trackItemEvent(data,"展开");
                    } else {
                        trackItemEvent(data,"收起");
                    }
                }
            });

            shareButton.setOnClickListener(this::onShareClick);
        }

        private void onTitleClick(View v) {
            ActivityLauncher.launchNewsDetail(context, data.getId());
            trackEvent("前往快讯详情页", data.getId() + "", data.getTitle());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        private void onShareClick(View v) {
            sharePoster(data);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @Override
        public void bind(HeadlineMessage.ListBeanX.ListBean listBean, int position) {
            // The lines below read both listBean and the inherited data field.
            super.bind(listBean, position);
            updateDividers(listBean, position);
            // A null or empty time shows as blank.
            timeView.setText(TextUtils.isEmpty(listBean.getCtime()) ? "" : listBean.getCtime());

            // The title is hidden when empty and shown again otherwise, so a recycled row does not
            // carry the previous visibility over.
            if (TextUtils.isEmpty(listBean.getTitle())) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(listBean.getTitle());
            }

            // Content goes through StockLinkText before display and opens expanded or collapsed
            // according to the item's stored state.
            contentView.setData(StockLinkText.applyStockLinks(context, listBean.getContent()),
                    data.isExpend()
            );
            updateColors();

            stockComponent.setData(data.getStocks());
            // Quote taps inside the stock list are tracked through trackQuote.
            stockComponent.setTrackCallBack(this::trackQuote);
        }

        private void trackQuote() {
            if (data == null) return;
            trackEvent("前往行情详情页", data.getId() + "", data.getTitle());
        }

        /**
         * The top line shows when the previous row has the same type word, and the bottom line
         * shows when the next row does; the last row never shows a bottom line. With type words A,
         * A, B, row 0 shows only a bottom line, row 1 only a top line, and row 2 neither.
         * INVISIBLE keeps each line's space, so row height does not change.
         */
        private void updateDividers(HeadlineMessage.ListBeanX.ListBean data, int position) {
            if (position != 0 && TextUtils.equals(data.getTypeWord(),
                    messages.get(position - 1).getTypeWord())) {
                topLine.setVisibility(View.VISIBLE);
            } else {
                topLine.setVisibility(View.INVISIBLE);
            }

            if (position != getItemCount() - 1 && (position + 1 >= getItemCount() || TextUtils.equals(
                    data.getTypeWord(),
                    messages.get(position + 1).getTypeWord()))) {
                bottomLine.setVisibility(View.VISIBLE);
            } else {
                bottomLine.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Recently read items use the lighter colour of each pair, and any recommend value other
         * than "0" switches to the red pair. Title and content always share the chosen colour.
         */
        private void updateColors() {
            if (data == null) return;
            boolean isRead = NewsReadCache.getInstance().isRecentlyRead(data.getId());
            int titleColor = ContextCompat.getColor(context, isRead ? R.color.color_999999 : R.color.color_333333);
            if (!data.getRecommend().equals("0")) {
                titleColor = ContextCompat.getColor(context, isRead ? R.color.color_F29996 : R.color.color_E03C34);
            }
            titleView.setTextColor(titleColor);
            contentView.setTextColor(titleColor);
        }

        /**
         * Reached only from payload binding; reloads the stock component without touching the
         * text.
         */
        public void refreshStocks() {
            stockComponent.refresh();
        }


        /**
         * Unlike trackEvent, this sends the message content rather than its title as the content
         * title; a null item sends nothing.
         */
        private void trackItemEvent(HeadlineMessage.ListBeanX.ListBean data, String action) {
            if (data == null) {
                return;
            }
            EventTracker.getInstance().create()
                    .event(action)
                    .page("7X24")
                    .contentId("" + data.getId())
                    .contentTitle(data.getContent())
                    .track();
        }
    }

    public interface OnExpressClickListener {
        void onClickItem(ExpressVo expressBean, int position);
    }
}
