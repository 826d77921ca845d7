/*
 * Binds quote_gear_detail_view, a LinearLayout holding two tab labels and two sub-layouts. bind
 * casts the root first, then finds each sub-layout by ID and at once hands it to the nested
 * binding's own bind, so the nested bindings are built partway through this lookup chain. A null
 * lookup for any of the four IDs ends in a NullPointerException naming that ID, and anything the
 * nested bind calls throw passes straight through.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class QuoteGearDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * The same object as rootView; bind passes the root for both.
     */
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final QuoteMinDetailViewBinding minDetailBinding;
    @NonNull
    public final TextView minDetailTabText;
    @NonNull
    public final QuoteMinGearViewBinding minGearBinding;
    @NonNull
    public final TextView minGearTabText;

    private QuoteGearDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
            @NonNull QuoteMinDetailViewBinding minDetailLayout, @NonNull TextView minDetailTab,
            @NonNull QuoteMinGearViewBinding minGearLayout, @NonNull TextView minGearTab) {
        this.rootView = rootView;
        this.containerLayout = container;
        this.minDetailBinding = minDetailLayout;
        this.minDetailTabText = minDetailTab;
        this.minGearBinding = minGearLayout;
        this.minGearTabText = minGearTab;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuoteGearDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuoteGearDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.quote_gear_detail_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuoteGearDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast comes before any lookup, so a root that is not a LinearLayout fails with
            // ClassCastException before any ID is checked.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.min_detail_lay;
            View minDetailLyout = rootView.findViewById(id);
            if (minDetailLyout != null) {
                // Built right away from the found sub-layout; if this nested bind throws,
                // min_detail_tab_tv and the later IDs are never looked up.
                QuoteMinDetailViewBinding minDetailLayout = QuoteMinDetailViewBinding.bind(minDetailLyout);

                id = R.id.min_detail_tab_tv;
                TextView minDetailTab = rootView.findViewById(id);
                if (minDetailTab != null) {
                    id = R.id.min_gear_lay;
                    View minGearLyout = rootView.findViewById(id);
                    if (minGearLyout != null) {
                        // The gear sub-layout is bound in the same way, before min_gear_tab_tv is
                        // checked.
                        QuoteMinGearViewBinding minGearLayout = QuoteMinGearViewBinding.bind(minGearLyout);

                        id = R.id.min_gear_tab_tv;
                        TextView minGearTab = rootView.findViewById(id);
                        if (minGearTab != null) {
                            return new QuoteGearDetailBinding(container, container, minDetailLayout, minDetailTab, minGearLayout, minGearTab);
                        }
                    }
                }
            }
        }
        // id is still the ID whose lookup returned null. For example, with both sub-layouts
        // present but no min_gear_tab_tv, the message names min_gear_tab_tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
