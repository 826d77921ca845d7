/*
 * Holds typed references to the views of the quote_kline_cross_view layout, a ConstraintLayout
 * with five Guideline views and sixteen text views, eight of them AutofitTextView. Either inflate
 * overload builds the view tree and passes its root to bind. bind finds every required view by ID,
 * fails on the first one absent, and hands the rest to the private constructor. bind can also be
 * used alone on a tree inflated elsewhere. The object only stores references: the views stay in
 * their hierarchy, and the final fields never change after construction.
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

public final class QuoteKlineCrossViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot; typed ConstraintLayout
   * because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The five Guideline views carry no text but are required like every other view, so bind fails
   * if any of them is missing from the layout.
   */
  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final Guideline guideline13;

  @NonNull
  public final Guideline guideline14;

  @NonNull
  public final Guideline guideline15;

  /**
   * Eight of the textCross fields are AutofitTextView, while textCrossTimeKline is a plain
   * TextView; if a view's class in the layout changes, the field type must change with it, or the
   * typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AutofitTextView textCrossCjlKline;

  @NonNull
  public final AutofitTextView textCrossCloseKline;

  @NonNull
  public final AutofitTextView textCrossHighKline;

  @NonNull
  public final AutofitTextView textCrossHsKline;

  @NonNull
  public final AutofitTextView textCrossLowKline;

  @NonNull
  public final AutofitTextView textCrossOpenKline;

  @NonNull
  public final TextView textCrossTimeKline;

  @NonNull
  public final AutofitTextView textCrossZdeKline;

  @NonNull
  public final AutofitTextView textCrossZdfKline;

  /**
   * The textView fields take their names from their IDs as they stand; only the layout shows which
   * label each one is.
   */
  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView9;

  /**
   * Private, so instances come only from bind, after every view has been checked to be non-null.
   */
  private QuoteKlineCrossViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline11, @NonNull Guideline guideline12, @NonNull Guideline guideline13,
      @NonNull Guideline guideline14, @NonNull Guideline guideline15,
      @NonNull AutofitTextView textCrossCjlKline, @NonNull AutofitTextView textCrossCloseKline,
      @NonNull AutofitTextView textCrossHighKline, @NonNull AutofitTextView textCrossHsKline,
      @NonNull AutofitTextView textCrossLowKline, @NonNull AutofitTextView textCrossOpenKline,
      @NonNull TextView textCrossTimeKline, @NonNull AutofitTextView textCrossZdeKline,
      @NonNull AutofitTextView textCrossZdfKline, @NonNull TextView textView10,
      @NonNull TextView textView23, @NonNull TextView textView24, @NonNull TextView textView27,
      @NonNull TextView textView28, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView9) {
    this.rootView = rootView;
    this.guideline11 = guideline11;
    this.guideline12 = guideline12;
    this.guideline13 = guideline13;
    this.guideline14 = guideline14;
    this.guideline15 = guideline15;
    this.textCrossCjlKline = textCrossCjlKline;
    this.textCrossCloseKline = textCrossCloseKline;
    this.textCrossHighKline = textCrossHighKline;
    this.textCrossHsKline = textCrossHsKline;
    this.textCrossLowKline = textCrossLowKline;
    this.textCrossOpenKline = textCrossOpenKline;
    this.textCrossTimeKline = textCrossTimeKline;
    this.textCrossZdeKline = textCrossZdeKline;
    this.textCrossZdfKline = textCrossZdfKline;
    this.textView10 = textView10;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.textView27 = textView27;
    this.textView28 = textView28;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView9 = textView9;
  }

  /**
   * Returns the view that was passed to bind, the outermost view of the layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static QuoteKlineCrossViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so the root's LayoutParams are built for that
   * container. The attach flag to the inflater is always false, and attaching is done afterwards
   * by addView when attachToParent is true. In that case parent must be non-null, since addView is
   * called on it.
   */
  @NonNull
  public static QuoteKlineCrossViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.quote_kline_cross_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated tree whose root is a ConstraintLayout; findViewById searches the root and
   * all its descendants, so the views may sit at any depth.
   */
  @NonNull
  public static QuoteKlineCrossViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the ID that failed.
    // Example: if guideline11 through textView23 all exist but textView24 does not, the block
    // exits with id equal to R.id.textView24, and the exception message ends with that ID's full
    // resource name, of the form package:id/textView24.
    missingId: {
      id = R.id.guideline11;
      Guideline guideline11 = rootView.findViewById(id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.guideline12;
      Guideline guideline12 = rootView.findViewById(id);
      if (guideline12 == null) {
        break missingId;
      }

      id = R.id.guideline13;
      Guideline guideline13 = rootView.findViewById(id);
      if (guideline13 == null) {
        break missingId;
      }

      id = R.id.guideline14;
      Guideline guideline14 = rootView.findViewById(id);
      if (guideline14 == null) {
        break missingId;
      }

      id = R.id.guideline15;
      Guideline guideline15 = rootView.findViewById(id);
      if (guideline15 == null) {
        break missingId;
      }

      id = R.id.text_cross_cjl_kline;
      AutofitTextView textCrossCjlKline = rootView.findViewById(id);
      if (textCrossCjlKline == null) {
        break missingId;
      }

      id = R.id.text_cross_close_kline;
      AutofitTextView textCrossCloseKline = rootView.findViewById(id);
      if (textCrossCloseKline == null) {
        break missingId;
      }

      id = R.id.text_cross_high_kline;
      AutofitTextView textCrossHighKline = rootView.findViewById(id);
      if (textCrossHighKline == null) {
        break missingId;
      }

      id = R.id.text_cross_hs_kline;
      AutofitTextView textCrossHsKline = rootView.findViewById(id);
      if (textCrossHsKline == null) {
        break missingId;
      }

      id = R.id.text_cross_low_kline;
      AutofitTextView textCrossLowKline = rootView.findViewById(id);
      if (textCrossLowKline == null) {
        break missingId;
      }

      id = R.id.text_cross_open_kline;
      AutofitTextView textCrossOpenKline = rootView.findViewById(id);
      if (textCrossOpenKline == null) {
        break missingId;
      }

      id = R.id.text_cross_time_kline;
      TextView textCrossTimeKline = rootView.findViewById(id);
      if (textCrossTimeKline == null) {
        break missingId;
      }

      id = R.id.text_cross_zde_kline;
      AutofitTextView textCrossZdeKline = rootView.findViewById(id);
      if (textCrossZdeKline == null) {
        break missingId;
      }

      id = R.id.text_cross_zdf_kline;
      AutofitTextView textCrossZdfKline = rootView.findViewById(id);
      if (textCrossZdfKline == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = rootView.findViewById(id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = rootView.findViewById(id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = rootView.findViewById(id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = rootView.findViewById(id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new QuoteKlineCrossViewBinding((ConstraintLayout) rootView, guideline11, guideline12,
          guideline13, guideline14, guideline15, textCrossCjlKline, textCrossCloseKline,
          textCrossHighKline, textCrossHsKline, textCrossLowKline, textCrossOpenKline,
          textCrossTimeKline, textCrossZdeKline, textCrossZdfKline, textView10, textView23,
          textView24, textView27, textView28, textView3, textView4, textView9);
    }
    // getResourceName returns the package:type/entry form of the ID and throws
    // Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind never yields a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
