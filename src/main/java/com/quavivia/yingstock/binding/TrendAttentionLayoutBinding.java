/*
 * Binds the description button, the find-all text, the title and a RecyclerView from the
 * trend_attention_layout layout behind a LinearLayout root. inflate builds the tree, adds it to a
 * parent only when asked, and then calls bind. bind checks the four ids in field order and builds
 * the holder only when every one is found. Otherwise it throws a NullPointerException naming the
 * id that failed.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

/**
 * 关注数据显示
 */
public final class TrendAttentionLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up as an ImageView, so the layout's desc_btn element must be an ImageView or one of
     * its subclasses.
     */
    @NonNull
    public final ImageView descBtn;

    /**
     * Maps to the find_all_tv2 id, and the list below maps to trend_data_lv2; the "2" suffixes
     * keep these ids apart from the lv1 pair in the predicate layout.
     */
    @NonNull
    public final TextView tvFindAllTv2;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final RecyclerView trendDataLv2;

    private TrendAttentionLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView descBtn, @NonNull TextView tvFindAllTv2, @NonNull TextView tvTitle,
            @NonNull RecyclerView trendDataLv2) {
        this.rootView = rootView;
        this.descBtn = descBtn;
        this.tvFindAllTv2 = tvFindAllTv2;
        this.tvTitle = tvTitle;
        this.trendDataLv2 = trendDataLv2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrendAttentionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root has no container layout params until the caller adds it
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrendAttentionLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that attaching happens only through the explicit addView step
        // that follows.
        View root = inflater.inflate(R.layout.trend_attention_layout, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent cannot work, since addView is called on
            // parent directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrendAttentionLayoutBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be reported by name.
        int id;
        // If desc_btn is absent, the lookup fails at the first step and the exception names
        // desc_btn, even when every later view is present.
        missingId: {
            id = R.id.desc_btn;
            ImageView descBtn = rootView.findViewById(id);
            if (descBtn == null) {
                break missingId;
            }

            id = R.id.find_all_tv2;
            TextView tvFindAllTv2 = rootView.findViewById(id);
            if (tvFindAllTv2 == null) {
                break missingId;
            }

            // The title id comes from the com.alrevel.share R class, so the layout must use that
            // module's title_tv.
            id = com.alrevel.share.R.id.title_tv;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.trend_data_lv2;
            RecyclerView trendDataLv2 = rootView.findViewById(id);
            if (trendDataLv2 == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed; the root's top element must be a
            // LinearLayout for this cast.
            return new TrendAttentionLayoutBinding((LinearLayout) rootView, descBtn, tvFindAllTv2,
                    tvTitle, trendDataLv2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
