/*
 * Binds the radio module section, whose root is a MasterDetailRadioModuleComponent, to its single
 * LinearLayout container with id ll_radio_cell_container. inflate builds
 * R.layout.layout_master_detail_radio_module_component and passes it to bind, which returns the
 * binding or throws a NullPointerException naming that id when it is absent.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.MasterDetailRadioModuleComponent;

public final class LayoutMasterDetailRadioModuleComponentBinding implements ViewBinding {
  @NonNull
  private final MasterDetailRadioModuleComponent rootView;

  @NonNull
  public final LinearLayout llRadioCellContainer;

  private LayoutMasterDetailRadioModuleComponentBinding(
      @NonNull MasterDetailRadioModuleComponent rootView,
      @NonNull LinearLayout llRadioCellContainer) {
    this.rootView = rootView;
    this.llRadioCellContainer = llRadioCellContainer;
  }

  @Override
  @NonNull
  public MasterDetailRadioModuleComponent getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMasterDetailRadioModuleComponentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Short form with no parent: no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMasterDetailRadioModuleComponentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the module root itself; the parent only provides
    // layout params.
    View root = inflater.inflate(R.layout.layout_master_detail_radio_module_component, parent,
        false);
    // Precondition: parent must be non-null when attachToParent is true, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMasterDetailRadioModuleComponentBinding bind(@NonNull View rootView) {
    // The id is kept so that a missing view can be reported by name.
    int id;
    // With one lookup the labeled block has a single exit to the throw; any further view added to
    // this binding needs its own find and break before the return.
    missingId: {
      id = R.id.ll_radio_cell_container;
      LinearLayout llRadioCellContainer = rootView.findViewById(id);
      if (llRadioCellContainer == null) {
        break missingId;
      }

      // The root must be a MasterDetailRadioModuleComponent; any other type fails at this cast
      // after the container was found.
      return new LayoutMasterDetailRadioModuleComponentBinding((MasterDetailRadioModuleComponent) rootView, llRadioCellContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
