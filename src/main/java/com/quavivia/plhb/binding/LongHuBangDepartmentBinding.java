/*
 * Binds the ten views of the jpl_activity_long_hu_bang_department layout, including two
 * RecyclerViews, a tab header component and an icon-font back control, to public final fields.
 * Callers get an instance from inflate, which inflates the layout and then calls bind, or from
 * bind on a root they already hold. bind resolves each id under the root in a fixed order. It
 * throws a NullPointerException naming the first id it cannot resolve; otherwise it casts the root
 * to LinearLayout and passes every view to the private constructor. Fields are assigned once
 * there, and the root is reachable only through getRoot.
 */
package com.quavivia.plhb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.plhb.R;
import com.quavivia.plhb.component.JPLStockListTabHeaderComponent;
import com.quavivia.plhb.widget.JPLIconFontTextView;

public final class LongHuBangDepartmentBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, because bind casts the inflated root to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JPLIconFontTextView backTv;

  @NonNull
  public final JPLStockListTabHeaderComponent cpTabHeader;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * This field and rvSelfStockList share the RecyclerView type, so swapping their ids in bind
   * would still compile and put each list in the other's field.
   */
  @NonNull
  public final RecyclerView rvDepartmentTag;

  @NonNull
  public final RecyclerView rvSelfStockList;

  /**
   * Declared RelativeLayout, so the view at rv_title must be one, or its lookup in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout rvTitle;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvDepartmentName;

  @NonNull
  public final View vLineTitle;

  @NonNull
  public final View virtualStatusBar;

  /**
   * Callable only from bind, which passes views it has already checked for null, so every field
   * holds a view for the instance's whole life.
   */
  private LongHuBangDepartmentBinding(@NonNull LinearLayout rootView,
                                      @NonNull JPLIconFontTextView backTv,
                                      @NonNull JPLStockListTabHeaderComponent cpTabHeader,
                                      @NonNull LinearLayout llTitle, @NonNull RecyclerView rvDepartmentTag,
                                      @NonNull RecyclerView rvSelfStockList,
                                      @NonNull RelativeLayout rvTitle, @NonNull TextView titleTv,
                                      @NonNull TextView tvDepartmentName, @NonNull View vLineTitle,
                                      @NonNull View virtualStatusBar) {
    this.rootView = rootView;
    this.backTv = backTv;
    this.cpTabHeader = cpTabHeader;
    this.llTitle = llTitle;
    this.rvDepartmentTag = rvDepartmentTag;
    this.rvSelfStockList = rvSelfStockList;
    this.rvTitle = rvTitle;
    this.titleTv = titleTv;
    this.tvDepartmentName = tvDepartmentName;
    this.vLineTitle = vLineTitle;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LongHuBangDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LongHuBangDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off here so the root is always returned and passed to bind; a non-null
    // parent still lends its layout params.
    View root = inflater.inflate(R.layout.jpl_activity_long_hu_bang_department, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true. This add happens before bind,
      // so the root remains in parent if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LongHuBangDepartmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks to the lines after this block with id still naming that view, skipping
    // the return. For example, if rv_department_tag is missing, the four earlier lookups succeed
    // and the exception names rv_department_tag.
    missingId: {
      id = R.id.back_tv;
      // The assignment's declared type is checked at run time, so a view of another class at this
      // id throws ClassCastException, not the NullPointerException below.
      JPLIconFontTextView backTv = rootView.findViewById(id);
      if (backTv == null) {
        break missingId;
      }

      id = R.id.cp_tab_header;
      JPLStockListTabHeaderComponent cpTabHeader = rootView.findViewById(id);
      if (cpTabHeader == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_department_tag;
      RecyclerView rvDepartmentTag = rootView.findViewById(id);
      if (rvDepartmentTag == null) {
        break missingId;
      }

      id = R.id.rv_self_stock_list;
      RecyclerView rvSelfStockList = rootView.findViewById(id);
      if (rvSelfStockList == null) {
        break missingId;
      }

      id = R.id.rv_title;
      RelativeLayout rvTitle = rootView.findViewById(id);
      if (rvTitle == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_department_name;
      TextView tvDepartmentName = rootView.findViewById(id);
      if (tvDepartmentName == null) {
        break missingId;
      }

      id = R.id.v_line_title;
      View vLineTitle = rootView.findViewById(id);
      if (vLineTitle == null) {
        break missingId;
      }

      id = R.id.virtual_status_bar;
      View virtualStatusBar = rootView.findViewById(id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // Reached only after all ten views are found; a root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new LongHuBangDepartmentBinding((LinearLayout) rootView, backTv, cpTabHeader, llTitle,
          rvDepartmentTag, rvSelfStockList, rvTitle, titleTv, tvDepartmentName, vLineTitle,
          virtualStatusBar);
    }
    // Turns the failing int id into its full resource name (package:type/entry) so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
