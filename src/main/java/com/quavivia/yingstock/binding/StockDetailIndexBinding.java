/*
 * Binds the view_stock_detail_index_index layout, rooted at a ConstraintLayout, to fifteen typed
 * fields. inflate turns the layout into a view tree and hands its root to bind; bind also accepts
 * a tree inflated elsewhere. bind takes the root itself as one field, resolves two Guideline views
 * and twelve text views by id in a fixed order, and either throws a NullPointerException naming
 * the first missing id or returns a binding built by the private constructor.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

import me.grantland.widget.AutofitTextView;

/**
 * rootLayout and container hold the same ConstraintLayout object, so getRoot() and container are
 * interchangeable.
 */
public final class StockDetailIndexBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * The Guidelines are bound like any other view because Guideline is a View subclass, so a
     * layout without either id fails bind even though guidelines only position other views.
     */
    @NonNull
    public final Guideline guideline6;
    @NonNull
    public final Guideline guideline7;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView turnoverText;
    @NonNull
    public final TextView pbText;
    @NonNull
    public final TextView peText;
    @NonNull
    public final TextView priceChangeText;
    @NonNull
    public final TextView volumeText;
    @NonNull
    public final TextView turnoverAmountText;
    @NonNull
    public final TextView openText;
    @NonNull
    public final TextView highText;
    @NonNull
    public final TextView amplitudeText;
    @NonNull
    public final TextView amplitudeIndexText;
    /**
     * Both index fields are AutofitTextView from me.grantland.widget, so the layout must declare
     * that class or a subclass for these ids; a plain TextView there fails the assignment in bind
     * with ClassCastException.
     */
    @NonNull
    public final me.grantland.widget.AutofitTextView lowIndexText;
    @NonNull
    public final me.grantland.widget.AutofitTextView highIndexText;

    /**
     * Receives the root twice, as rootLayout and as container; bind passes the same object for
     * both.
     */
    private StockDetailIndexBinding(@NonNull ConstraintLayout rootLayout, @NonNull Guideline guideline6, @NonNull Guideline guideline7, @NonNull ConstraintLayout container, @NonNull TextView turnoverText, @NonNull TextView pbText, @NonNull TextView peText, @NonNull TextView priceChangeText, @NonNull TextView volumeText, @NonNull TextView turnoverAmountText, @NonNull TextView openText, @NonNull TextView highText, @NonNull TextView amplitudeText, @NonNull TextView amplitudeIndexText, @NonNull me.grantland.widget.AutofitTextView lowIndexText, @NonNull me.grantland.widget.AutofitTextView highIndexText) {
        this.rootLayout = rootLayout;
        this.guideline6 = guideline6;
        this.guideline7 = guideline7;
        this.container = container;
        this.turnoverText = turnoverText;
        this.pbText = pbText;
        this.peText = peText;
        this.priceChangeText = priceChangeText;
        this.volumeText = volumeText;
        this.turnoverAmountText = turnoverAmountText;
        this.openText = openText;
        this.highText = highText;
        this.amplitudeText = amplitudeText;
        this.amplitudeIndexText = amplitudeIndexText;
        this.lowIndexText = lowIndexText;
        this.highIndexText = highIndexText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static StockDetailIndexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StockDetailIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root rather than parent;
        // attaching, when asked, happens just below.
        View root = inflater.inflate(R.layout.view_stock_detail_index_index, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, or addView is called on null and
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StockDetailIndexBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so the error can name the missing one
        int id;
        // A break out of this block always means a lookup returned null; the return at its end is
        // the only other way out.
        missingId: {
            id = R.id.guideline6;
            Guideline guideline6 = rootView.findViewById(id);
            if (guideline6 == null) {
                break missingId;
            }

            id = R.id.guideline7;
            Guideline guideline7 = rootView.findViewById(id);
            if (guideline7 == null) {
                break missingId;
            }

            // container needs no lookup because it is the root itself. This cast runs before the
            // text-view lookups, so a root that is not a ConstraintLayout throws
            // ClassCastException here, before any missing text view could be reported.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.text_huanshoulv;
            TextView turnoverText = rootView.findViewById(id);
            if (turnoverText == null) {
                break missingId;
            }

            id = R.id.text_shijinglv;
            TextView pbText = rootView.findViewById(id);
            if (pbText == null) {
                break missingId;
            }

            id = R.id.text_shiyinlv;
            TextView peText = rootView.findViewById(id);
            if (peText == null) {
                break missingId;
            }

            // Layout ids do not all match the field names: this one fills priceChangeText from
            // textView11. A failure message shows the layout id, so search the layout for that
            // name, not the field.
            id = R.id.textView11;
            TextView priceChangeText = rootView.findViewById(id);
            if (priceChangeText == null) {
                break missingId;
            }

            id = R.id.textView13;
            TextView volumeText = rootView.findViewById(id);
            if (volumeText == null) {
                break missingId;
            }

            id = R.id.textView15;
            TextView turnoverAmountText = rootView.findViewById(id);
            if (turnoverAmountText == null) {
                break missingId;
            }

            id = R.id.textView5;
            TextView openText = rootView.findViewById(id);
            if (openText == null) {
                break missingId;
            }

            id = R.id.textView7;
            TextView highText = rootView.findViewById(id);
            if (highText == null) {
                break missingId;
            }

            id = R.id.text_zhenfu;
            TextView amplitudeText = rootView.findViewById(id);
            if (amplitudeText == null) {
                break missingId;
            }

            id = R.id.text_zhenfu_index;
            TextView amplitudeIndexText = rootView.findViewById(id);
            if (amplitudeIndexText == null) {
                break missingId;
            }

            id = R.id.text_zuidi_index;
            AutofitTextView lowIndexText = rootView.findViewById(id);
            if (lowIndexText == null) {
                break missingId;
            }

            id = R.id.text_zuigao_index;
            AutofitTextView highIndexText = rootView.findViewById(id);
            if (highIndexText == null) {
                break missingId;
            }

            // The root is cast again here, but it already passed the same cast when container was
            // taken, so this cast cannot fail.
            return new StockDetailIndexBinding((ConstraintLayout) rootView, guideline6, guideline7,
                    container, turnoverText, pbText, peText, priceChangeText, volumeText,
                    turnoverAmountText, openText, highText, amplitudeText, amplitudeIndexText,
                    lowIndexText, highIndexText);
        }
        // Example: if both guidelines are found but text_huanshoulv is not, id still equals
        // R.id.text_huanshoulv when the block is left, and the message ends in id/text_huanshoulv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
