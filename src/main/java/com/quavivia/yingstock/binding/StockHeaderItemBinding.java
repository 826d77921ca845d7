/*
 * Binds the stock header item layout, whose LinearLayout root holds an icon and a title. bind
 * checks the icon, casts the root, then checks the title. It passes the root as both rootLayout
 * and container, so those two fields always hold the same view, and a missing icon or title raises
 * a NullPointerException naming that id.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class StockHeaderItemBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootLayout;
   @NonNull
   public final ImageView icon;
   @NonNull
   public final LinearLayout container;
   @NonNull
   public final TextView title;

   private StockHeaderItemBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView icon, @NonNull LinearLayout container, @NonNull TextView title) {
      this.rootLayout = rootLayout;
      this.icon = icon;
      this.container = container;
      this.title = title;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootLayout;
   }

   @NonNull
   public static StockHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static StockHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false so that inflate returns the item's root, which bind needs to cast;
      // attaching is a separate step.
      View root = inflater.inflate(R.layout.component_stock_header_item, parent, false);
      if (attachToParent) {
         // Only reached with attachToParent true, and parent must then be non-null since it is
         // dereferenced.
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static StockHeaderItemBinding bind(@NonNull View rootView) {
      int id = R.id.icon;
      ImageView iconView = rootView.findViewById(R.id.icon);
      if (iconView != null) {
         // the root view doubles as the container
         LinearLayout linearLayout = (LinearLayout)rootView;
         // The root was cast just above, before this lookup. A non-LinearLayout root therefore
         // fails with ClassCastException even if the title exists, but if the icon is missing, the
         // cast is skipped and the missing-view error is reported.
         id = R.id.title;
         TextView titleView = rootView.findViewById(R.id.title);
         if (titleView != null) {
            return new StockHeaderItemBinding(linearLayout, iconView, linearLayout, titleView);
         }
      }

      // id is R.id.icon when the icon lookup failed, or R.id.title when only the title lookup did.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
