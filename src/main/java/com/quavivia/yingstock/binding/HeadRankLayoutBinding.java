/*
 * Binds head_rank_layout, a FrameLayout that shows three ranked entries, each made of a circular
 * avatar, a container LinearLayout, a bonus text and a name text. bind looks up all twelve
 * children by id in a fixed order, stops at the first one missing and throws NullPointerException
 * naming it. Otherwise the private constructor stores them in public final fields, which callers
 * use to fill the first, second and third groups.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class HeadRankLayoutBinding implements ViewBinding {

    /**
     * The first, second and third prefixes follow the id suffixes such as civ_first, civ_second
     * and civ_third. Each rank's four views share that suffix in their ids.
     */
    public final CircleImageView firstAvatar;

    public final TextView firstBonus;

    public final LinearLayout firstLayout;

    public final TextView firstName;

    private final FrameLayout rootView;

    public final CircleImageView secondAvatar;

    public final TextView secondBonus;

    public final LinearLayout secondLayout;

    public final TextView secondName;

    public final CircleImageView thirdAvatar;

    public final TextView thirdBonus;

    public final LinearLayout thirdLayout;

    public final TextView thirdName;

    /**
     * Parameters are grouped by view type rather than by rank: three avatars, three layouts, three
     * bonus texts, then three names. The six TextView parameters share one type, so swapping two
     * of them in a call would compile and put a name view in a bonus field. bind must keep this
     * exact order.
     */
    private HeadRankLayoutBinding(FrameLayout frameLayout, CircleImageView circleImageView, CircleImageView circleImageView2, CircleImageView circleImageView3, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        this.rootView = frameLayout;
        this.firstAvatar = circleImageView;
        this.secondAvatar = circleImageView2;
        this.thirdAvatar = circleImageView3;
        this.firstLayout = linearLayout;
        this.secondLayout = linearLayout2;
        this.thirdLayout = linearLayout3;
        this.firstBonus = textView;
        this.secondBonus = textView2;
        this.thirdBonus = textView3;
        this.firstName = textView4;
        this.secondName = textView5;
        this.thirdName = textView6;
    }

    public FrameLayout getRootView() {
        return rootView;
    }

    public static HeadRankLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflation passes viewGroup for layout params but never attaches directly. Attachment happens
     * only through addView when z is true, so a null viewGroup is allowed only with z false.
     */
    public static HeadRankLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.head_rank_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The nested checks visit avatars, then layouts, then bonus texts, then names, and i is
     * updated before each lookup. With eleven views present and only tv_name_third absent, the
     * message ends with the resource name of tv_name_third. If several are absent, only the
     * earliest in this order is reported.
     */
    public static HeadRankLayoutBinding bind(View view) {
        int i = R.id.civ_first;
        CircleImageView circleImageView = view.findViewById(R.id.civ_first);
        if (circleImageView != null) {
            i = R.id.civ_second;
            CircleImageView circleImageView2 = view.findViewById(R.id.civ_second);
            if (circleImageView2 != null) {
                i = R.id.civ_third;
                CircleImageView circleImageView3 = view.findViewById(R.id.civ_third);
                if (circleImageView3 != null) {
                    i = R.id.ll_first_layout;
                    LinearLayout linearLayout = view.findViewById(R.id.ll_first_layout);
                    if (linearLayout != null) {
                        i = R.id.ll_second_layout;
                        LinearLayout linearLayout2 = view.findViewById(R.id.ll_second_layout);
                        if (linearLayout2 != null) {
                            i = R.id.ll_third_layout;
                            LinearLayout linearLayout3 = view.findViewById(R.id.ll_third_layout);
                            if (linearLayout3 != null) {
                                i = R.id.tv_bonus_first;
                                TextView textView = view.findViewById(R.id.tv_bonus_first);
                                if (textView != null) {
                                    i = R.id.tv_bonus_second;
                                    TextView textView2 = view.findViewById(R.id.tv_bonus_second);
                                    if (textView2 != null) {
                                        i = R.id.tv_bonus_third;
                                        TextView textView3 = view.findViewById(R.id.tv_bonus_third);
                                        if (textView3 != null) {
                                            i = R.id.tv_name_first;
                                            TextView textView4 = view.findViewById(R.id.tv_name_first);
                                            if (textView4 != null) {
                                                i = R.id.tv_name_second;
                                                TextView textView5 = view.findViewById(R.id.tv_name_second);
                                                if (textView5 != null) {
                                                    i = R.id.tv_name_third;
                                                    TextView textView6 = view.findViewById(R.id.tv_name_third);
                                                    if (textView6 != null) {
                                                        // Reached only when all twelve lookups return
                                                        // non-null. The root is then cast to FrameLayout,
                                                        // which throws ClassCastException for any other root
                                                        // type.
                                                        return new HeadRankLayoutBinding((FrameLayout) view, circleImageView, circleImageView2, circleImageView3, linearLayout, linearLayout2, linearLayout3, textView, textView2, textView3, textView4, textView5, textView6);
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
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public View getRoot() {
        return getRootView();
    }
}
