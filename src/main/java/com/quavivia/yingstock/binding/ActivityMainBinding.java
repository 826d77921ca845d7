/*
 * Wraps the activity_main layout in an object with a typed, final field for each view that code
 * needs, so callers skip their own findViewById calls. Both inflate overloads build the layout,
 * add it to a parent only when asked, and pass the root to bind. bind looks up ten ids in a fixed
 * order and stops at the first one that is absent. On success it returns a binding whose root is a
 * LinearLayout; on failure it throws NullPointerException naming the missing resource.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class ActivityMainBinding implements ViewBinding {

  /**
   * Kept private and exposed through getRoot; it is the same object as rootContainer, because bind
   * passes the root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout appMainView;

  /**
   * Typed ImageView although its id is constraintLayout; if the layout puts a view of another type
   * under that id, assigning the result of findViewById throws ClassCastException instead of the
   * missing-view exception.
   */
  @NonNull
  public final ImageView constraintLayoutImage;

  @NonNull
  public final ConstraintLayout fragmentContainer;

  @NonNull
  public final FrameLayout leftFragmentContainer;

  @NonNull
  public final DrawerLayout mainDrawerLay;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final TextView tabChoice;

  @NonNull
  public final TextView tabHome;

  @NonNull
  public final TextView tabMaster;

  @NonNull
  public final TextView tabQuote;

  @NonNull
  public final ImageView tabStock;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument reaching it is
   * null.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout appMainView, @NonNull ImageView constraintLayoutImage,
      @NonNull ConstraintLayout fragmentContainer, @NonNull FrameLayout leftFragmentContainer,
      @NonNull DrawerLayout mainDrawerLay, @NonNull LinearLayout rootContainer,
      @NonNull TextView tabChoice, @NonNull TextView tabHome, @NonNull TextView tabMaster,
      @NonNull TextView tabQuote, @NonNull ImageView tabStock) {
    this.rootView = rootView;
    this.appMainView = appMainView;
    this.constraintLayoutImage = constraintLayoutImage;
    this.fragmentContainer = fragmentContainer;
    this.leftFragmentContainer = leftFragmentContainer;
    this.mainDrawerLay = mainDrawerLay;
    this.rootContainer = rootContainer;
    this.tabChoice = tabChoice;
    this.tabHome = tabHome;
    this.tabMaster = tabMaster;
    this.tabQuote = tabQuote;
    this.tabStock = tabStock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout parameters are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching is done by addView afterwards because, with
    // true, inflate would return the parent, and bind must receive the inflated root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before testing the result, so breaking out of this labeled block
    // leaves id holding the first missing view for the code after the block. For example, if both
    // tab_home and tab_quote are absent, only tab_home is reported.
    missingId: {
      id = R.id.app_main_view;
      ConstraintLayout appMainView = rootView.findViewById(id);
      if (appMainView == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ImageView constraintLayoutImage = rootView.findViewById(id);
      if (constraintLayoutImage == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      ConstraintLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.left_fragment_container;
      FrameLayout leftFragmentContainer = rootView.findViewById(id);
      if (leftFragmentContainer == null) {
        break missingId;
      }

      id = R.id.main_drawer_lay;
      DrawerLayout mainDrawerLay = rootView.findViewById(id);
      if (mainDrawerLay == null) {
        break missingId;
      }

      // rootContainer is not looked up by id; the root itself is cast, so binding a root that is
      // not a LinearLayout throws ClassCastException at this point.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.tab_choice;
      TextView tabChoice = rootView.findViewById(id);
      if (tabChoice == null) {
        break missingId;
      }

      id = R.id.tab_home;
      TextView tabHome = rootView.findViewById(id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.tab_master;
      TextView tabMaster = rootView.findViewById(id);
      if (tabMaster == null) {
        break missingId;
      }

      id = R.id.tab_quote;
      TextView tabQuote = rootView.findViewById(id);
      if (tabQuote == null) {
        break missingId;
      }

      id = R.id.tab_stock;
      ImageView tabStock = rootView.findViewById(id);
      if (tabStock == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, appMainView, constraintLayoutImage,
          fragmentContainer, leftFragmentContainer, mainDrawerLay, rootContainer, tabChoice, tabHome,
          tabMaster, tabQuote, tabStock);
    }
    // getResourceName gives the full package:type/entry name of the failing id for the message;
    // the exception is a NullPointerException even though nothing null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
