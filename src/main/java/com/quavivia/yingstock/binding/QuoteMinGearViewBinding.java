/*
 * Binds the thirty TextViews of the quote_min_gear_view layout under a LinearLayout root. Twenty
 * form four groups of five: quoteGearBp, Bv, Sp and Sv, numbered 1 to 5. The other ten are tv1 to
 * tv5 and their Alt partners. innerLayout is the root itself, not a separate view. inflate builds
 * the tree and calls bind, which looks up every ID in a fixed order, throws on the first one
 * absent, and otherwise passes all views to the private constructor.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavivia.yingstock.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class QuoteMinGearViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root: bind assigns it from rootView with a cast, so innerLayout and
   * getRoot() return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout innerLayout;

  /**
   * Field names differ from their IDs: quoteGearBp1 is bound to R.id.gear_bp1_tv, and each of the
   * twenty quoteGear fields follows the same pattern. Searching the layout for a field name
   * therefore will not find its view.
   */
  @NonNull
  public final TextView quoteGearBp1;

  @NonNull
  public final TextView quoteGearBp2;

  @NonNull
  public final TextView quoteGearBp3;

  @NonNull
  public final TextView quoteGearBp4;

  @NonNull
  public final TextView quoteGearBp5;

  @NonNull
  public final TextView quoteGearBv1;

  @NonNull
  public final TextView quoteGearBv2;

  @NonNull
  public final TextView quoteGearBv3;

  @NonNull
  public final TextView quoteGearBv4;

  @NonNull
  public final TextView quoteGearBv5;

  @NonNull
  public final TextView quoteGearSp1;

  @NonNull
  public final TextView quoteGearSp2;

  @NonNull
  public final TextView quoteGearSp3;

  @NonNull
  public final TextView quoteGearSp4;

  @NonNull
  public final TextView quoteGearSp5;

  @NonNull
  public final TextView quoteGearSv1;

  @NonNull
  public final TextView quoteGearSv2;

  @NonNull
  public final TextView quoteGearSv3;

  @NonNull
  public final TextView quoteGearSv4;

  @NonNull
  public final TextView quoteGearSv5;

  /**
   * tv1 and tv1Alt are bound to two distinct IDs, R.id.tv1 and R.id.tv_1, and the same holds for
   * numbers 2 to 5; the Alt suffix keeps the two field names apart.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv1Alt;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv2Alt;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv3Alt;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv4Alt;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv5Alt;

  /**
   * Parameter order is not field order: innerLayout comes after the twenty quoteGear views and
   * before tv1. A call must follow this signature, not the field list. Since nearly every
   * parameter is a TextView, a misplaced argument still compiles and only shows up as a view
   * updated in the wrong place.
   */
  private QuoteMinGearViewBinding(@NonNull LinearLayout rootView, @NonNull TextView quoteGearBp1,
      @NonNull TextView quoteGearBp2, @NonNull TextView quoteGearBp3,
      @NonNull TextView quoteGearBp4, @NonNull TextView quoteGearBp5,
      @NonNull TextView quoteGearBv1, @NonNull TextView quoteGearBv2,
      @NonNull TextView quoteGearBv3, @NonNull TextView quoteGearBv4,
      @NonNull TextView quoteGearBv5, @NonNull TextView quoteGearSp1,
      @NonNull TextView quoteGearSp2, @NonNull TextView quoteGearSp3,
      @NonNull TextView quoteGearSp4, @NonNull TextView quoteGearSp5,
      @NonNull TextView quoteGearSv1, @NonNull TextView quoteGearSv2,
      @NonNull TextView quoteGearSv3, @NonNull TextView quoteGearSv4,
      @NonNull TextView quoteGearSv5, @NonNull LinearLayout innerLayout, @NonNull TextView tv1,
      @NonNull TextView tv1Alt, @NonNull TextView tv2, @NonNull TextView tv2Alt,
      @NonNull TextView tv3, @NonNull TextView tv3Alt, @NonNull TextView tv4,
      @NonNull TextView tv4Alt, @NonNull TextView tv5, @NonNull TextView tv5Alt) {
    // Assignments follow field order, not parameter order, so each one must be matched by name,
    // not by position.
    this.rootView = rootView;
    this.innerLayout = innerLayout;
    this.quoteGearBp1 = quoteGearBp1;
    this.quoteGearBp2 = quoteGearBp2;
    this.quoteGearBp3 = quoteGearBp3;
    this.quoteGearBp4 = quoteGearBp4;
    this.quoteGearBp5 = quoteGearBp5;
    this.quoteGearBv1 = quoteGearBv1;
    this.quoteGearBv2 = quoteGearBv2;
    this.quoteGearBv3 = quoteGearBv3;
    this.quoteGearBv4 = quoteGearBv4;
    this.quoteGearBv5 = quoteGearBv5;
    this.quoteGearSp1 = quoteGearSp1;
    this.quoteGearSp2 = quoteGearSp2;
    this.quoteGearSp3 = quoteGearSp3;
    this.quoteGearSp4 = quoteGearSp4;
    this.quoteGearSp5 = quoteGearSp5;
    this.quoteGearSv1 = quoteGearSv1;
    this.quoteGearSv2 = quoteGearSv2;
    this.quoteGearSv3 = quoteGearSv3;
    this.quoteGearSv4 = quoteGearSv4;
    this.quoteGearSv5 = quoteGearSv5;
    this.tv1 = tv1;
    this.tv1Alt = tv1Alt;
    this.tv2 = tv2;
    this.tv2Alt = tv2Alt;
    this.tv3 = tv3;
    this.tv3Alt = tv3Alt;
    this.tv4 = tv4;
    this.tv4Alt = tv4Alt;
    this.tv5 = tv5;
    this.tv5Alt = tv5Alt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuoteMinGearViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView. The inflater only uses parent to
   * build LayoutParams and is never asked to attach the root.
   */
  @NonNull
  public static QuoteMinGearViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.quote_min_gear_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuoteMinGearViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookups run through all five bp IDs, then the bv, sp and sv groups, then the tv pairs, and
    // the first ID not found is the only one reported. Example: if gear_sv3_tv and tv_5 are both
    // missing, the block exits with id equal to R.id.gear_sv3_tv, and tv_5 is never looked up.
    missingId: {
      id = R.id.gear_bp1_tv;
      TextView quoteGearBp1 = rootView.findViewById(id);
      if (quoteGearBp1 == null) {
        break missingId;
      }

      id = R.id.gear_bp2_tv;
      TextView quoteGearBp2 = rootView.findViewById(id);
      if (quoteGearBp2 == null) {
        break missingId;
      }

      id = R.id.gear_bp3_tv;
      TextView quoteGearBp3 = rootView.findViewById(id);
      if (quoteGearBp3 == null) {
        break missingId;
      }

      id = R.id.gear_bp4_tv;
      TextView quoteGearBp4 = rootView.findViewById(id);
      if (quoteGearBp4 == null) {
        break missingId;
      }

      id = R.id.gear_bp5_tv;
      TextView quoteGearBp5 = rootView.findViewById(id);
      if (quoteGearBp5 == null) {
        break missingId;
      }

      id = R.id.gear_bv1_tv;
      TextView quoteGearBv1 = rootView.findViewById(id);
      if (quoteGearBv1 == null) {
        break missingId;
      }

      id = R.id.gear_bv2_tv;
      TextView quoteGearBv2 = rootView.findViewById(id);
      if (quoteGearBv2 == null) {
        break missingId;
      }

      id = R.id.gear_bv3_tv;
      TextView quoteGearBv3 = rootView.findViewById(id);
      if (quoteGearBv3 == null) {
        break missingId;
      }

      id = R.id.gear_bv4_tv;
      TextView quoteGearBv4 = rootView.findViewById(id);
      if (quoteGearBv4 == null) {
        break missingId;
      }

      id = R.id.gear_bv5_tv;
      TextView quoteGearBv5 = rootView.findViewById(id);
      if (quoteGearBv5 == null) {
        break missingId;
      }

      id = R.id.gear_sp1_tv;
      TextView quoteGearSp1 = rootView.findViewById(id);
      if (quoteGearSp1 == null) {
        break missingId;
      }

      id = R.id.gear_sp2_tv;
      TextView quoteGearSp2 = rootView.findViewById(id);
      if (quoteGearSp2 == null) {
        break missingId;
      }

      id = R.id.gear_sp3_tv;
      TextView quoteGearSp3 = rootView.findViewById(id);
      if (quoteGearSp3 == null) {
        break missingId;
      }

      id = R.id.gear_sp4_tv;
      TextView quoteGearSp4 = rootView.findViewById(id);
      if (quoteGearSp4 == null) {
        break missingId;
      }

      id = R.id.gear_sp5_tv;
      TextView quoteGearSp5 = rootView.findViewById(id);
      if (quoteGearSp5 == null) {
        break missingId;
      }

      id = R.id.gear_sv1_tv;
      TextView quoteGearSv1 = rootView.findViewById(id);
      if (quoteGearSv1 == null) {
        break missingId;
      }

      id = R.id.gear_sv2_tv;
      TextView quoteGearSv2 = rootView.findViewById(id);
      if (quoteGearSv2 == null) {
        break missingId;
      }

      id = R.id.gear_sv3_tv;
      TextView quoteGearSv3 = rootView.findViewById(id);
      if (quoteGearSv3 == null) {
        break missingId;
      }

      id = R.id.gear_sv4_tv;
      TextView quoteGearSv4 = rootView.findViewById(id);
      if (quoteGearSv4 == null) {
        break missingId;
      }

      id = R.id.gear_sv5_tv;
      TextView quoteGearSv5 = rootView.findViewById(id);
      if (quoteGearSv5 == null) {
        break missingId;
      }

      // Taken from the root with no ID check; if the root is not a LinearLayout, the cast throws
      // ClassCastException before the tv lookups run.
      LinearLayout innerLayout = (LinearLayout) rootView;

      // The tv IDs are looked up in pairs, the unsuffixed ID before its underscore form, so a
      // missing R.id.tv2 is reported ahead of a missing R.id.tv_1 only if tv_1 comes later, which
      // it does not: tv1, tv_1, tv2, tv_2 and so on.
      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1Alt = rootView.findViewById(id);
      if (tv1Alt == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2Alt = rootView.findViewById(id);
      if (tv2Alt == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3Alt = rootView.findViewById(id);
      if (tv3Alt == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4Alt = rootView.findViewById(id);
      if (tv4Alt == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = rootView.findViewById(id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      TextView tv5Alt = rootView.findViewById(id);
      if (tv5Alt == null) {
        break missingId;
      }

      // Reached only when all thirty TextView lookups succeeded. rootView and innerLayout refer to
      // the same LinearLayout here, and the argument order matches the constructor signature.
      return new QuoteMinGearViewBinding((LinearLayout) rootView, quoteGearBp1, quoteGearBp2,
          quoteGearBp3, quoteGearBp4, quoteGearBp5, quoteGearBv1, quoteGearBv2, quoteGearBv3,
          quoteGearBv4, quoteGearBv5, quoteGearSp1, quoteGearSp2, quoteGearSp3, quoteGearSp4,
          quoteGearSp5, quoteGearSv1, quoteGearSv2, quoteGearSv3, quoteGearSv4, quoteGearSv5,
          innerLayout, tv1, tv1Alt, tv2, tv2Alt, tv3, tv3Alt, tv4, tv4Alt, tv5, tv5Alt);
    }
    // getResourceName gives the package:type/entry name of the ID held in id, so the exception
    // points at the exact view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
