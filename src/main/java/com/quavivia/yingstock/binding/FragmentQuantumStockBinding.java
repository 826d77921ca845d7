/*
 * Binds the quantum-stock screen layout: a LinearLayout root with a ListView, a one-key-add
 * TextView, a LinearLayout around it and an update-date TextView. Callers get an instance either
 * through an inflate overload, both of which end in bind, or by calling bind on a view they
 * already hold. bind looks up the four children in a fixed order and throws on the first one that
 * is absent, so a binding never holds a null field.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

/**
 * 数据量化内容界面
 */
public final class FragmentQuantumStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView oneKeyAddBtn;

  @NonNull
  public final LinearLayout oneKeyAddLay;

  @NonNull
  public final TextView updateDate;

  private FragmentQuantumStockBinding(@NonNull LinearLayout rootLayout,
      @NonNull ListView listView, @NonNull TextView oneKeyAddBtn,
      @NonNull LinearLayout oneKeyAddLay, @NonNull TextView updateDate) {
    this.rootLayout = rootLayout;
    this.listView = listView;
    this.oneKeyAddBtn = oneKeyAddBtn;
    this.oneKeyAddLay = oneKeyAddLay;
    this.updateDate = updateDate;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public static FragmentQuantumStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuantumStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView keeps the parent's layout
    // parameters while leaving the attach step under this method's control.
    View root = inflater.inflate(R.layout.fragment_quantum_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuantumStockBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, so if list_view and update_date are both missing, the
    // message names list_view.
    missingId: {
      id = R.id.list_view;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.one_key_add_btn;
      TextView oneKeyAddBtn = rootView.findViewById(id);
      if (oneKeyAddBtn == null) {
        break missingId;
      }

      id = R.id.one_key_add_lay;
      LinearLayout oneKeyAddLay = rootView.findViewById(id);
      if (oneKeyAddLay == null) {
        break missingId;
      }

      id = R.id.update_date;
      TextView updateDate = rootView.findViewById(id);
      if (updateDate == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new FragmentQuantumStockBinding((LinearLayout) rootView, listView, oneKeyAddBtn,
          oneKeyAddLay, updateDate);
    }
    // getResourceName turns the failing numeric id into its full resource name for the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
