/*
 * Binds a list layout whose LinearLayout root holds a header container, a RecyclerView and a
 * footer text view. bind looks them up in that order and returns a binding only when all three
 * exist; otherwise it throws a NullPointerException naming the first missing id. Both inflate
 * methods hand the inflated root to bind, so callers always get either a complete binding or an
 * exception.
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

public final class StockListNotHorizontalScrollBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootLayout;
   @NonNull
   public final LinearLayout headerContainer;
   @NonNull
   public final RecyclerView recyclerView;
   @NonNull
   public final TextView footerText;

   private StockListNotHorizontalScrollBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout headerContainer, @NonNull RecyclerView recyclerView, @NonNull TextView footerText) {
      this.rootLayout = rootLayout;
      this.headerContainer = headerContainer;
      this.recyclerView = recyclerView;
      this.footerText = footerText;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootLayout;
   }

   @NonNull
   public static StockListNotHorizontalScrollBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static StockListNotHorizontalScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is passed for layout parameters only; inflate therefore returns the layout's
      // root, which bind must search and cast, and attaching happens below.
      View root = inflater.inflate(R.layout.component_stock_list_not_horizontal_scroll, parent, false);
      if (attachToParent) {
         // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static StockListNotHorizontalScrollBinding bind(@NonNull View rootView) {
      // id is updated before each lookup so the throw can name the missing view. For example, if
      // header_container and recycler_view are found but footer_text is not, the message names
      // R.id.footer_text.
      int id = R.id.header_container;
      LinearLayout headerContainer = rootView.findViewById(R.id.header_container);
      if (headerContainer != null) {
         id = R.id.recycler_view;
         RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
         if (recyclerView != null) {
            id = R.id.footer_text;
            TextView footerText = rootView.findViewById(R.id.footer_text);
            if (footerText != null) {
               // Reached only after all three lookups succeed; the root is cast to LinearLayout
               // only here, so a wrong root type raises ClassCastException.
               return new StockListNotHorizontalScrollBinding((LinearLayout)rootView, headerContainer, recyclerView, footerText);
            }
         }
      }

      // Uses whichever id the chain stopped at to build the readable resource name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
