/*
 * Keeps the chat rows in its own list and appends one at a time. Each row shows the sender's
 * avatar, loaded by Glide, and a line of text built from the sender's nickname and the message
 * content.
 */
package com.quavivia.yingstock.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quavivia.yingstock.binding.ItemLiveCommentBinding;
import com.quavivia.yingstock.live.bean.LiveChatMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 答题直播间的聊天列表：头像和"昵称: 内容"
 */
public class LiveChatAdapter extends RecyclerView.Adapter<LiveChatAdapter.CommentHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * getMessages returns this same list, so the adapter reads whatever changes callers make
     * through it. Such changes send no notify call.
     */
    private List<LiveChatMessage> messages = new ArrayList<>();

    public LiveChatAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * A null message is skipped. Appending notifies only the new last position, so rows already
     * shown are not rebound.
     */
    public void addMessage(LiveChatMessage message) {
        if (message == null) {
            return;
        }
        messages.add(message);
        notifyItemInserted(messages.size() - 1);
    }

    public List<LiveChatMessage> getMessages() {
        return messages;
    }

    @NonNull
    @Override
    public CommentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommentHolder(ItemLiveCommentBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CommentHolder holder, int position) {
        LiveChatMessage message = messages.get(position);
        LiveChatMessage.UserBean user = message.getUser();
        // The nickname comes from the user object, not from the message's own nickname field.
        String nickname = user != null ? user.getNickname() : null;
        String content = message.getMessage() != null ? message.getMessage().getContent() : "";
        // Example: nickname "Li", content "hi" gives "Li: hi". With no user or no nickname, the
        // text is just "hi". With no message body, content is "", so only "Li: " or an empty line
        // remains.
        holder.binding.liveChatItemText.setText((nickname == null ? "" : nickname + ": ") + content);
        // Glide is asked to load even when there is no user, with a null model.
        Glide.with(context).load(user != null ? user.getIcon() : null).into(holder.binding.liveChatItemAvatar);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    static class CommentHolder extends RecyclerView.ViewHolder {
        final ItemLiveCommentBinding binding;

        CommentHolder(ItemLiveCommentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
