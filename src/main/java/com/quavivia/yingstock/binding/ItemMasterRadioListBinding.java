/*
 * Binds the item_master_radio_list layout, a LinearLayout root containing one cell view. bind
 * finds the cell by ID and builds a nested MasterRadioItemCellComponentBinding from it, so callers
 * reach the cell's children through radioCell rather than through fields here.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

/**
 * 大神电台列表item布局
 */
public final class ItemMasterRadioListBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    /**
     * Holds a binding object rather than a view.
     */
    @NonNull
    public final MasterRadioItemCellComponentBinding radioCell;

    private ItemMasterRadioListBinding(@NonNull LinearLayout rootView,
                                       @NonNull MasterRadioItemCellComponentBinding radioCell) {
        this.root = rootView;
        this.radioCell = radioCell;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return root;
    }

    @NonNull
    @Override
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public static ItemMasterRadioListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMasterRadioListBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached. parent must be non-null if attachToParent is true, since addView is
        // called on it.
        View root = inflater.inflate(R.layout.item_master_radio_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMasterRadioListBinding bind(@NonNull View rootView) {
        int id = R.id.cp_radio_cell;
        // Looked up as a plain View because only the nested binding's bind needs it. Its absence
        // is checked here first.
        View radioCell = rootView.findViewById(id);
        if (radioCell == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The nested binding is built from the found cell view, and the outer binding is
        // constructed only after it returns.
        MasterRadioItemCellComponentBinding binding = MasterRadioItemCellComponentBinding.bind(radioCell);

        return new ItemMasterRadioListBinding((LinearLayout) rootView, binding);
    }
}
