/*
 * Binds the layout_wudang layout, a LinearLayout root, to thirty TextViews plus the root itself.
 * inflate builds the tree and calls bind. bind casts the root first, then resolves thirty ids in a
 * fixed sequence: five numbered pairs named tv and tv_, then four groups of five named tv_bp,
 * tv_bv, tv_sp and tv_sv. An instance is returned only when every lookup succeeds. Otherwise bind
 * throws, naming the first id it did not find, and the ids after it are never checked.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

/**
 * Each public field is final and set once by the private constructor. Callers get view references
 * but cannot replace them.
 */
public final class WudangBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the root view, filled by a cast in bind and not by an id.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * tv1 and tv1Alt come from two distinct ids, tv1 and tv_1, which differ only by the underscore.
   * The same pairing holds for tv2 to tv5 and their Alt fields.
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
   * bpValue1 to bpValue5 map to ids tv_bp1 to tv_bp5 in matching order. The bv, sp and sv groups
   * follow the same numbering.
   */
  @NonNull
  public final TextView bpValue1;

  @NonNull
  public final TextView bpValue2;

  @NonNull
  public final TextView bpValue3;

  @NonNull
  public final TextView bpValue4;

  @NonNull
  public final TextView bpValue5;

  @NonNull
  public final TextView bvValue1;

  @NonNull
  public final TextView bvValue2;

  @NonNull
  public final TextView bvValue3;

  @NonNull
  public final TextView bvValue4;

  @NonNull
  public final TextView bvValue5;

  @NonNull
  public final TextView spValue1;

  @NonNull
  public final TextView spValue2;

  @NonNull
  public final TextView spValue3;

  @NonNull
  public final TextView spValue4;

  @NonNull
  public final TextView spValue5;

  @NonNull
  public final TextView svValue1;

  @NonNull
  public final TextView svValue2;

  @NonNull
  public final TextView svValue3;

  @NonNull
  public final TextView svValue4;

  @NonNull
  public final TextView svValue5;

  /**
   * Thirty parameters share the type TextView and are passed by position. A reordering here or in
   * bind's call still compiles and puts views in the wrong fields.
   */
  private WudangBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView tv1, @NonNull TextView tv1Alt, @NonNull TextView tv2,
      @NonNull TextView tv2Alt, @NonNull TextView tv3, @NonNull TextView tv3Alt,
      @NonNull TextView tv4, @NonNull TextView tv4Alt, @NonNull TextView tv5,
      @NonNull TextView tv5Alt, @NonNull TextView bpValue1, @NonNull TextView bpValue2,
      @NonNull TextView bpValue3, @NonNull TextView bpValue4, @NonNull TextView bpValue5,
      @NonNull TextView bvValue1, @NonNull TextView bvValue2, @NonNull TextView bvValue3,
      @NonNull TextView bvValue4, @NonNull TextView bvValue5, @NonNull TextView spValue1,
      @NonNull TextView spValue2, @NonNull TextView spValue3, @NonNull TextView spValue4,
      @NonNull TextView spValue5, @NonNull TextView svValue1, @NonNull TextView svValue2,
      @NonNull TextView svValue3, @NonNull TextView svValue4, @NonNull TextView svValue5) {
    this.rootView = rootView;
    this.container = container;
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
    this.bpValue1 = bpValue1;
    this.bpValue2 = bpValue2;
    this.bpValue3 = bpValue3;
    this.bpValue4 = bpValue4;
    this.bpValue5 = bpValue5;
    this.bvValue1 = bvValue1;
    this.bvValue2 = bvValue2;
    this.bvValue3 = bvValue3;
    this.bvValue4 = bvValue4;
    this.bvValue5 = bvValue5;
    this.spValue1 = spValue1;
    this.spValue2 = spValue2;
    this.spValue3 = spValue3;
    this.spValue4 = spValue4;
    this.spValue5 = spValue5;
    this.svValue1 = svValue1;
    this.svValue2 = svValue2;
    this.svValue3 = svValue3;
    this.svValue4 = svValue4;
    this.svValue5 = svValue5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WudangBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WudangBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false flag keeps the inflater from attaching the root. When attachToParent is true the
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_wudang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WudangBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the exception.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a LinearLayout throws
      // ClassCastException before any child id is checked.
      LinearLayout container = (LinearLayout) rootView;

      // Each tv id is checked before its underscored partner, so a pair that is wholly absent
      // reports the id without the underscore.
      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      // tv_1 is a separate resource from tv1. Both must exist in the layout, or bind stops here.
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

      // The five tv_bp ids start the second part of the sequence. They are reached only after all
      // ten tv ids have resolved.
      id = R.id.tv_bp1;
      TextView bpValue1 = rootView.findViewById(id);
      if (bpValue1 == null) {
        break missingId;
      }

      id = R.id.tv_bp2;
      TextView bpValue2 = rootView.findViewById(id);
      if (bpValue2 == null) {
        break missingId;
      }

      id = R.id.tv_bp3;
      TextView bpValue3 = rootView.findViewById(id);
      if (bpValue3 == null) {
        break missingId;
      }

      id = R.id.tv_bp4;
      TextView bpValue4 = rootView.findViewById(id);
      if (bpValue4 == null) {
        break missingId;
      }

      id = R.id.tv_bp5;
      TextView bpValue5 = rootView.findViewById(id);
      if (bpValue5 == null) {
        break missingId;
      }

      // The tv_bv group is checked only when all five tv_bp ids were found.
      id = R.id.tv_bv1;
      TextView bvValue1 = rootView.findViewById(id);
      if (bvValue1 == null) {
        break missingId;
      }

      id = R.id.tv_bv2;
      TextView bvValue2 = rootView.findViewById(id);
      if (bvValue2 == null) {
        break missingId;
      }

      id = R.id.tv_bv3;
      TextView bvValue3 = rootView.findViewById(id);
      if (bvValue3 == null) {
        break missingId;
      }

      id = R.id.tv_bv4;
      TextView bvValue4 = rootView.findViewById(id);
      if (bvValue4 == null) {
        break missingId;
      }

      id = R.id.tv_bv5;
      TextView bvValue5 = rootView.findViewById(id);
      if (bvValue5 == null) {
        break missingId;
      }

      // The tv_sp group is reached only after the tv_bv group is complete.
      id = R.id.tv_sp1;
      TextView spValue1 = rootView.findViewById(id);
      if (spValue1 == null) {
        break missingId;
      }

      id = R.id.tv_sp2;
      TextView spValue2 = rootView.findViewById(id);
      if (spValue2 == null) {
        break missingId;
      }

      id = R.id.tv_sp3;
      TextView spValue3 = rootView.findViewById(id);
      if (spValue3 == null) {
        break missingId;
      }

      id = R.id.tv_sp4;
      TextView spValue4 = rootView.findViewById(id);
      if (spValue4 == null) {
        break missingId;
      }

      id = R.id.tv_sp5;
      TextView spValue5 = rootView.findViewById(id);
      if (spValue5 == null) {
        break missingId;
      }

      // The tv_sv group comes last, so any earlier absent id is reported before any id in this
      // group.
      id = R.id.tv_sv1;
      TextView svValue1 = rootView.findViewById(id);
      if (svValue1 == null) {
        break missingId;
      }

      id = R.id.tv_sv2;
      TextView svValue2 = rootView.findViewById(id);
      if (svValue2 == null) {
        break missingId;
      }

      id = R.id.tv_sv3;
      TextView svValue3 = rootView.findViewById(id);
      if (svValue3 == null) {
        break missingId;
      }

      id = R.id.tv_sv4;
      TextView svValue4 = rootView.findViewById(id);
      if (svValue4 == null) {
        break missingId;
      }

      id = R.id.tv_sv5;
      TextView svValue5 = rootView.findViewById(id);
      if (svValue5 == null) {
        break missingId;
      }

      // The root is cast a second time here, yielding the same object stored in container.
      return new WudangBinding((LinearLayout) rootView, container, tv1, tv1Alt, tv2, tv2Alt, tv3,
          tv3Alt, tv4, tv4Alt, tv5, tv5Alt, bpValue1, bpValue2, bpValue3, bpValue4, bpValue5,
          bvValue1, bvValue2, bvValue3, bvValue4, bvValue5, spValue1, spValue2, spValue3, spValue4,
          spValue5, svValue1, svValue2, svValue3, svValue4, svValue5);
    }
    // If all ten tv ids and tv_bp1 to tv_bp4 resolve but tv_bp5 does not, id holds R.id.tv_bp5 at
    // the break. The message names that entry, and the fifteen lookups after it are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
