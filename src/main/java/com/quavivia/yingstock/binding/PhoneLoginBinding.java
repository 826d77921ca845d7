/*
 * Binds the phone login layout, which has a LinearLayout root and one bound child, the wx text
 * view. inflate inflates detached, attaches on request and binds the root; bind throws naming
 * tv_wx if that view is absent.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavivia.yingstock.R;

public final class PhoneLoginBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout root;

    public final TextView wx;

    private PhoneLoginBinding(LinearLayout root, TextView wx) {
        this.root = root;
        this.wx = wx;
    }

    @Override
    public View getRoot() {
        return getRootLayout();
    }

    public LinearLayout getRootLayout() {
        return root;
    }

    public static PhoneLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PhoneLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_phone_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PhoneLoginBinding bind(View rootView) {
        // Declared outside the labelled block so the code after it can still read the ID whose
        // lookup failed; with one lookup that can only be tv_wx.
        int id;
        missingId: {
            id = R.id.tv_wx;
            TextView wx = rootView.findViewById(id);
            if (wx == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast.
            return new PhoneLoginBinding((LinearLayout) rootView, wx);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
