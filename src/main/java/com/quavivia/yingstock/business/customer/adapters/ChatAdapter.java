/*
 * Renders a chat conversation in a RecyclerView as sent and received bubbles for text, image,
 * audio, video and file messages. getItemViewType turns each message's direction and category into
 * a signed view type, createHolder inflates the matching layout and holder, and bindHolder passes
 * the message to the holder's bind. Every bind first fills the avatar, time and send-status views
 * in BaseHolder, then adds its own content. The message list is shared state: a bind reads the
 * previous message to decide whether to show a timestamp, and click handlers look up the current
 * message by adapter position. User actions go to one optional ChatItemListener, and static
 * helpers format times, size audio bars and images, and split file paths.
 */
package com.quavivia.yingstock.business.customer.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.customer.views.LinkClickSpan;
import com.quavivia.yingstock.business.customer.views.LinkMovementClickMethod;
import com.quavivia.yingstock.business.customer.vo.ChatMessage;
import com.libs.core.common.utils.StringUtils;
import com.lib.mvvm.util.Logger;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

public class ChatAdapter extends RecyclerView.Adapter {
    private static final String TAG = "ChatAdapter";
    /**
     * Used for inflating, display metrics and Glide; the Glide calls cast it to Activity, so the
     * adapter must be constructed with an Activity or binding throws ClassCastException.
     */
    private Context context;
    private LayoutInflater inflater;
    /**
     * Starts as an empty list. setMessages replaces it with the caller's list object itself, so
     * changes made through the adapter and changes made by the caller act on the same list.
     */
    private List<ChatMessage> messages;

    /**
     * Sent types are positive and received types are their negatives. createHolder relies on that
     * sign to tell direction, and 0 is left for messages whose category matches none of them.
     */
    private static final int TYPE_SEND_TEXT = 1;
    private static final int TYPE_SEND_IMAGE = 2;
    private static final int TYPE_SEND_AUDIO = 3;
    private static final int TYPE_SEND_VIDEO = 4;
    private static final int TYPE_SEND_FILE = 5;

    private static final int TYPE_RECEIVE_TEXT = -1;
    private static final int TYPE_RECEIVE_IMAGE = -2;
    private static final int TYPE_RECEIVE_AUDIO = -3;
    private static final int TYPE_RECEIVE_VIDEO = -4;
    private static final int TYPE_RECEIVE_FILE = -5;

    /**
     * Maps lowercase file extensions to icons. Lookups are case-sensitive, so an extension such as
     * PDF finds no entry and FileHolder falls back to the folder icon.
     */
    private static final Map<String, Integer> FILE_ICONS = new HashMap();

    static {
        FILE_ICONS.put("ppt", R.drawable.ic_type_ppt);
        FILE_ICONS.put("pptx", R.drawable.ic_type_ppt);
        FILE_ICONS.put("docx", R.drawable.ic_type_word);
        FILE_ICONS.put("doc", R.drawable.ic_type_word);
        FILE_ICONS.put("xls", R.drawable.ic_type_excel);
        FILE_ICONS.put("xlsx", R.drawable.ic_type_excel);
        FILE_ICONS.put("pdf", R.drawable.ic_type_pdf);
        FILE_ICONS.put("txt", R.drawable.ic_type_txt);
        FILE_ICONS.put("zip", R.drawable.ic_type_zip);
        FILE_ICONS.put("other", R.drawable.ic_type_folder);
    }

    /**
     * Optional: every callback site checks it for null, so with no listener set, taps are simply
     * ignored.
     */
    private ChatItemListener listener;
    private com.bumptech.glide.request.RequestOptions avatarOptions;
    private com.bumptech.glide.request.RequestOptions imageOptions;

    public ChatAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.messages = new ArrayList<>();
        // Avatars are circle-cropped and show the default header while loading, on a load error
        // and when the URL is null.
        this.avatarOptions = new com.bumptech.glide.request.RequestOptions().circleCrop()
                .placeholder(R.drawable.user_header_default)
                .error(R.drawable.user_header_default)
                .fallback(R.drawable.user_header_default);
        // Chat images get corners rounded by 10 pixels and show the no-picture drawable in the
        // same three cases as avatars.
        this.imageOptions = new com.bumptech.glide.request.RequestOptions()
                .placeholder(R.drawable.pictures_no)
                .error(R.drawable.pictures_no)
                .fallback(R.drawable.pictures_no)
                .transform(new RoundedCorners(10));
    }

    /**
     * Formats a yyyy-MM-dd HH:mm:ss string relative to now, taking the first branch that matches.
     * The same day gives HH:mm, the previous day gives a yesterday prefix, the same week gives the
     * weekday name, and anything else gives month and day, with the year added only for other
     * years. A message at 09:05 today yields 09:05.
     */
    public static String formatMessageTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }

        // Indexed by DAY_OF_WEEK minus 1, because Calendar counts Sunday as 1, so Sunday maps to
        // index 0.
        String[] weekDays = {"星期日", "星期一", "星期二", "星期三",
                "星期四", "星期五", "星期六"};
        String ptnLongTime = "yyyy-MM-dd HH:mm:ss";
        // Parses with the default locale and time zone. Input that doesn't fit the pattern throws
        // ParseException, and the method then ends with an empty result.
        SimpleDateFormat sdf = new SimpleDateFormat(ptnLongTime);

        try {

            Calendar nowCalendar = Calendar.getInstance();
            Calendar yesterdayCalendar = Calendar.getInstance();
            // Yesterday is found by calendar-day arithmetic, so month and year boundaries are
            // handled by Calendar rather than by hand.
            yesterdayCalendar.add(Calendar.DATE, -1);
            Calendar chatCalendar = Calendar.getInstance();
            Date dateTime = sdf.parse(time);
            chatCalendar.setTime(dateTime);

            // 年月日时分
            String strTime = "";
            // Year, month and day of month are compared together, because DATE alone would also
            // match the same day number in other months.
            if (nowCalendar.get(Calendar.YEAR) == chatCalendar.get(Calendar.YEAR)
                    && nowCalendar.get(Calendar.MONTH) == chatCalendar.get(Calendar.MONTH)
                    && nowCalendar.get(Calendar.DATE) == chatCalendar.get(Calendar.DATE)) {
                SimpleDateFormat ptnHHmm = new SimpleDateFormat("HH:mm");
                strTime = ptnHHmm.format(dateTime);
            } else if (yesterdayCalendar.get(Calendar.YEAR) == chatCalendar.get(Calendar.YEAR)
                    && yesterdayCalendar.get(Calendar.MONTH) == chatCalendar.get(Calendar.MONTH)
                    && yesterdayCalendar.get(Calendar.DATE) == chatCalendar.get(Calendar.DATE)) {
                SimpleDateFormat ptnYesterdayHHmm = new SimpleDateFormat("昨天 HH:mm");
                strTime = ptnYesterdayHHmm.format(dateTime);
            } else if (nowCalendar.get(Calendar.YEAR) == chatCalendar.get(Calendar.YEAR)
                    && nowCalendar.get(Calendar.WEEK_OF_YEAR) == chatCalendar.get(Calendar.WEEK_OF_YEAR)) {
                // The week test uses WEEK_OF_YEAR, whose boundaries follow the default locale's
                // first day of the week. Today and yesterday were already claimed by the earlier
                // branches, so only other days of that week reach here.
                SimpleDateFormat ptnWeekHHmm = new SimpleDateFormat(weekDays[chatCalendar.get(Calendar.DAY_OF_WEEK) - 1] + " HH:mm");
                strTime = ptnWeekHHmm.format(dateTime);
            } else if (nowCalendar.get(Calendar.YEAR) == chatCalendar.get(Calendar.YEAR)
                    && nowCalendar.get(Calendar.MONTH) == chatCalendar.get(Calendar.MONTH)) {
                // The same-month branch and the same-year branch produce identical output, so the
                // only difference between them is their order.
                SimpleDateFormat ptnMMddHHmm = new SimpleDateFormat("MM月dd日 HH:mm");
                strTime = ptnMMddHHmm.format(dateTime);
            } else if (nowCalendar.get(Calendar.YEAR) == chatCalendar.get(Calendar.YEAR)) {
                SimpleDateFormat ptnMMddHHmm = new SimpleDateFormat("MM月dd日 HH:mm");
                strTime = ptnMMddHHmm.format(dateTime);
            } else {
                // Messages from other years keep the year in front.
                SimpleDateFormat ptnyyyyMMddHHmm = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                strTime = ptnyyyyMMddHHmm.format(dateTime);
            }

            return strTime;
        } catch (ParseException e) {
            // A malformed time is logged, and control falls through to return an empty string,
            // which leaves the time label blank.
            Logger.error(TAG, e.getMessage());
        }
        return "";
    }

    /**
     * Sizes the voice-message bubble as a base of 46dp plus a per-second step. The step is one
     * sixtieth of the screen width left after 188dp, minus one pixel. With a 1080px screen and
     * density 3, the step is (1080 - 564) / 60 = 8.6, so 10 seconds gives 138 + 7.6 * 10 = 214px
     * and 1 second gives 145px.
     */
    private static LinearLayout.LayoutParams createAudioLayoutParams(Context context, int second) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        float layoutWidth = (dm.widthPixels - 188 * dm.density) / 60;
        lp.width = (int) (46 * dm.density + (layoutWidth - 1) * second);
        return lp;
    }

    /**
     * Fallback size for images whose dimensions are unknown: a 120dp square, which is 360 by 360
     * pixels at density 3.
     */
    private static FrameLayout.LayoutParams createImageLayoutParams(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        lp.width = (int) (120 * dm.density);
        lp.height = (int) (120 * dm.density);

        return lp;
    }

    /**
     * Fits a width and height into a 120dp box while keeping the aspect ratio; images already
     * inside the box keep their pixel size. At density 3 the box is 360px, so 1200 by 800 becomes
     * 360 by 240, 600 by 600 becomes 360 by 360, and 200 by 100 stays 200 by 100.
     */
    private static FrameLayout.LayoutParams createScaledImageLayoutParams(Context context, int width,
                                                                          int height) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        float size = 120 * dm.density;
        if (width > size || height > size) {
            if (width > height) {
                lp.width = (int) (size);
                // The box size is a float, so the division is done in floating point and the
                // scaled side is truncated only once, at the cast.
                lp.height = (int) (height * size / width);
            } else {
                lp.width = (int) (width * size / height);
                lp.height = (int) (size);
            }
        } else {
            lp.width = width;
            lp.height = height;
        }
        return lp;
    }

    /**
     * Shrinks a bitmap's size so its longer side fits the requested box, keeps the aspect ratio,
     * and aligns the result to the right. With a requested width of 360px, an 800 by 400 bitmap
     * becomes 360 by 180, while a 300 by 100 bitmap stays 300 by 100. Square bitmaps take the
     * height branch.
     */
    private static FrameLayout.LayoutParams fitBitmapParams(FrameLayout.LayoutParams requestLayoutParams, Bitmap bitmap) {

        FrameLayout.LayoutParams fitLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        int bmpW = bitmap.getWidth();
        int bmpH = bitmap.getHeight();
        if (bmpW > bmpH) {
            fitLp.width = bmpW > requestLayoutParams.width ? requestLayoutParams.width : bmpW;
            fitLp.height = (bmpW >= requestLayoutParams.width ? (int) (1.0f * bmpH * requestLayoutParams.width / bmpW) : bmpH);
        } else {
            fitLp.height = bmpH > requestLayoutParams.height ? requestLayoutParams.height : bmpH;
            fitLp.width = (bmpH >= requestLayoutParams.height ? (int) (1.0f * bmpW * requestLayoutParams.height / bmpH) : bmpW);
        }
        fitLp.gravity = Gravity.RIGHT;
        return fitLp;
    }

    /**
     * Returns true only when time1 is more than five minutes after time2. The difference is
     * signed, so a time1 earlier than time2 never counts, and empty or unparseable input also
     * returns false. For 10:06:00 against 10:00:30 the gap is 330000 ms, which is above the 300000
     * ms limit.
     */
    private static boolean isOverFiveMinutesApart(String time1, String time2) {

        if (TextUtils.isEmpty(time1) || TextUtils.isEmpty(time2)) {
            return false;
        }

        String ptnLongTime = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(ptnLongTime);
        Date dateTime1 = null;
        Date dateTime2 = null;
        try {
            dateTime1 = sdf.parse(time1);
            dateTime2 = sdf.parse(time2);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // A parse failure in the try block leaves one or both dates null, so both are checked
        // before subtracting.
        if (dateTime1 != null && dateTime2 != null) {
            long diff = dateTime1.getTime() - dateTime2.getTime();
            if ((diff) > 5 * 60 * 1000) { //5分钟间隔
                return true;
            }
        }

        return false;
    }

    /**
     * Splits a path or URL into the base name between the last slash and the last dot, and the
     * text after the last dot. For .../docs/report.pdf it returns report and pdf. A string with no
     * slash, such as report.pdf, gives an empty name, because the slash must be found past index
     * 0, but still yields pdf. Empty or null input returns two empty strings.
     */
    private static Pair<String, String> splitFileName(String contentInfo) {
        String fileName = "";
        String fileExtension = "";
        if (TextUtils.isEmpty(contentInfo)) {
            return new Pair<String, String>(fileName, fileExtension);
        }

        int index_slash = contentInfo.lastIndexOf("/");
        int index_dot = contentInfo.lastIndexOf(".");

        if (index_dot > index_slash && index_slash > 0) {
            fileName = contentInfo.substring(index_slash + 1, index_dot);
        }

        // When a dot is found its index is always below the length, so this test amounts to
        // requiring a dot past the first character. A trailing dot yields an empty extension.
        if (index_dot > 0 && index_dot < contentInfo.length()) {
            fileExtension = contentInfo.substring(index_dot + 1);
        }

        return new Pair<>(fileName, fileExtension);
    }

    @Override
    public int getItemViewType(int position) {
        // Stays 0 when the category is not one of 1 to 5; createHolder's default branch handles
        // that case.
        int result = 0;
        ChatMessage message = messages.get(position);
        // A from value of 1 marks a message sent by this user; every other value is treated as
        // received.
        if (message.getFrom().equals("1")) {
            //发送
            switch (message.getCategory()) {
                //文本
                case "1":
                    result = TYPE_SEND_TEXT;
                    break;
                //图片
                case "2":
                    result = TYPE_SEND_IMAGE;
                    break;
                //语音
                case "3":
                    result = TYPE_SEND_AUDIO;
                    break;
                //视频
                case "4":
                    result = TYPE_SEND_VIDEO;
                    break;
                //文件
                case "5":
                    result = TYPE_SEND_FILE;
                    break;
            }
        } else {
            //接收
            switch (message.getCategory()) {
                //文本
                case "1":
                    result = TYPE_RECEIVE_TEXT;
                    break;
                //图片
                case "2":
                    result = TYPE_RECEIVE_IMAGE;
                    break;
                //语音
                case "3":
                    result = TYPE_RECEIVE_AUDIO;
                    break;
                //视频
                case "4":
                    result = TYPE_RECEIVE_VIDEO;
                    break;
                //文件
                case "5":
                    result = TYPE_RECEIVE_FILE;
                    break;
            }
        }
        return result;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder only ever returns BaseHolder subclasses.
        bindHolder((BaseHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Inflates each row with attachToRoot set to false, so RecyclerView attaches the row itself.
     * Each view type pairs a send or receive layout with the holder for that kind of content, and
     * the holder is told whether the row is received.
     */
    public BaseHolder createHolder(ViewGroup parent, int viewType) {
        BaseHolder holder = null;
        View view = null;
        boolean isReceive = viewType < 0;
        switch (viewType) {
            case TYPE_SEND_IMAGE:
                view = inflater.inflate(R.layout.customer_chat_item_send_image, parent, false);
                holder = new ImageHolder(false, view);
                break;
            case TYPE_RECEIVE_IMAGE:
                view = inflater.inflate(R.layout.customer_chat_item_receive_image, parent, false);
                holder = new ImageHolder(true, view);
                break;
            case TYPE_SEND_AUDIO:
                view = inflater.inflate(R.layout.customer_chat_item_send_audio, parent, false);
                holder = new AudioHolder(false, view);
                break;
            case TYPE_RECEIVE_AUDIO:
                view = inflater.inflate(R.layout.customer_chat_item_receive_audio, parent, false);
                holder = new AudioHolder(true, view);
                break;
            case TYPE_SEND_VIDEO:
                view = inflater.inflate(R.layout.customer_chat_item_send_video, parent, false);
                holder = new VideoHolder(false, view);
                break;
            case TYPE_RECEIVE_VIDEO:
                view = inflater.inflate(R.layout.customer_chat_item_receive_video, parent, false);
                holder = new VideoHolder(true, view);
                break;
            case TYPE_SEND_FILE:
                view = inflater.inflate(R.layout.customer_chat_item_send_url_file, parent, false);
                holder = new FileHolder(false, view);
                break;
            case TYPE_RECEIVE_FILE:
                view = inflater.inflate(R.layout.customer_chat_item_receive_url_file, parent, false);
                holder = new FileHolder(true, view);
                break;
            case TYPE_SEND_TEXT:
                view = inflater.inflate(R.layout.customer_chat_item_send_text, parent, false);
                holder = new TextHolder(false, view);
                break;
            case TYPE_RECEIVE_TEXT:
                view = inflater.inflate(R.layout.customer_chat_item_receive_text, parent, false);
                holder = new TextHolder(true, view);
                break;

            // Reached for view type 0, which comes from an unknown category. isReceive is then
            // false, yet the received-text layout is used, and ReceiveTextHolder binds only the
            // shared avatar, time and status views.
            default:
                view = inflater.inflate(R.layout.customer_chat_item_receive_text, parent, false);
                holder = new ReceiveTextHolder(isReceive, view);
                break;
        }

        return holder;
    }

    /**
     * Delegates to the holder's bind, which reads the message list again to compare this message
     * with the previous one's time.
     */
    public void bindHolder(BaseHolder holder, int position) {
        ChatMessage message = messages.get(position);
        Log.e("====",message.toString() );
        holder.bind(message, position);
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    public List<ChatMessage> getMessages() {
        return messages;
    }

    /**
     * A null argument is logged and ignored, so the current messages stay. The list is stored
     * without copying and without notifying the adapter, so the caller must trigger a refresh.
     */
    public void setMessages(List<ChatMessage> items) {
        if (items != null) {
            this.messages = items;
        } else {
            Logger.debug(TAG,"items="+items);
        }
    }

    /**
     * Prepends older history. The full refresh rebinds every row, so the first-row timestamp rule
     * and the five-minute gaps are recomputed. The list must be mutable.
     */
    public void addMessagesToFront(List<ChatMessage> items) {
        messages.addAll(0,items);
        notifyDataSetChanged();
    }

    /**
     * Appends at the end; notifyDataSetChanged rebinds all rows rather than only the new one.
     */
    public void addMessage(ChatMessage item) {
        messages.add(item);
        notifyDataSetChanged();
    }

    /**
     * Removes the first element that is equal to item by equals. If none is found the list is
     * unchanged, but the adapter still refreshes.
     */
    public void removeMessage(ChatMessage item) {
        messages.remove(item);
        notifyDataSetChanged();
    }

    /**
     * Later messages shift down one index. An out-of-range position throws
     * IndexOutOfBoundsException before any refresh happens.
     */
    public void removeMessageAt(int position) {
        messages.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Empties the list without notifying the adapter, so the caller must notify for the view to
     * update.
     */
    public void clearMessages(){
        messages.clear();
    }

    public void setListener(ChatItemListener listener) {
        this.listener = listener;
    }

    /**
     * Holds the views shared by every row layout: avatar, name, time, sending spinner and fail
     * icon. Each layout must contain the fail icon, because its click listener is attached
     * unconditionally in the constructor.
     */
    class BaseHolder extends RecyclerView.ViewHolder {
        View itemView;
        ImageView avatarView;
        TextView nameView;
        TextView timeView;
        boolean isReceive;
        ProgressBar sendingView;
        ImageView failView;

        public BaseHolder(boolean isReceive, View itemView) {
            super(itemView);
            this.isReceive = isReceive;
            this.itemView = itemView;

            this.timeView = itemView.findViewById(R.id.customer_chat_item_time);
            this.nameView = itemView.findViewById(R.id.customer_chat_item_name);
            this.avatarView = itemView.findViewById(R.id.customer_chat_item_avatar);
            this.sendingView = itemView.findViewById(R.id.customer_chat_item_loading);

            this.failView = itemView.findViewById(R.id.customer_chat_item_fail);

            // Tapping the fail icon asks the listener to resend, using the holder's current
            // adapter position rather than the position it was bound at.
            this.failView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The instrumentation enter and exit calls bracket the handler, and the
                    // click-tracking call follows them.
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (listener != null) {
                        listener.onResendClick(getAdapterPosition(), v);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        /**
         * Subclasses call this first and then fill in their own content.
         */
        public void bind(ChatMessage message, int position) {

            Glide.with((Activity) context)
                    .load(message.getHead_portrait())
                    .apply(avatarOptions)
                    .into(this.avatarView);
            this.timeView.setText(formatMessageTime(message.getCreate_time()));
            // The time shows on the first row, after a gap of more than five minutes from the
            // previous message, or when the message is flagged as the top of a loaded page.
            // Otherwise it is set to GONE so it takes no space. Because this reads
            // messages.get(position - 1), position must match the current list.
            if (position == 0) {
                timeView.setVisibility(View.VISIBLE);
            } else if (position > 0 &&
                    isOverFiveMinutesApart(message.getCreate_time(),
                            ChatAdapter.this.messages.get(position - 1).getCreate_time())) {
                timeView.setVisibility(View.VISIBLE);
            } else if (position > 0 && message.isPageTop()) {
                timeView.setVisibility(View.VISIBLE);
            } else {
                timeView.setVisibility(View.GONE);
            }

            // Status -1 shows the resend icon, 0 shows the sending spinner, and any other value
            // hides both. INVISIBLE keeps their space, so the bubble does not shift as the status
            // changes.
            if (-1 == message.getStatus()) {
                this.failView.setVisibility(View.VISIBLE);
                this.sendingView.setVisibility(View.INVISIBLE);
            } else if (message.getStatus() == 0) {
                this.failView.setVisibility(View.INVISIBLE);
                this.sendingView.setVisibility(View.VISIBLE);
            } else {
                this.failView.setVisibility(View.INVISIBLE);
                this.sendingView.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Used only for view type 0 and adds nothing to BaseHolder.
     */
    class ReceiveTextHolder extends BaseHolder {
        public ReceiveTextHolder(boolean isReceive, View itemView) {
            super(isReceive, itemView);
        }
    }

    /**
     * File rows show the base name and an icon chosen by extension. A tap passes the message
     * content, the full path or URL, to the listener.
     */
    class FileHolder extends BaseHolder {
        LinearLayout layout;
        ImageView iconView;
        TextView nameView2;

        public FileHolder(boolean isReceive, View itemView) {
            super(isReceive, itemView);
            this.layout = itemView.findViewById(R.id.file_layout);
            this.nameView2 = itemView.findViewById(R.id.file_name);
            this.iconView = itemView.findViewById(R.id.file_image);
            this.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (listener != null) {
                        // Reads the message at the current adapter position when the tap happens,
                        // so the content matches the row even after items move.
                        listener.onFileClick(messages.get(getAdapterPosition()).getContent());
                    }
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        @Override
        public void bind(ChatMessage message, int position) {
            super.bind(message, position);
            Pair<String, String> fileInfoPair = splitFileName(message.getContent());
            nameView2.setText(fileInfoPair.first);

            // Unknown or empty extensions, including upper-case ones, get the folder icon.
            iconView.setImageResource(FILE_ICONS.containsKey(fileInfoPair.second) ? FILE_ICONS.get(fileInfoPair.second) : R.drawable.ic_type_folder);
        }
    }

    /**
     * Video rows show only the file's base name; a tap sends the full content string to
     * onVideoClick.
     */
    class VideoHolder extends BaseHolder {
        LinearLayout layout;
        TextView nameView3;

        public VideoHolder(boolean isReceive, View itemView) {
            super(isReceive, itemView);

            this.layout = itemView.findViewById(R.id.video_layout);
            this.nameView3 = itemView.findViewById(R.id.video_name);

            this.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (ChatAdapter.this.listener != null) {
                        listener.onVideoClick(messages.get(getAdapterPosition()).getContent());
                    }
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });


        }

        @Override
        public void bind(ChatMessage message, int position) {
            super.bind(message, position);
            Pair<String, String> fileInfoPair = splitFileName(message.getContent());
            nameView3.setText(fileInfoPair.first);
        }
    }

    /**
     * Text rows turn any web URLs in the message into clickable spans, and a long press goes to
     * the listener with the adapter position.
     */
    class TextHolder extends BaseHolder {
        TextView textView;
        public TextHolder(boolean isReceive, View itemView) {
            super(isReceive, itemView);
            this.textView = itemView.findViewById(R.id.customer_chat_item_text);
            this.textView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    NBSActionInstrumentation.onLongClickEventEnter(v, this);
                    if (listener != null) {
                        listener.onItemLongClick(getAdapterPosition(), v);
                    }
                    NBSActionInstrumentation.onLongClickEventExit();
                    // Returning true consumes the long press, so no click is delivered after it.
                    return true;
                }
            });
        }

        @Override
        public void bind(ChatMessage message, int position) {
            super.bind(message, position);
            // The movement method routes touches to the link spans. Highlight color 0 is
            // transparent, so a tapped link shows no selection background. Focusable is set to
            // false after the movement method, which can itself make the view focusable.
            this.textView.setMovementMethod(LinkMovementClickMethod.getInstance());
            this.textView.setHighlightColor(0);
            this.textView.setFocusable(false);
            SpannableString spannable = SpannableString.valueOf(message.getSpannable());
            // Patterns.WEB_URL finds each link in the text. Each match gets its own LinkClickSpan
            // over exactly the matched text, because end minus url.length() equals start.
            Matcher matcher = Patterns.WEB_URL.matcher(spannable);
            while (matcher.find()) {
                String url = matcher.group();
                int start = matcher.start();
                int end = matcher.end();
                LinkClickSpan span = new LinkClickSpan(url);
                spannable.setSpan(span, end - url.length(), end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Each span looks up the listener field when it is clicked, so a listener set
                // after binding still receives the URL.
                span.setOnLinkClickListener(new LinkClickSpan.OnLinkClickListener() {
                    @Override
                    public void onClick(View widget, String url) {
                        if (listener != null) {
                            listener.onLinkClick(widget, url);
                        }
                    }
                });
            }

            this.textView.setText(spannable);

        }
    }

    /**
     * Audio rows show the duration and size the bubble from it. Tap and long press on the icon
     * both go to the listener with the adapter position.
     */
    class AudioHolder extends BaseHolder {
        ImageView audioIcon;
        TextView lengthView;
        View audioLayout;
        View audioBackground;
        public AudioHolder(boolean isReceive, View itemView) {
            super(isReceive, itemView);
            this.audioIcon = itemView.findViewById(R.id.customer_chat_item_audio);
            this.audioBackground = itemView.findViewById(R.id.customer_chat_item_audio_bg);
            this.audioLayout = itemView.findViewById(R.id.customer_chat_item_audio_layout);
            this.lengthView = itemView.findViewById(R.id.customer_chat_item_audio_length);
            this.audioIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (listener != null) {
                        listener.onItemClick(getAdapterPosition(), v);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            this.audioIcon.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    NBSActionInstrumentation.onLongClickEventEnter(v, this);
                    if (listener != null) {
                        listener.onItemLongClick(getAdapterPosition(), v);
                    }
                    NBSActionInstrumentation.onLongClickEventExit();
                    return true;
                }
            });
        }

        @Override
        public void bind(ChatMessage message, int position) {
            super.bind(message, position);

            // Empty, zero or non-numeric durations show no label and the minimum width, the one
            // for one second. A duration of 12 shows 12'' and gets the width for 12 seconds.
            if (TextUtils.isEmpty(message.getVoice_time()) ||
                    "0".equals(message.getVoice_time()) ||
                    !StringUtils.isNumeric(message.getVoice_time())) {

                this.lengthView.setText("");
                this.audioBackground.setLayoutParams(createAudioLayoutParams(context, 1));
            } else {
                this.lengthView.setText(message.getVoice_time() + "''");
                this.audioBackground.setLayoutParams(createAudioLayoutParams(context, Integer.parseInt(message.getVoice_time())));
            }

        }
    }

    /**
     * Image rows size the image box before loading, show a spinner during the Glide load, and
     * resize the box once the real image size is known. Tap and long press go to the listener with
     * the adapter position.
     */
    class ImageHolder extends BaseHolder {
        ImageView imageView;
        ProgressBar loadingView;

        public ImageHolder(boolean isReceive, View itemView) {
            super(isReceive, itemView);
            this.imageView = itemView.findViewById(R.id.customer_chat_item_image);
            this.loadingView = itemView.findViewById(R.id.customer_chat_item_image_loading);
            this.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (listener != null) {
                        listener.onItemClick(getAdapterPosition(), v);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            this.imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    NBSActionInstrumentation.onLongClickEventEnter(v, this);
                    if (listener != null) {
                        listener.onItemLongClick(getAdapterPosition(), v);
                    }
                    NBSActionInstrumentation.onLongClickEventExit();
                    return true;
                }
            });
        }

        @Override
        public void bind(ChatMessage message, int position) {
            super.bind(message, position);

            String url = "";
            if (message.getContent().startsWith("http")) {
                url = message.getContent();
            } else {
                if (!message.getContent().contains("file://")) {
                    url = "file://" + message.getContent();
                } else {
                    url = message.getContent();
                }
            }
            // The box is sized before loading, from the message's dimensions when both are
            // positive and otherwise as a 120dp square, so the row has a stable size while the
            // image loads.
            if (message.getWidth() > 0 && message.getHeight() > 0) {
                this.imageView.setLayoutParams(createScaledImageLayoutParams(context, message.getWidth(), message.getHeight()));
            } else {
                this.imageView.setLayoutParams(createImageLayoutParams(context));
            }
            // The spinner stays visible until Glide reports success or failure.
            loadingView.setVisibility(View.VISIBLE);
            Glide.with((Activity) context)
                    .load(url)
                    .listener(new com.bumptech.glide.request.RequestListener() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                            loadingView.setVisibility(View.GONE);
                            // Returning false lets Glide go on to show the error drawable from
                            // imageOptions.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                            // The load is not typed, so Glide decodes to a Drawable by default,
                            // and this cast relies on that.
                            return showImage((Drawable) resource, model, target, dataSource, isFirstResource);
                        }

                        public boolean showImage(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            loadingView.setVisibility(View.GONE);

                            // Without message dimensions, the loaded drawable's intrinsic size is
                            // scaled into the 120dp box, replacing the placeholder square.
                            if (message.getWidth() > 0 && message.getHeight() > 0) {
                                imageView.setLayoutParams(createScaledImageLayoutParams(context, message.getWidth(), message.getHeight()));
                            } else {
                                Drawable bmp = drawable;
                                imageView.setLayoutParams(createScaledImageLayoutParams(context,
                                        bmp.getIntrinsicWidth(),
                                        bmp.getIntrinsicHeight()));
                            }

                            // Returning false lets Glide put the drawable into imageView itself.
                            return false;
                        }
                    })
                    .apply(imageOptions)
                    .into(this.imageView);
        }
    }

    /**
     * Callbacks for row interactions. The position-based ones pass the adapter position at the
     * moment of the event, and the content-based ones pass the message's content string.
     */
    public interface ChatItemListener {
        void onResendClick(int position, View view);
        void onItemClick(int position, View view);
        void onItemLongClick(int position, View view);
        void onLinkClick(View widget, String url);
        void onVideoClick(String content);
        void onFileClick(String content);
    }
}
