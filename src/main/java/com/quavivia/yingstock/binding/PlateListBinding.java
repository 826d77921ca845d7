package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.fragment.PlateStockListTabHeaderComponent;

/**
 * Provides binding of the component_plate_list.xml layout to a ViewBinding object
 */
public final class PlateListBinding implements ViewBinding {

  /**
   * The same LinearLayout is returned by getRoot and getRootLayout. It is only assigned by the
   * constructor, which bind calls.
   */
  @NonNull
  private final LinearLayout rootLayout;

  // The fields that hold views in the layout
  @NonNull
  public final PlateStockListTabHeaderComponent tabHeader;
  @NonNull
  public final RecyclerView recyclerView;

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  private PlateListBinding(@NonNull LinearLayout rootLayout,
      @NonNull PlateStockListTabHeaderComponent tabHeader,
      @NonNull RecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.tabHeader = tabHeader;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * Inflate a new instance of this layout from a LayoutInflater.
   *
   * @param inflater the LayoutInflater to use in order to inflate the View
   */
  @NonNull
  public static PlateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of this layout from a LayoutInflater.
   *
   * @param inflater the LayoutInflater to use in order to inflate the View
   * @param parent the View group into which the new View will be added
   * @param attachToParent whether the new View shall be attached immediately to the parent View. If
   *     false, the returned View is not attached, but will be given the correct LayoutParams for
   *     the parent.
   */
  @NonNull
  public static PlateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the parent only supplies LayoutParams.
    // Attaching separately keeps the returned root equal to the inflated layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.component_plate_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind a new instance of this layout to an existing root.
   *
   * @param root the root View of this layout - all View references within it will be bound to
   *     {@code @NonNull} fields in this object
   */
  @NonNull
  public static PlateListBinding bind(@NonNull View root) {
    // id always holds the last id looked up. After a break it therefore names the first missing
    // view, and no later lookups run.
    int id;
    missingId: {
      id = R.id.tab_header;
      PlateStockListTabHeaderComponent tabHeader = root.findViewById(id);
      if (tabHeader == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = root.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast runs only after both children are found. A root that is not a LinearLayout then
      // throws ClassCastException.
      return new PlateListBinding((LinearLayout) root, tabHeader, recyclerView);
    }
    // getResourceName throws Resources.NotFoundException instead when id has no resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
