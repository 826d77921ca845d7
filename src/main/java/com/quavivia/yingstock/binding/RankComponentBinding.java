/*
 * Binds the rank layout, inflated directly into a required parent, and exposes five
 * RankItemComponent slots plus a description and a title text. inflate attaches the views to the
 * parent and binds against the parent itself, so getRoot is that parent. bind checks the IDs in
 * the order five, four, one, three, two, then description and title, and throws at the first one
 * absent.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.live.component.RankItemComponent;

import java.util.Objects;

public final class RankComponentBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Typed as plain View because bind accepts any root; after inflate it is the parent group.
     */
    private final View rootView;

    public final RankItemComponent rankFive;

    public final RankItemComponent rankFour;

    public final RankItemComponent rankOne;

    public final RankItemComponent rankThree;

    public final RankItemComponent rankTwo;

    public final TextView description;

    public final TextView title;

    private RankComponentBinding(View rootView, RankItemComponent rankFive, RankItemComponent rankFour, RankItemComponent rankOne, RankItemComponent rankThree, RankItemComponent rankTwo, TextView description, TextView title) {
        this.rootView = rootView;
        this.rankFive = rankFive;
        this.rankFour = rankFour;
        this.rankOne = rankOne;
        this.rankThree = rankThree;
        this.rankTwo = rankTwo;
        this.description = description;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static RankComponentBinding inflate(LayoutInflater inflater,
                                               ViewGroup parent) {
        // A null parent is rejected before inflating, because binding needs a parent to search.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.layout_rank_component, parent);
        // bind searches the whole parent, not only the newly inflated views, so these IDs should
        // be unique within that parent.
        return bind(parent);
    }

    public static RankComponentBinding bind(View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        missingId: {
            // Lookups run in alphabetical ID order rather than rank order, so with rank one and
            // rank five both missing, the message names cp_rank_five.
            id = R.id.cp_rank_five;
            RankItemComponent rankFive = rootView.findViewById(id);
            if (rankFive == null) {
                break missingId;
            }
            id = R.id.cp_rank_four;
            RankItemComponent rankFour = rootView.findViewById(id);
            if (rankFour == null) {
                break missingId;
            }
            id = R.id.cp_rank_one;
            RankItemComponent rankOne = rootView.findViewById(id);
            if (rankOne == null) {
                break missingId;
            }
            id = R.id.cp_rank_three;
            RankItemComponent rankThree = rootView.findViewById(id);
            if (rankThree == null) {
                break missingId;
            }
            id = R.id.cp_rank_two;
            RankItemComponent rankTwo = rootView.findViewById(id);
            if (rankTwo == null) {
                break missingId;
            }
            // The description and title IDs come from com.alrevel.share.R, so the layout must use that
            // library's IDs for these two views.
            id = com.alrevel.share.R.id.tv_description;
            TextView description = rootView.findViewById(id);
            if (description == null) {
                break missingId;
            }
            id = com.alrevel.share.R.id.tv_title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed; the constructor takes the ranks in the
            // same five, four, one, three, two order.
            return new RankComponentBinding(rootView, rankFive, rankFour, rankOne, rankThree, rankTwo, description, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
