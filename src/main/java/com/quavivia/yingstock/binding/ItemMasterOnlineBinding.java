/*
 * Binds the item_master_online layout, whose root is a CardView holding two images, seven text
 * views and a ViewFlipper. The inflate overloads inflate the layout and pass it to bind, which
 * checks each required child in turn and throws on the first one missing. The root is exposed
 * twice, as the private root behind getRoot and as the public cardView field, and both refer to
 * the same object because bind casts the root for each.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

/**
 * 大神在线 item 布局
 */
public final class ItemMasterOnlineBinding implements ViewBinding {

    @NonNull
    private final CardView root;

    /**
     * The layout root itself rather than a child, identical to the object returned by
     * getRootLayout.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView ivHeadPortrait;

    @NonNull
    public final ImageView ivMasterBg;

    @NonNull
    public final TextView tvBg;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvMasterName;

    @NonNull
    public final TextView tvText1;

    @NonNull
    public final TextView tvText2;

    @NonNull
    public final TextView tvText3;

    @NonNull
    public final TextView tvToMasterPage;

    /**
     * Required like the other children; bind throws if the layout has no view_flipper.
     */
    @NonNull
    public final ViewFlipper viewFlipper;

    private ItemMasterOnlineBinding(@NonNull CardView rootView,
                                    @NonNull CardView cardView, @NonNull ImageView ivHeadPortrait,
                                    @NonNull ImageView ivMasterBg, @NonNull TextView tvBg,
                                    @NonNull TextView tvDescription, @NonNull TextView tvMasterName, @NonNull TextView tvText1,
                                    @NonNull TextView tvText2, @NonNull TextView tvText3,
                                    @NonNull TextView tvToMasterPage, @NonNull ViewFlipper viewFlipper) {
        this.root = rootView;
        this.cardView = cardView;
        this.ivHeadPortrait = ivHeadPortrait;
        this.ivMasterBg = ivMasterBg;
        this.tvBg = tvBg;
        this.tvDescription = tvDescription;
        this.tvMasterName = tvMasterName;
        this.tvText1 = tvText1;
        this.tvText2 = tvText2;
        this.tvText3 = tvText3;
        this.tvToMasterPage = tvToMasterPage;
        this.viewFlipper = viewFlipper;
    }

    /**
     * Returns the root typed as CardView. getRoot returns the same object as a plain View for the
     * ViewBinding interface.
     */
    @NonNull
    public CardView getRootLayout() {
        return root;
    }

    @NonNull
    @Override
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public static ItemMasterOnlineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMasterOnlineBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToRoot false, then added by hand when attachToParent is true,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_master_online, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMasterOnlineBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // No lookup is needed for cardView because it is the root. This cast runs first, so a
            // non-CardView root fails with ClassCastException before any ID is checked.
            CardView cardView = (CardView) rootView;

            // From here on, id is set before each lookup, so when a lookup returns null and the
            // block is left, id still names that view.
            id = R.id.iv_head_portrait;
            ImageView ivHeadPortrait = rootView.findViewById(id);
            if (ivHeadPortrait == null) {
                break missingId;
            }

            id = R.id.iv_master_bg;
            ImageView ivMasterBg = rootView.findViewById(id);
            if (ivMasterBg == null) {
                break missingId;
            }

            id = R.id.tv_bg;
            TextView tvBg = rootView.findViewById(id);
            if (tvBg == null) {
                break missingId;
            }

            // tv_description resolves through the com.alrevel.share R class, unlike the other IDs
            // here.
            id = com.alrevel.share.R.id.tv_description;
            TextView tvDescription = rootView.findViewById(id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_master_name;
            TextView tvMasterName = rootView.findViewById(id);
            if (tvMasterName == null) {
                break missingId;
            }

            // The three numbered text views are separate required children, and each is looked up
            // and checked on its own.
            id = R.id.tv_text1;
            TextView tvText1 = rootView.findViewById(id);
            if (tvText1 == null) {
                break missingId;
            }

            id = R.id.tv_text2;
            TextView tvText2 = rootView.findViewById(id);
            if (tvText2 == null) {
                break missingId;
            }

            id = R.id.tv_text3;
            TextView tvText3 = rootView.findViewById(id);
            if (tvText3 == null) {
                break missingId;
            }

            id = R.id.tv_to_master_page;
            TextView tvToMasterPage = rootView.findViewById(id);
            if (tvToMasterPage == null) {
                break missingId;
            }

            id = R.id.view_flipper;
            ViewFlipper viewFlipper = rootView.findViewById(id);
            if (viewFlipper == null) {
                break missingId;
            }

            return new ItemMasterOnlineBinding((CardView) rootView, cardView, ivHeadPortrait,
                    ivMasterBg, tvBg, tvDescription, tvMasterName, tvText1, tvText2, tvText3,
                    tvToMasterPage, viewFlipper);
        }
        // Reached only through a break. getResourceName turns the stored ID into its name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
