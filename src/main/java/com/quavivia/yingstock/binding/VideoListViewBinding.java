/*
 * Binds the item_video_list_view layout: a LinearLayout root with categoryName, playCount,
 * videoImg, videoTitle and viewFooter. inflate builds the tree and passes it to bind. bind looks
 * up those five children in order and either returns the binding or throws with the name of the
 * first absent one.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavivia.yingstock.R;

public final class VideoListViewBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView categoryName;

    @NonNull
    public final TextView playCount;

    @NonNull
    public final ImageView videoImg;

    @NonNull
    public final TextView videoTitle;

    /**
     * Typed as plain View, so any view class carrying the view_footer ID is accepted.
     */
    @NonNull
    public final View viewFooter;


    private VideoListViewBinding(@NonNull LinearLayout root, @NonNull TextView categoryName,
                                 @NonNull TextView playCount, @NonNull ImageView videoImg,
                                 @NonNull TextView videoTitle, @NonNull View viewFooter) {
        this.root = root;
        this.categoryName = categoryName;
        this.playCount = playCount;
        this.videoImg = videoImg;
        this.videoTitle = videoTitle;
        this.viewFooter = viewFooter;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static VideoListViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Attach stays false, so parent only provides layout params. The manual add below runs
        // when attachToParent is true and needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_video_list_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoListViewBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each findViewById, so a null result drops out of this labeled block
        // with id naming that view. If category_name, play_count and video_img are found but
        // video_title is not, the error names video_title.
        missingId:
        {
            id = R.id.category_name;
            TextView categoryName = rootView.findViewById(id);
            if (categoryName != null) {
                id = R.id.play_count;
                TextView playCount = rootView.findViewById(id);
                if (playCount != null) {
                    id = R.id.video_img;
                    // A view with this ID whose type is not ImageView causes ClassCastException at
                    // this assignment.
                    ImageView videoImg = rootView.findViewById(id);
                    if (videoImg != null) {
                        id = R.id.video_title;
                        TextView videoTitle = rootView.findViewById(id);
                        if (videoTitle != null) {
                            id = R.id.view_footer;
                            View viewFooter = rootView.findViewById(id);
                            if (viewFooter != null) {
                                // The root cast fails with ClassCastException unless the top
                                // element is a LinearLayout.
                                return new VideoListViewBinding((LinearLayout) rootView, categoryName,
                                        playCount, videoImg, videoTitle, viewFooter);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
