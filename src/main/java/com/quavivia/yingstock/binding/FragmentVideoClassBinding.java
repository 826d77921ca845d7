package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * A view binding class for the layout 'fragment_video_class'.
 */
public final class FragmentVideoClassBinding implements androidx.viewbinding.ViewBinding {

    /**
     * The root view of the binding.
     */
    private final LinearLayout rootView;

    /**
     * Both fields are non-null after bind, since a missing view makes bind throw.
     */
    public final TabLayout tabLayout;

    public final ViewPager viewPager;

    private FragmentVideoClassBinding(LinearLayout rootView, TabLayout tabLayout,
                                      ViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Get the root view for this binding. This will usually be the root view of the layout's XML
     * file.
     *
     * @return The root view.
     */
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Create and initialize a binding instance for this layout.
     *
     * @param inflater The LayoutInflater instance to use to inflate the layout.
     * @return The new binding instance.
     */
    public static FragmentVideoClassBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not applied until it is added
        // elsewhere.
        return inflate(inflater, null, false);
    }

    /**
     * Create and initialize a binding instance for this layout.
     *
     * @param inflater The LayoutInflater instance to use to inflate the layout.
     * @param parent The parent that the binding should be attached to. This method does <i>not</i>
     *     automatically attach the inflated hierarchy to the parent. You can use
     *     <code>attachToParent</code> for that.
     * @param attachToParent Whether the inflated hierarchy should be attached to the parent.
     * @return The new binding instance.
     */
    public static FragmentVideoClassBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                    boolean attachToParent) {
        // inflate returns the layout root because attachToRoot is false. Attaching is left to the
        // addView call below.
        View root = inflater.inflate(com.quavivia.yingstock.R.layout.fragment_video_class, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind a binding instance for this layout.
     *
     * @param rootView The root view of the layout file.
     * @return The new binding instance.
     * @throws NullPointerException if a required view is missed.
     */
    public static FragmentVideoClassBinding bind(View rootView) {
        int id;
        missingId: {
            // tab_layout comes from this app's R, while the pager id below comes from a different
            // R class.
            id = com.quavivia.yingstock.R.id.tab_layout;
            TabLayout tabLayout = ((TabLayout) rootView.findViewById(id));
            if (tabLayout == null) {
                break missingId;
            }

            // view_pager is resolved through com.alrevel.share.R. The layout has to declare that id
            // for the pager to be found.
            id = com.alrevel.share.R.id.view_pager;
            ViewPager viewPager = ((ViewPager) rootView.findViewById(id));
            if (viewPager == null) {
                break missingId;
            }

            // The layout root must be a LinearLayout, or this cast throws.
            return new FragmentVideoClassBinding((LinearLayout) rootView, tabLayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
