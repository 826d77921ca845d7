/*
 * Wraps a jpl_item_vp_search_result root that is itself a JPLSmartSearchResultComponent; bind does
 * no child lookups and stores that one instance as both rootView and component.
 */
package com.quavivia.plhb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.quavivia.plhb.R;
import com.quavivia.plhb.component.JPLSmartSearchResultComponent;

public final class VpSearchResultItemBinding implements ViewBinding {
    private final JPLSmartSearchResultComponent rootView;
    public final JPLSmartSearchResultComponent component;

    private VpSearchResultItemBinding(JPLSmartSearchResultComponent rootView, JPLSmartSearchResultComponent component) {
        this.rootView = rootView;
        this.component = component;
    }

    public JPLSmartSearchResultComponent getRootView() { return this.rootView;
    }

    public static VpSearchResultItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static VpSearchResultItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the component root, not the parent, goes to bind; an
        // attachToParent of true needs a non-null parent.
        View root = inflater.inflate(R.layout.jpl_item_vp_search_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * A null root throws NullPointerException with the message rootView, and a root of any other
     * class throws ClassCastException at the cast, so the layout's top element must be the
     * component.
     */
    public static VpSearchResultItemBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            JPLSmartSearchResultComponent component = (JPLSmartSearchResultComponent) rootView;
            return new VpSearchResultItemBinding(component, component);
        }
    }

    @Override
    public View getRoot() {
        return this.getRootView();
    }
}
