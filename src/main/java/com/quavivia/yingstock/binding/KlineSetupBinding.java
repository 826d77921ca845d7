/*
 * Binds the activity_kline_setup layout: a LinearLayout root holding three ToggleButtons, four
 * TextViews, two RelativeLayouts and one plain View. inflate creates the tree and hands it to
 * bind, which resolves the ten child views in a fixed order. The binding is built only if all ten
 * exist; otherwise bind throws with the first absent ID. Callers then use the public fields
 * instead of repeated lookups.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavivia.yingstock.R;

public final class KlineSetupBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ToggleButton highLowToggle;

    @NonNull
    public final TextView highLowTv;

    @NonNull
    public final TextView indexParamTv;

    @NonNull
    public final RelativeLayout mainIndexSetupLay;

    @NonNull
    public final TextView mainIndexTv;

    @NonNull
    public final RelativeLayout viceIndexSetupLay;

    @NonNull
    public final TextView viceIndexTv;

    /**
     * Typed only as View, so any view class with this ID satisfies the lookup.
     */
    @NonNull
    public final View virtualStatusBar;

    @NonNull
    public final ToggleButton yangStyleToggle;

    @NonNull
    public final ToggleButton yinStyleToggle;


    /**
     * Private, so bind is the only path that creates instances, after checking every argument.
     */
    private KlineSetupBinding(@NonNull LinearLayout root, @NonNull ToggleButton highLowToggle,
                              @NonNull TextView highLowTv, @NonNull TextView indexParamTv,
                              @NonNull RelativeLayout mainIndexSetupLay, @NonNull TextView mainIndexTv,
                              @NonNull RelativeLayout viceIndexSetupLay, @NonNull TextView viceIndexTv,
                              @NonNull View virtualStatusBar, @NonNull ToggleButton yangStyleToggle,
                              @NonNull ToggleButton yinStyleToggle) {
        this.root = root;
        this.highLowToggle = highLowToggle;
        this.highLowTv = highLowTv;
        this.indexParamTv = indexParamTv;
        this.mainIndexSetupLay = mainIndexSetupLay;
        this.mainIndexTv = mainIndexTv;
        this.viceIndexSetupLay = viceIndexSetupLay;
        this.viceIndexTv = viceIndexTv;
        this.virtualStatusBar = virtualStatusBar;
        this.yangStyleToggle = yangStyleToggle;
        this.yinStyleToggle = yinStyleToggle;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static KlineSetupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KlineSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // parent supplies layout params while attach is false. The add is done below only when
        // requested, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_kline_setup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Returning through bind means an inflated layout lacking any required view throws here
        // rather than later.
        return bind(root);
    }

    @NonNull
    public static KlineSetupBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID of the lookup in progress, so when one returns null and control
        // exits the labeled block, id identifies that view. For example, if only yin_style_toggle
        // is absent, the nine earlier checks pass and the message names yin_style_toggle.
        missingId:
        {
            id = R.id.high_low_toggle;
            // A view under this ID that is not a ToggleButton fails the generic findViewById
            // assignment with ClassCastException instead of yielding null.
            ToggleButton highLowToggle = rootView.findViewById(id);
            if (highLowToggle != null) {
                id = R.id.high_low_tv;
                TextView highLowTv = rootView.findViewById(id);
                if (highLowTv != null) {
                    id = R.id.index_param_tv;
                    TextView indexParamTv = rootView.findViewById(id);
                    if (indexParamTv != null) {
                        id = R.id.main_index_setup_lay;
                        RelativeLayout mainIndexSetupLay = rootView.findViewById(id);
                        if (mainIndexSetupLay != null) {
                            id = R.id.main_index_tv;
                            TextView mainIndexTv = rootView.findViewById(id);
                            if (mainIndexTv != null) {
                                id = R.id.vice_index_setup_lay;
                                RelativeLayout viceIndexSetupLay = rootView.findViewById(id);
                                if (viceIndexSetupLay != null) {
                                    id = R.id.vice_index_tv;
                                    TextView viceIndexTv = rootView.findViewById(id);
                                    if (viceIndexTv != null) {
                                        // virtual_status_bar is taken from a different R class
                                        // than the other IDs, so the layout must reference that
                                        // same resource ID.
                                        id = com.libs.core.R.id.virtual_status_bar;
                                        View virtualStatusBar = rootView.findViewById(id);
                                        if (virtualStatusBar != null) {
                                            id = R.id.yang_style_toggle;
                                            ToggleButton yangStyleToggle = rootView.findViewById(id);
                                            if (yangStyleToggle != null) {
                                                id = R.id.yin_style_toggle;
                                                ToggleButton yinStyleToggle = rootView.findViewById(id);
                                                if (yinStyleToggle != null) {
                                                    // The root must be a LinearLayout, or this cast
                                                    // throws ClassCastException.
                                                    return new KlineSetupBinding((LinearLayout) rootView, highLowToggle,
                                                            highLowTv, indexParamTv, mainIndexSetupLay, mainIndexTv,
                                                            viceIndexSetupLay, viceIndexTv, virtualStatusBar,
                                                            yangStyleToggle, yinStyleToggle);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric ID of the first absent view into its full resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
