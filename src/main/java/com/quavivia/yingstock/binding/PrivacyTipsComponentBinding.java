/*
 * Binds the privacy tips layout, which is inflated straight into a required parent, and exposes
 * its single wechat text view. inflate then binds against the parent, so getRoot returns that
 * parent. bind throws naming the ID if the wechat view is not found under the given root.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavivia.yingstock.R;

import java.util.Objects;

public final class PrivacyTipsComponentBinding implements androidx.viewbinding.ViewBinding {
    private final View rootView;

    public final TextView wechat;

    private PrivacyTipsComponentBinding(View rootView, TextView wechat) {
        this.rootView = rootView;
        this.wechat = wechat;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static PrivacyTipsComponentBinding inflate(LayoutInflater inflater,
                                                      ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches to parent, so the new views become children of parent
        // and bind(parent) below finds them.
        inflater.inflate(R.layout.layout_privacy_tips_component, parent);
        return bind(parent);
    }

    public static PrivacyTipsComponentBinding bind(View rootView) {
        // Breaks out with the ID of the missing view.
        int id;
        missingId: {
            id = R.id.wechat;
            TextView wechat = rootView.findViewById(id);
            if (wechat == null) {
                break missingId;
            }

            return new PrivacyTipsComponentBinding(rootView, wechat);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
