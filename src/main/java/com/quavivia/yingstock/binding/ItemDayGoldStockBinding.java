/*
 * Binds the item_day_gold_stock layout, a ConstraintLayout root that holds an icon text view, a
 * nested layout, a divider view and seven text views. inflate builds the layout and passes the
 * root to bind. bind finds each of the ten children by id, in a fixed order, and builds the holder
 * only when all ten are present. Otherwise it throws, naming the first id in that order that was
 * not found. Field names do not always match the ids: divider comes from bottom_layout, and
 * tvDesLong fills the second text slot between tvFirst and tvThird.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.widget.IconFontTextView;

public final class ItemDayGoldStockBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final IconFontTextView iconFont;
    @NonNull
    public final ConstraintLayout layout;
    /**
     * Typed as a plain View, so any widget with the bottom_layout id satisfies the lookup.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final TextView tvFirst;
    @NonNull
    public final TextView tvDesLong;
    @NonNull
    public final TextView tvThird;
    @NonNull
    public final TextView tvFourth;
    @NonNull
    public final TextView tvFifth;
    @NonNull
    public final TextView tvSixth;
    @NonNull
    public final TextView tvSeventh;
    /**
     * The parameter order is the order bind passes the views in; reordering parameters here means
     * reordering the call in bind, or views of the same type are silently swapped.
     */
    private ItemDayGoldStockBinding(@NonNull ConstraintLayout rootView,
            @NonNull IconFontTextView iconFont, @NonNull ConstraintLayout layout,
            @NonNull View divider, @NonNull TextView tvFirst, @NonNull TextView tvDesLong,
            @NonNull TextView tvThird, @NonNull TextView tvFourth, @NonNull TextView tvFifth,
            @NonNull TextView tvSixth, @NonNull TextView tvSeventh) {
        this.rootView = rootView;
        this.iconFont = iconFont;
        this.layout = layout;
        this.divider = divider;
        this.tvFirst = tvFirst;
        this.tvDesLong = tvDesLong;
        this.tvThird = tvThird;
        this.tvFourth = tvFourth;
        this.tvFifth = tvFifth;
        this.tvSixth = tvSixth;
        this.tvSeventh = tvSeventh;
    }
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static ItemDayGoldStockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static ItemDayGoldStockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout root itself, which bind needs;
        // attachment, if requested, happens after.
        View root = inflater.inflate(R.layout.item_day_gold_stock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static ItemDayGoldStockBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Lookups run in order from icon_font to tv_seventh, and only the first miss is reported.
        // If tv_third and tv_fifth are both absent, the exception names tv_third, and tv_fifth
        // stays unchecked.
        missingId: {
            id = R.id.icon_font;
            IconFontTextView iconFont = rootView.findViewById(id);
            if (iconFont == null) {
                break missingId;
            }
            // The nested ConstraintLayout is found by the id layout and kept as a field alongside
            // its own children, which are also looked up from the root.
            id = R.id.layout;
            ConstraintLayout layout = rootView.findViewById(id);
            if (layout == null) {
                break missingId;
            }
            // The divider is whatever view carries bottom_layout; the id and the field name
            // differ, so both must be kept in step when the layout changes.
            id = R.id.bottom_layout;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.tv_first;
            TextView tvFirst = rootView.findViewById(id);
            if (tvFirst == null) {
                break missingId;
            }
            id = R.id.tv_des_long;
            TextView tvDesLong = rootView.findViewById(id);
            if (tvDesLong == null) {
                break missingId;
            }
            id = R.id.tv_third;
            TextView tvThird = rootView.findViewById(id);
            if (tvThird == null) {
                break missingId;
            }
            id = R.id.tv_fourth;
            TextView tvFourth = rootView.findViewById(id);
            if (tvFourth == null) {
                break missingId;
            }
            id = R.id.tv_fifth;
            TextView tvFifth = rootView.findViewById(id);
            if (tvFifth == null) {
                break missingId;
            }
            id = R.id.tv_sixth;
            TextView tvSixth = rootView.findViewById(id);
            if (tvSixth == null) {
                break missingId;
            }
            id = R.id.tv_seventh;
            TextView tvSeventh = rootView.findViewById(id);
            if (tvSeventh == null) {
                break missingId;
            }
            // The root element must be a ConstraintLayout or this cast throws ClassCastException.
            return new ItemDayGoldStockBinding((ConstraintLayout) rootView, iconFont, layout, divider,
                    tvFirst, tvDesLong, tvThird, tvFourth, tvFifth, tvSixth, tvSeventh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
