/*
 * Binds the quote_detail_title_view layout, rooted at a ConstraintLayout, to nine typed child
 * fields. inflate creates the layout unattached, optionally adds it to a parent, and passes the
 * root to bind. bind looks up each child by ID in a fixed order and builds the binding only if all
 * nine are found. The first lookup that returns null ends the search with a NullPointerException
 * naming that ID. The back text's ID is taken from a different R class than all the others.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.widget.IconFontTextView;

public final class QuoteDetailTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView backText;
    @NonNull
    public final IconFontTextView beforeIcon;
    @NonNull
    public final IconFontTextView nextIcon;
    /**
     * Typed as a plain View, so whatever widget has the ID layout_before is accepted, with only
     * View methods available through this field; nextLayout below works the same way for
     * layout_next.
     */
    @NonNull
    public final View beforeLayout;
    @NonNull
    public final View nextLayout;
    @NonNull
    public final ImageView searchImage;
    /**
     * Bound to title_tv.
     */
    @NonNull
    public final TextView extraText;
    @NonNull
    public final TextView tradeStatusText;
    /**
     * Bound to trade_zd.
     */
    @NonNull
    public final TextView tradeChangeText;

    /**
     * Called only from bind, with non-null views. Parameters are matched by position, so the four
     * TextView parameters, or the two View parameters, can be swapped at the call without a
     * compile error.
     */
    private QuoteDetailTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView back,
                @NonNull IconFontTextView before, @NonNull IconFontTextView next,
                @NonNull View beforeLyout, @NonNull View nextLyout,
                @NonNull ImageView search, @NonNull TextView extra,
                @NonNull TextView tradeStatus, @NonNull TextView tradeChange) {
        this.rootView = rootView;
        this.backText = back;
        this.beforeIcon = before;
        this.nextIcon = next;
        this.beforeLayout = beforeLyout;
        this.nextLayout = nextLyout;
        this.searchImage = search;
        this.extraText = extra;
        this.tradeStatusText = tradeStatus;
        this.tradeChangeText = tradeChange;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuoteDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuoteDetailTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that the returned view is the layout root, not the
        // parent. Attaching, if asked for, follows by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.quote_detail_title_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuoteDetailTitleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This ID comes from com.alrevel.share.R, not this app's R. The title layout must use that
            // same ID, or binding stops here with its name in the message.
            id = com.alrevel.share.R.id.back_tv;
            TextView back = rootView.findViewById(id);
            if (back != null) {
                // From here on, every ID comes from this app's own R.
                id = R.id.icon_font_before;
                IconFontTextView before = rootView.findViewById(id);
                if (before != null) {
                    id = R.id.icon_font_next;
                    IconFontTextView next = rootView.findViewById(id);
                    if (next != null) {
                        id = R.id.layout_before;
                        View beforeLyout = rootView.findViewById(id);
                        if (beforeLyout != null) {
                            id = R.id.layout_next;
                            View nextLyout = rootView.findViewById(id);
                            if (nextLyout != null) {
                                // search_tv is read as an ImageView, so a view of another class
                                // under that ID makes this assignment throw ClassCastException
                                // instead of the missing-view message.
                                id = R.id.search_tv;
                                ImageView search = rootView.findViewById(id);
                                if (search != null) {
                                    id = R.id.title_tv;
                                    TextView extra = rootView.findViewById(id);
                                    if (extra != null) {
                                        id = R.id.trade_status_tv;
                                        TextView tradeStatus = rootView.findViewById(id);
                                        if (tradeStatus != null) {
                                            id = R.id.trade_zd;
                                            TextView tradeChange = rootView.findViewById(id);
                                            if (tradeChange != null) {
                                                // The root is cast to ConstraintLayout only after
                                                // all nine children are found.
                                                return new QuoteDetailTitleBinding((ConstraintLayout) rootView, back, before, next, beforeLyout, nextLyout, search, extra, tradeStatus, tradeChange);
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
        // Resolves the last ID tried, which is the first missing one, into its resource name for
        // the message. For example, a layout lacking trade_zd reports trade_zd after the eight
        // earlier lookups succeed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
