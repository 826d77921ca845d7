/*
 * Binds an item layout whose root is a ConstraintLayout and exposes a round avatar image and two
 * texts. The inflate overloads inflate the layout and delegate to bind. bind looks up the three
 * ids in order and either builds the binding or throws, naming the first id it could not find.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 股民君点评数据
 */
public final class ItemNewPeopleCommentBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * 头像
     */
    public final CircleImageView avatar;

    /**
     * 股民君说
     */
    public final TextView comment;

    /**
     * 股民君名称
     */
    public final TextView name;

    /**
     * Private, so instances come only from bind, with all three views already checked as non-null.
     */
    private ItemNewPeopleCommentBinding(ConstraintLayout rootView, CircleImageView avatar,
            TextView comment, TextView name) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.comment = comment;
        this.name = name;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemNewPeopleCommentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemNewPeopleCommentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent only lends layout params during inflation; attaching happens through addView
        // and only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_new_people_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemNewPeopleCommentBinding bind(View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.iv_img;
            // findViewById is generic, so the result is cast to CircleImageView on assignment; a
            // view with iv_img of another type throws ClassCastException here rather than the
            // missing-view error.
            CircleImageView avatar = rootView.findViewById(id);
            if (avatar != null) {
                id = R.id.tv_comment;
                TextView comment = rootView.findViewById(id);
                if (comment != null) {
                    id = R.id.tv_name;
                    TextView name = rootView.findViewById(id);
                    if (name != null) {
                        // The cast throws ClassCastException if the layout's root is not a
                        // ConstraintLayout.
                        return new ItemNewPeopleCommentBinding((ConstraintLayout) rootView, avatar, comment, name);
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // For example, if iv_img is found but tv_comment is not, id holds R.id.tv_comment, and the
        // message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
