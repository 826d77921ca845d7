/*
 * Feeds a RecyclerView that appears endless. getItemCount reports Integer.MAX_VALUE, and each
 * position is mapped back onto the message list with a modulo, so the comments repeat in a loop.
 * setMessages swaps the list and redraws; getMessageCount gives the real number of messages.
 */
package com.quavivia.yingstock.xigua.master.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.bean.MasterOnlineChatMessage;
import com.libs.core.common.utils.ListUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 循环展示评论的适配器
 */
public class MasterOnlineMessageAdapter extends RecyclerView.Adapter{

    private Context context;
    private List<MasterOnlineChatMessage> messages;

    public MasterOnlineMessageAdapter(Context context) {
        this.context = context;
    }

    public NewPeopleCommentViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_people_comment, parent, false);
        return new NewPeopleCommentViewHolder(view);
    }

    /**
     * Wraps the position into range: with 3 messages, position 7 shows 7 % 3 = 1, the second
     * message. A null or empty list returns at once and leaves the holder's text unchanged.
     */
    public void bindItem(NewPeopleCommentViewHolder holder,int position){
        if (messages == null || messages.size() <= 0){
            return;
        }
        holder.commentText.setText(messages.get(position % (messages.size())).getContent());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((NewPeopleCommentViewHolder)holder,position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent,viewType);
    }

    @Override
    public int getItemCount() {
        // The huge count makes scrolling effectively unbounded, and the modulo in bindItem keeps
        // every position valid.
        return Integer.MAX_VALUE;
    }

    class NewPeopleCommentViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private TextView commentText;
        private CircleImageView avatar;

        public NewPeopleCommentViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            commentText = itemView.findViewById(R.id.tv_comment);
            avatar = itemView.findViewById(R.id.iv_img);
        }

    }

    public void setMessages(List<MasterOnlineChatMessage> messages) {
        this.messages = messages;
        notifyDataSetChanged();
    }

    /**
     * Returns 0 for a null or empty list, unlike getItemCount.
     */
    public int getMessageCount(){
        if (!ListUtils.isEmpty(messages)){
            return messages.size();
        }
        return 0;
    }
}
