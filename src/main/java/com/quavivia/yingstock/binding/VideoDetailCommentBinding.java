/*
 * Binds the item_video_detail_comment layout under a ConstraintLayout root. It gives typed access
 * to a CircleImageView avatar, an ImageView masterAdV and three text views. inflate creates the
 * tree, optionally attaches it and defers to bind, which finds each child by ID and throws naming
 * the first one that is absent.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quavivia.yingstock.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class VideoDetailCommentBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * Bound to the view with ID iv_img.
     */
    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final ImageView masterAdV;

    @NonNull
    public final TextView comment;

    @NonNull
    public final TextView name;

    /**
     * detail holds the view with ID tv_time; the field name does not follow the ID.
     */
    @NonNull
    public final TextView detail;


    private VideoDetailCommentBinding(@NonNull ConstraintLayout root, @NonNull CircleImageView avatar,
                                      @NonNull ImageView masterAdV, @NonNull TextView comment,
                                      @NonNull TextView name, @NonNull TextView detail) {
        this.root = root;
        this.avatar = avatar;
        this.masterAdV = masterAdV;
        this.comment = comment;
        this.name = name;
        this.detail = detail;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static VideoDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here, so parent only supplies layout params. The explicit add below
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_video_detail_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoDetailCommentBinding bind(@NonNull View rootView) {
        int id;
        // Because id is reassigned before each lookup, a null result exits this labeled block with
        // id pointing at the absent view. With iv_img present but iv_master_ad_v absent, the
        // message names iv_master_ad_v.
        missingId:
        {
            id = R.id.iv_img;
            // A view with this ID that is not a CircleImageView fails the generic assignment with
            // ClassCastException.
            CircleImageView avatar = rootView.findViewById(id);
            if (avatar != null) {
                id = R.id.iv_master_ad_v;
                ImageView masterAdV = rootView.findViewById(id);
                if (masterAdV != null) {
                    id = R.id.tv_comment;
                    TextView comment = rootView.findViewById(id);
                    if (comment != null) {
                        id = R.id.tv_name;
                        TextView name = rootView.findViewById(id);
                        if (name != null) {
                            id = R.id.tv_time;
                            TextView detail = rootView.findViewById(id);
                            if (detail != null) {
                                return new VideoDetailCommentBinding((ConstraintLayout) rootView, avatar,
                                        masterAdV, comment, name, detail);
                            }
                        }
                    }
                }
            }
        }
        // Builds the message from the full resource name of the absent ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
