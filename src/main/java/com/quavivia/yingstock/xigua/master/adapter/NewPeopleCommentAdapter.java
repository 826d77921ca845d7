/*
 * Shows an endlessly repeating strip of new-user comments, each with avatar, nickname and text.
 * getItemCount reports Integer.MAX_VALUE. bindItem maps each adapter position back into the real
 * list with position modulo its size, so the comments repeat in order. getCommentCount gives
 * callers the real number of comments. setComments replaces the list and rebinds everything.
 */
package com.quavivia.yingstock.xigua.master.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.bean.NewPeopleCommentData;
import com.libs.core.common.utils.ListUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

@SuppressWarnings("all")
public class NewPeopleCommentAdapter extends RecyclerView.Adapter {
    private List<NewPeopleCommentData> comments;
    private Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createItemHolder.
        bindItem((NewPeopleViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public NewPeopleCommentAdapter(Context context) {
        this.context = context;
    }

    public NewPeopleViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_people_comment, parent, false);
        return new NewPeopleViewHolder(view);
    }

    public void bindItem(NewPeopleViewHolder holder, int position) {
        // With a null or empty list nothing is bound, so the row keeps whatever its views showed
        // before. Otherwise position % size picks the comment. Example: with 3 comments, position
        // 7 gives 7 % 3 = 1, the second comment.
        if (comments != null && comments.size() > 0) {
            if ((comments.get(position % comments.size()).getUser()) != null) {
                // An exception while loading the avatar or setting the name is printed and
                // swallowed, so the comment text below is still set.
                try {
                    Glide.with(holder.avatarView.getContext()).load(comments.get(position % comments.size()).getUser().getHead_img_url()).into(holder.avatarView);
                    holder.nameView.setText(comments.get(position % comments.size()).getUser().getNick_name());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // The avatar load is cleared and the name blanked so a recycled row does not keep
                // the previous user's avatar or name.
                Glide.with(holder.avatarView.getContext()).clear(holder.avatarView);
                holder.nameView.setText("");
            }
            holder.contentView.setText(comments.get(position % comments.size()).getContent());
        }
    }

    public void setComments(List<NewPeopleCommentData> comments) {
        this.comments = comments;
        notifyDataSetChanged();
    }

    public int getCommentCount() {
        return !ListUtils.isEmpty(comments) ? comments.size() : 0;
    }

    @Override
    public int getItemCount() {
        // The row count is the int maximum, never the list size, so scrolling does not reach an
        // end. Positions are folded back into the list in bindItem.
        return Integer.MAX_VALUE;
    }

    class NewPeopleViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView contentView;
        private CircleImageView avatarView;

        public NewPeopleViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            contentView = itemView.findViewById(R.id.tv_comment);
            avatarView = itemView.findViewById(R.id.iv_img);
        }
    }
}
