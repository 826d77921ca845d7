/*
 * Binds the fragment_self_manager_tab_header_list layout: a LinearLayout root with a RecyclerView
 * and a TextView. inflate creates the tree, optionally attaches it, and hands it to bind. bind
 * checks the list before the text view and builds the binding only when both exist, throwing with
 * the first missing id otherwise.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class FragmentSelfManagerTabHeaderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSelfStockTabHeaderList;

  @NonNull
  public final TextView tvSelfAddTabHeader;

  private FragmentSelfManagerTabHeaderListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSelfStockTabHeaderList, @NonNull TextView tvSelfAddTabHeader) {
    this.rootView = rootView;
    this.rvSelfStockTabHeaderList = rvSelfStockTabHeaderList;
    this.tvSelfAddTabHeader = tvSelfAddTabHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfManagerTabHeaderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfManagerTabHeaderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; addView attaches it afterward, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_self_manager_tab_header_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfManagerTabHeaderListBinding bind(@NonNull View rootView) {
    // Remembers which id is being resolved so that a break can report it.
    int id;
    missingId: {
      id = R.id.rv_self_stock_tab_header_list;
      RecyclerView rvSelfStockTabHeaderList = rootView.findViewById(id);
      if (rvSelfStockTabHeaderList == null) {
        break missingId;
      }

      id = R.id.tv_self_add_tab_header;
      TextView tvSelfAddTabHeader = rootView.findViewById(id);
      if (tvSelfAddTabHeader == null) {
        break missingId;
      }

      // Both lookups succeeded; the root cast requires a LinearLayout root.
      return new FragmentSelfManagerTabHeaderListBinding((LinearLayout) rootView,
          rvSelfStockTabHeaderList, tvSelfAddTabHeader);
    }
    // Example: with rv_self_stock_tab_header_list missing, the search stops there and the message
    // names it, even if the text view also is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
