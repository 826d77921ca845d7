/*
 * Binds a list-item layout whose root is a LinearLayout and exposes a status image, an
 * online-count text, a description text, a video image and an auto-fitting title. The root view is
 * also exposed a second time as the content field. The inflate overloads inflate the layout and
 * pass it to bind. bind checks five ids in order and throws with the resource name of the first
 * missing one.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

import me.grantland.widget.AutofitTextView;

public final class ItemNewRecommendLiveBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView liveStatus;

    public final TextView onlineNum;

    /**
     * Holds the same object as rootView and getRoot(); bind takes it from the root rather than
     * looking it up by id.
     */
    public final LinearLayout content;

    public final TextView videoDesc;

    public final ImageView videoImage;

    /**
     * Typed as AutofitTextView from the me.grantland widget library, so the layout's video_name
     * view must be that type.
     */
    public final AutofitTextView videoName;

    private ItemNewRecommendLiveBinding(LinearLayout rootView, ImageView liveStatus,
            TextView onlineNum, LinearLayout content, TextView videoDesc, ImageView videoImage,
            AutofitTextView videoName) {
        this.rootView = rootView;
        this.liveStatus = liveStatus;
        this.onlineNum = onlineNum;
        this.content = content;
        this.videoDesc = videoDesc;
        this.videoImage = videoImage;
        this.videoName = videoName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemNewRecommendLiveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemNewRecommendLiveBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params; attaching happens through addView and only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_new_recommend_live, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemNewRecommendLiveBinding bind(View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.live_status;
            ImageView liveStatus = rootView.findViewById(id);
            if (liveStatus != null) {
                id = R.id.online_num;
                TextView onlineNum = rootView.findViewById(id);
                if (onlineNum != null) {
                    // This cast runs after the first two lookups but before the remaining three,
                    // so a root that is not a LinearLayout throws ClassCastException here, even if
                    // later ids are missing.
                    LinearLayout content = (LinearLayout) rootView;
                    id = R.id.video_desc;
                    TextView videoDesc = rootView.findViewById(id);
                    if (videoDesc != null) {
                        id = R.id.video_img;
                        ImageView videoImage = rootView.findViewById(id);
                        if (videoImage != null) {
                            id = R.id.video_name;
                            AutofitTextView videoName = rootView.findViewById(id);
                            if (videoName != null) {
                                // The root is cast again for the rootView argument; it is the same
                                // object as content.
                                return new ItemNewRecommendLiveBinding((LinearLayout) rootView, liveStatus, onlineNum, content, videoDesc, videoImage, videoName);
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // For example, if live_status, online_num and video_desc are found but video_img is not,
        // id holds R.id.video_img, and that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
