/*
 * Exposes these views as typed fields: the back icon, the tab header component, a tag strip with
 * its RecyclerView, the department RecyclerView, and the title bar with its texts and divider. A
 * view with id virtual_status_bar is exposed too. inflate() builds the tree, and bind() resolves
 * the ten child ids in a fixed order. When all exist, bind() wraps them with the LinearLayout root
 * in an immutable instance. The first unresolved id aborts binding with a NullPointerException
 * that names it.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.widget.IconFontTextView;
import com.quavivia.yingstock.xigua.component.DepartmentStockListTabHeaderComponent;

/**
 * Binds activity_dragon_tiger_top_department. Some ids come from com.alrevel.share.R and
 * com.libs.core.R rather than this module's R. The layout must still contain views with those ids,
 * or bind() throws.
 */
public final class DragonTigerTopDepartmentBinding implements ViewBinding {
  private final LinearLayout rootLayout;

  public final IconFontTextView backButton;

  public final DepartmentStockListTabHeaderComponent tabHeader;

  /**
   * Field names do not follow the ids. This field is bound to ll_department, and titleLayout below
   * is bound to rv_title, which is a RelativeLayout despite its rv_ prefix.
   */
  public final LinearLayout tagLayout;

  public final RecyclerView departmentTagList;

  public final RecyclerView departmentList;

  public final RelativeLayout titleLayout;

  public final TextView titleText;

  public final TextView titleSubText;

  public final View titleDivider;

  public final View statusBarSpace;

  /**
   * Only bind() calls this, passing views in the order of its lookups. The two RecyclerView
   * parameters are adjacent, so swapping them at the call site would still compile.
   */
  private DragonTigerTopDepartmentBinding(LinearLayout rootLayout, IconFontTextView backButton,
      DepartmentStockListTabHeaderComponent tabHeader, LinearLayout tagLayout,
      RecyclerView departmentTagList, RecyclerView departmentList, RelativeLayout titleLayout,
      TextView titleText, TextView titleSubText, View titleDivider, View statusBarSpace) {
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.tabHeader = tabHeader;
    this.tagLayout = tagLayout;
    this.departmentTagList = departmentTagList;
    this.departmentList = departmentList;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.titleSubText = titleSubText;
    this.titleDivider = titleDivider;
    this.statusBarSpace = statusBarSpace;
  }

  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  public View getRoot() {
    return getRootLayout();
  }

  public static DragonTigerTopDepartmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DragonTigerTopDepartmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand below, so bind() always gets the layout's own root;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dragon_tiger_top_department, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DragonTigerTopDepartmentBinding bind(View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      // back_tv is resolved through com.alrevel.share.R. The missing-view message still names it by
      // its full resource name, package included.
      id = com.alrevel.share.R.id.back_tv;
      IconFontTextView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.dt_title;
      DepartmentStockListTabHeaderComponent tabHeader = rootView.findViewById(id);
      if (tabHeader == null) {
        break missingId;
      }

      id = R.id.ll_department;
      LinearLayout tagLayout = rootView.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.rv_department_tag;
      RecyclerView departmentTagList = rootView.findViewById(id);
      if (departmentTagList == null) {
        break missingId;
      }

      id = R.id.rv_department_top;
      RecyclerView departmentList = rootView.findViewById(id);
      if (departmentList == null) {
        break missingId;
      }

      id = R.id.rv_title;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = com.alrevel.share.R.id.title_tv;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.title_top_sub_tv;
      TextView titleSubText = rootView.findViewById(id);
      if (titleSubText == null) {
        break missingId;
      }

      id = R.id.v_line_title;
      View titleDivider = rootView.findViewById(id);
      if (titleDivider == null) {
        break missingId;
      }

      // virtual_status_bar is the only id here from com.libs.core.R, and it is checked last, so it
      // is reported only when every earlier view was found.
      id = com.libs.core.R.id.virtual_status_bar;
      View statusBarSpace = rootView.findViewById(id);
      if (statusBarSpace == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all ten children are found.
      return new DragonTigerTopDepartmentBinding((LinearLayout) rootView, backButton, tabHeader,
          tagLayout, departmentTagList, departmentList, titleLayout, titleText, titleSubText,
          titleDivider, statusBarSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
