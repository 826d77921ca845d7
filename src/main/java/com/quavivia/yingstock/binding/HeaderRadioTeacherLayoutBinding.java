/*
 * Binds header_radio_teacher_layout, a FrameLayout with an avatar image and three texts for code,
 * description and name. inflate builds the tree, bind collects the four children or throws, and
 * the binding then serves as the handle callers use to fill the header.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class HeaderRadioTeacherLayoutBinding implements ViewBinding {

    /**
     * Backed by the id iv_radio_avator. The field name and the id are spelled differently, so a
     * search for one will not find the other.
     */
    public final ImageView avatar;

    public final TextView radioCode;

    public final TextView radioDesc;

    public final TextView radioName;

    private final FrameLayout rootView;

    /**
     * The three TextViews arrive as code, description and name, in the order bind passes them.
     * They share a type, so reordering the call would compile but mix up the fields.
     */
    private HeaderRadioTeacherLayoutBinding(FrameLayout frameLayout, ImageView imageView, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = frameLayout;
        this.avatar = imageView;
        this.radioCode = textView;
        this.radioDesc = textView2;
        this.radioName = textView3;
    }

    public FrameLayout getRootView() {
        return rootView;
    }

    public static HeaderRadioTeacherLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static HeaderRadioTeacherLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.header_radio_teacher_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Lookups go avatar, code, description, then name, and i holds the current id. A missing
     * tv_radio_desc, for instance, produces a message with its resource name.
     */
    public static HeaderRadioTeacherLayoutBinding bind(View view) {
        int i = R.id.iv_radio_avator;
        ImageView imageView = view.findViewById(R.id.iv_radio_avator);
        if (imageView != null) {
            i = R.id.tv_radio_code;
            TextView textView = view.findViewById(R.id.tv_radio_code);
            if (textView != null) {
                i = R.id.tv_radio_desc;
                TextView textView2 = view.findViewById(R.id.tv_radio_desc);
                if (textView2 != null) {
                    i = R.id.tv_radio_name;
                    TextView textView3 = view.findViewById(R.id.tv_radio_name);
                    if (textView3 != null) {
                        return new HeaderRadioTeacherLayoutBinding((FrameLayout) view, imageView, textView, textView2, textView3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public View getRoot() {
        return getRootView();
    }
}
