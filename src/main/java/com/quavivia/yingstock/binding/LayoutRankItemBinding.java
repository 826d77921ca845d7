/*
 * Binds the three child views of the rank item layout (a photo image and two text views) to final
 * fields, so callers need no lookups. The only inflate path inflates the layout straight into a
 * required parent and then binds against that parent, so getRoot returns the parent rather than a
 * new view. bind looks up the IDs in a fixed order and throws on the first one it cannot find.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavivia.yingstock.R;

import java.util.Objects;

public final class LayoutRankItemBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Holds whatever view was passed to bind; after inflate this is the parent group itself.
     */
    private final View rootView;

    public final ImageView photo;

    public final TextView bonus;

    public final TextView nickname;

    private LayoutRankItemBinding(View rootView, ImageView photo, TextView bonus, TextView nickname) {
        this.rootView = rootView;
        this.photo = photo;
        this.bonus = bonus;
        this.nickname = nickname;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static LayoutRankItemBinding inflate(LayoutInflater inflater,
                                           ViewGroup parent) {
        // A null parent fails here with the message parent, before any inflation happens.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.layout_rank_item, parent);
        return bind(parent);
    }

    public static LayoutRankItemBinding bind(View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        missingId: {
            id = R.id.iv_photo;
            ImageView photo = rootView.findViewById(id);
            if (photo == null) {
                break missingId;
            }
            id = R.id.tv_bonus;
            TextView bonus = rootView.findViewById(id);
            if (bonus == null) {
                break missingId;
            }
            id = R.id.tv_nickname;
            TextView nickname = rootView.findViewById(id);
            if (nickname == null) {
                break missingId;
            }

            return new LayoutRankItemBinding(rootView, photo, bonus, nickname);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
