/*
 * Binds the item_master_microview_list layout, a LinearLayout root wrapping one
 * CommonDynamicComponent view. Both inflate overloads end in bind, which requires that component
 * to be present and throws if it is not.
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
import com.quavivia.yingstock.xigua.component.CommonDynamicComponent;

/**
 * 大神 microview 列表 item 布局
 */
public final class ItemMasterMicroviewListBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    /**
     * Held as its concrete type so callers reach CommonDynamicComponent's own methods directly.
     */
    @NonNull
    public final CommonDynamicComponent cpMasterDynamic;

    private ItemMasterMicroviewListBinding(@NonNull LinearLayout rootView,
                                           @NonNull CommonDynamicComponent cpMasterDynamic) {
        this.root = rootView;
        this.cpMasterDynamic = cpMasterDynamic;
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
    public static ItemMasterMicroviewListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root gets no layout params derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMasterMicroviewListBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the explicit addView below does, and it requires parent to
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_master_microview_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMasterMicroviewListBinding bind(@NonNull View rootView) {
        int id = R.id.cp_master_dynamic;
        CommonDynamicComponent cpMasterDynamic = rootView.findViewById(id);
        // A missing component is reported by resource name through a NullPointerException rather
        // than leaving the field null.
        if (cpMasterDynamic == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ItemMasterMicroviewListBinding((LinearLayout) rootView, cpMasterDynamic);
    }
}
