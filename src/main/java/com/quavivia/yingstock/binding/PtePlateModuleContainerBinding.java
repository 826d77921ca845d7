package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.stockpick.component.PTEPlateComponent;

/**
 * Provides binding of the component_pte_plate_module_container.xml layout to a ViewBinding object
 */
public final class PtePlateModuleContainerBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootLayout;

  // The fields that hold views in the layout
  @NonNull
  public final PTEPlateComponent upPlateComponent;
  @NonNull
  public final PTEPlateComponent downPlateComponent;

  @Override
  @NonNull
  public View getRoot() {
    return getRootView();
  }

  private PtePlateModuleContainerBinding(@NonNull LinearLayout rootLayout,
      @NonNull PTEPlateComponent upPlateComponent,
      @NonNull PTEPlateComponent downPlateComponent) {
    this.rootLayout = rootLayout;
    this.upPlateComponent = upPlateComponent;
    this.downPlateComponent = downPlateComponent;
  }

  @NonNull
  public LinearLayout getRootView() {
    // getRoot and getRootView return the same LinearLayout.
    return rootLayout;
  }

  /**
   * Inflate a new instance of this layout from a LayoutInflater.
   *
   * @param inflater the LayoutInflater to use in order to inflate the View
   */
  @NonNull
  public static PtePlateModuleContainerBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static PtePlateModuleContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so the parent only supplies LayoutParams. Attaching
    // below keeps the returned root equal to the layout root.
    View root = inflater.inflate(R.layout.component_pte_plate_module_container, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, otherwise NullPointerException.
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
  public static PtePlateModuleContainerBinding bind(@NonNull View root) {
    // After a break, id names the first missing component. cpDown is not checked when cpUp is
    // missing.
    int id;
    missingId: {
      // Both children have the same type, so only their ids tell them apart. Swapping cpUp and
      // cpDown in the layout swaps the two fields.
      id = R.id.cpUp;
      PTEPlateComponent upPlateComponent = root.findViewById(id);
      if (upPlateComponent == null) {
        break missingId;
      }

      id = R.id.cpDown;
      PTEPlateComponent downPlateComponent = root.findViewById(id);
      if (downPlateComponent == null) {
        break missingId;
      }

      // The root is cast only after both components are found. A non-LinearLayout root throws
      // ClassCastException here.
      return new PtePlateModuleContainerBinding((LinearLayout) root, upPlateComponent,
          downPlateComponent);
    }
    // getResourceName throws Resources.NotFoundException if id has no resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
