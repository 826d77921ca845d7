/*
 * Turns a growing list of live-chat messages into RecyclerView rows. getItemViewType sorts each
 * ChatVo into one of four view types by its cmd, its user type and its uid, and createHolder maps
 * that type to a holder class. bindHolder hands the message to that holder's bindMessage, where
 * the base class loads the circular avatar and the subclass builds a two-part styled line. The
 * list starts empty and only grows through addMessage. The static formatTime helper turns a
 * timestamp into a label relative to now and is not called by the adapter itself.
 */
package com.quavivia.yingstock.business.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quavivia.yingstock.R;
import com.libs.core.business.vo.ChatVo;
import com.libs.core.common.manager.UserManager;
import com.lib.mvvm.util.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * ClassName : LiveChatAdapter
 * Description : 直播聊天消息列表
 *
 */

public class LiveChatAdapter extends RecyclerView.Adapter {
    private static final String TAG = "LiveChatAdapter";

    /**
     * View-type codes returned by getItemViewType and read by createHolder. The unlisted value 0
     * is the fallback for an unrecognised user type and gets a UserTextHolder.
     */
    private static final int TYPE_ICON_MESSAGE = 1;
    private static final int TYPE_SELF_MESSAGE = 2;
    private static final int TYPE_OTHER_MESSAGE = 3;
    //点赞消息
    private static final int TYPE_LIKE = 4;

    private Context context;
    private LayoutInflater inflater;
    private List<ChatVo> messages;
    /**
     * Shared Glide options for every avatar: circle-cropped, with the default header image shown
     * while loading, on a load error and when the icon URL is null.
     */
    private com.bumptech.glide.request.RequestOptions avatarOptions;

    public LiveChatAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.messages = new ArrayList<>();

        avatarOptions = new com.bumptech.glide.request.RequestOptions()
                .circleCrop()
                .placeholder(R.drawable.user_header_default)
                .error(R.drawable.user_header_default)
                .fallback(R.drawable.user_header_default);
    }

    /**
     * Appends at the end and reports the whole data set changed, so every visible row is rebound,
     * not just the new one.
     */
    public void addMessage(ChatVo vo) {
        messages.add(vo);
        notifyDataSetChanged();
    }

    /**
     * Turns a yyyy-MM-dd HH:mm:ss timestamp into a label relative to the device clock, testing
     * from the nearest range outward: today, yesterday, same week, same year, otherwise the full
     * date. Empty input gives an empty string, and so does unparseable text after it is logged.
     */
    public static String formatTime(String strDt) {
        //星期
        String[] mWeekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

        if (TextUtils.isEmpty(strDt)) {//如果为空，返回空串
            return "";
        }
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Calendar nowTime = Calendar.getInstance();
            Calendar yesTime = Calendar.getInstance();
            // yesTime is now minus one calendar day; Calendar rolls over month and year, so on the
            // first of a month it lands on the last day of the previous month.
            yesTime.add(Calendar.DATE, -1);
            Calendar msgData = Calendar.getInstance();
            Date dtStr = df.parse(strDt);
            msgData.setTime(dtStr);
            if (nowTime.get(Calendar.YEAR) == msgData.get(Calendar.YEAR)
                    && nowTime.get(Calendar.MONTH) == msgData.get(Calendar.MONTH)
                    && nowTime.get(Calendar.DATE) == msgData.get(Calendar.DATE)) {  //消息时间是今天的，显示几点几分
                // For example, a message from today at 09:05 yields "09:05".
                return new SimpleDateFormat("HH:mm").format(dtStr);
            } else if (yesTime.get(Calendar.YEAR) == msgData.get(Calendar.YEAR)
                    && yesTime.get(Calendar.MONTH) == msgData.get(Calendar.MONTH)
                    && yesTime.get(Calendar.DATE) == msgData.get(Calendar.DATE)) {  //消息时间是昨天的，显示昨天几点几分
                // This test runs before the same-week test, so yesterday is labelled 昨天 even when
                // it falls in the current week.
                return new SimpleDateFormat("昨天 HH:mm").format(dtStr);
            } else if (nowTime.get(Calendar.YEAR) == msgData.get(Calendar.YEAR)
                    && nowTime.get(Calendar.WEEK_OF_YEAR) == msgData.get(Calendar.WEEK_OF_YEAR)) {  //如果消息时间是同一周的，周几 几点几分
                // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes
                // mWeekDays from 星期日. A Wednesday 14:30 message from earlier this week gives "星期三
                // 14:30". WEEK_OF_YEAR follows the default locale's first day of the week.
                return new SimpleDateFormat(
                        mWeekDays[msgData.get(Calendar.DAY_OF_WEEK) - 1] + " HH:mm")
                        .format(dtStr);
            } else if (nowTime.get(Calendar.YEAR) == msgData.get(Calendar.YEAR)
                    && nowTime.get(Calendar.MONTH) == msgData.get(Calendar.MONTH)) {  //如果消息时间是同一个月的，显示月 日 几点几分
                return new SimpleDateFormat("MM月dd日 HH:mm").format(dtStr);
            } else if (nowTime.get(Calendar.YEAR) == msgData.get(Calendar.YEAR)) {  //如果消息时间是同一年的，显示月 日 小时 分钟
                // The same-month and same-year branches produce identical MM月dd日 HH:mm text; only
                // the final branch adds the year.
                return new SimpleDateFormat("MM月dd日 HH:mm").format(dtStr);
            } else {//否则，显示年 月 日 几点几分
                return new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(dtStr);
            }
        } catch (ParseException pe) {
            Logger.error(TAG, pe.getMessage());
        }
        return "";
    }


    @Override
    public int getItemViewType(int position) {
        // The like check comes first and needs only cmd. Every other message must carry a result
        // with a user, because its user type is read directly.
        ChatVo vo = messages.get(position);
        if (TextUtils.equals(vo.getCmd(), "wd_like")) {
            return TYPE_LIKE;
        } else if (TextUtils.equals(vo.getResult().getUser().getUserType(), "4")) {
            return TYPE_ICON_MESSAGE;
        } else if (TextUtils.equals(vo.getResult().getUser().getUserType(), "2")) {
            return TYPE_ICON_MESSAGE;
        } else if (TextUtils.equals(vo.getResult().getUser().getUserType(), "1")) {
            // User type 1 splits on whether the sender's uid equals the logged-in id from
            // UserManager, so the user's own messages get the self style.
            if (TextUtils.equals(vo.getResult().getUser().getUid(), UserManager.getInstance().getUserId())) {
                return TYPE_SELF_MESSAGE;
            } else {
                return TYPE_OTHER_MESSAGE;
            }
        } else if (TextUtils.equals(vo.getResult().getUser().getUserType(), "3")) {
            //大咖类型与老师同样展示
            return TYPE_ICON_MESSAGE;
        }
        // Unknown user types fall through to 0, which createHolder's default case turns into a
        // plain UserTextHolder.
        return 0;
    }

    /**
     * The three text types share live_chat_item_user_text and differ only in the holder class,
     * which decides the colours and the badge. Likes use live_chat_nice_item.
     */
    public ChatViewHolder createHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ICON_MESSAGE:
                return new IconMessageHolder(inflater.inflate(R.layout.live_chat_item_user_text, parent, false));
            case TYPE_OTHER_MESSAGE:
                return new UserTextHolder(inflater.inflate(R.layout.live_chat_item_user_text, parent, false));
            case TYPE_SELF_MESSAGE:
                return new AssistantTextHolder(inflater.inflate(R.layout.live_chat_item_user_text, parent, false));
            case TYPE_LIKE:
                return new LikeMessageHolder(inflater.inflate(R.layout.live_chat_nice_item, parent, false));
            default:
                return new UserTextHolder(inflater.inflate(R.layout.live_chat_item_user_text, parent, false));
        }
    }

    /**
     * The holder built for this position's view type runs its own bindMessage override.
     */
    public void bindHolder(ChatViewHolder holder, int position) {
        ChatVo vo = messages.get(position);

        Log.e("====", vo.toString());
        holder.bindMessage(vo, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns ChatViewHolder subclasses.
        bindHolder((ChatViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    /**
     * Base holder for every row type. It finds the avatar ImageView in whichever layout was
     * inflated and loads the sender's icon into it.
     */
    class ChatViewHolder extends RecyclerView.ViewHolder {
        View view;
        ImageView avatar;

        ChatViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            avatar = (ImageView) itemView.findViewById(R.id.live_chat_item_avatar);
        }

        public void bindMessage(ChatVo vo, int position) {
            if (vo.getResult() != null && vo.getResult().getUser() != null) {

                if (vo.equals(avatar.getTag())) {
                    return;
                }
                // The context is cast to Activity, so the adapter must be built with an Activity
                // context or this cast throws at bind time.
                Glide
                        .with((Activity) context)
                        .load(vo.getResult().getUser().getIcon())
                        .apply(avatarOptions)
                        .into(avatar);
            }
        }
    }

    class UserTextHolder extends ChatViewHolder {
        TextView contentView;

        UserTextHolder(View view) {
            super(view);
            contentView = (TextView) view.findViewById(R.id.live_chat_item_text);
        }

        @Override
        public void bindMessage(ChatVo vo, int position) {
            super.bindMessage(vo, position);
            String name = vo.getResult().getUser().getNickname() + ": ";
            String content = vo.getResult().getMessage();
            // Builds the text "nickname: message" with separate spans for the name part [0,
            // name.length()) and the content part [name.length(), builder.length()). For nickname
            // "ab" and message "hi", name is "ab: " (4 chars), so the spans cover 0–4 and 4–6.
            // Both halves use 14dip text.
            SpannableStringBuilder builder = new SpannableStringBuilder(name);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#879099")), 0, name.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(14, true), 0, name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.append(content);
            // The content spans are set after the append so that their end reaches the full
            // builder length.
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#363636")), name.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(14, true), name.length(), builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            contentView.setText(builder);
        }
    }

    /**
     * Holder for TYPE_SELF_MESSAGE, the logged-in user's own messages. Its layout matches the
     * others, but the name and the text share one colour.
     */
    class AssistantTextHolder extends ChatViewHolder {
        TextView contentView;

        AssistantTextHolder(View view) {
            super(view);
            contentView = (TextView) view.findViewById(R.id.live_chat_item_text);
        }

        @Override
        public void bindMessage(ChatVo vo, int position) {
            super.bindMessage(vo, position);
            String name = vo.getResult().getUser().getNickname() + ": ";
            String content = vo.getResult().getMessage();
            SpannableStringBuilder builder = new SpannableStringBuilder(name);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#F2A56D")), 0, name.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(14, true), 0, name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.append(content);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#F2A56D")), name.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(14, true), name.length(), builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            contentView.setText(builder);
        }
    }

    /**
     * Holder for user types 4, 2 and 3. Besides the coloured message, it draws a per-type badge to
     * the left of the text.
     */
    class IconMessageHolder extends ChatViewHolder {
        TextView contentView;

        IconMessageHolder(View view) {
            super(view);
            contentView = (TextView) view.findViewById(R.id.live_chat_item_text);
        }

        @Override
        public void bindMessage(ChatVo vo, int position) {
            super.bindMessage(vo, position);
            String name = vo.getResult().getUser().getNickname() + ": ";
            String content = vo.getResult().getMessage();
            SpannableStringBuilder builder = new SpannableStringBuilder(name);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#879099")), 0, name.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(14, true), 0, name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.append(content);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#E83E35")), name.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(14, true), name.length(), builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            contentView.setText(builder);

            // The drawable stays null only for a type other than 4, 2 or 3, and getItemViewType
            // never routes such a type here.
            Drawable drawable = null;
            if (TextUtils.equals(vo.getResult().getUser().getUserType(), "4")) {
                drawable = context.getResources().getDrawable(R.drawable.icon_teacher);
            } else if (TextUtils.equals(vo.getResult().getUser().getUserType(), "2")) {
                drawable = context.getResources().getDrawable(R.drawable.icon_assistant);
            } else if (TextUtils.equals(vo.getResult().getUser().getUserType(), "3")) {
                drawable = context.getResources().getDrawable(R.drawable.icon_master);
            }

            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first; without bounds the badge would have zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            contentView.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * Holder for wd_like commands. It shows the liker's nickname followed by a fixed phrase
     * instead of a chat message, with the two colours swapped relative to IconMessageHolder.
     */
    class LikeMessageHolder extends ChatViewHolder {
        TextView contentView;

        LikeMessageHolder(View view) {
            super(view);
            contentView = (TextView) view.findViewById(R.id.live_chat_item_text);
        }

        @Override
        public void bindMessage(ChatVo vo, int position) {
            super.bindMessage(vo, position);
            if (vo == null || vo.getResult().getUser() == null) {
                return;
            }
            String name = vo.getResult().getUser().getNickname() + ": ";

            SpannableStringBuilder builder = new SpannableStringBuilder(name);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#E83E35")), 0, name.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(14, true), 0, name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            builder.append("贡献了一个赞");
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#879099")), name.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(14, true), name.length(), builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            contentView.setText(builder);
        }
    }
}
