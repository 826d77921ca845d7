/*
 * Binds the other login layout, a LinearLayout root with two image views and two text views: one
 * image and one text for phone, and one of each for wx. inflate inflates without attaching, adds
 * the root to the parent only when attachToParent is true, and binds the root. bind fails fast
 * with the resource name of the first ID it cannot find.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavivia.yingstock.R;

public final class OtherLoginBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout root;

    public final ImageView phoneImage;

    public final ImageView wxImage;

    public final TextView phone;

    public final TextView wx;

    private OtherLoginBinding(LinearLayout root, ImageView phoneImage, ImageView wxImage, TextView phone, TextView wx) {
        this.root = root;
        this.phoneImage = phoneImage;
        this.wxImage = wxImage;
        this.phone = phone;
        this.wx = wx;
    }

    @Override
    public View getRoot() {
        return getRootLayout();
    }

    public LinearLayout getRootLayout() {
        return root;
    }

    public static OtherLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true and a null parent, addView fails with NullPointerException after
     * the tree has already been inflated.
     */
    public static OtherLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_other_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OtherLoginBinding bind(View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        missingId: {
            id = R.id.iv_phone_img;
            // Lookups go through findViewById on the root, which searches the whole subtree, so
            // these views may sit at any depth below it.
            ImageView phoneImage = rootView.findViewById(id);
            if (phoneImage == null) {
                break missingId;
            }
            id = R.id.iv_wx_img;
            ImageView wxImage = rootView.findViewById(id);
            if (wxImage == null) {
                break missingId;
            }
            id = R.id.tv_phone;
            TextView phone = rootView.findViewById(id);
            if (phone == null) {
                break missingId;
            }
            id = R.id.tv_wx;
            TextView wx = rootView.findViewById(id);
            if (wx == null) {
                break missingId;
            }

            // The cast of the root to LinearLayout is checked only here, after every child has
            // been found.
            return new OtherLoginBinding((LinearLayout) rootView, phoneImage, wxImage, phone, wx);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
