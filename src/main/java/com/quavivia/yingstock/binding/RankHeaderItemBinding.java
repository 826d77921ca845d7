/*
 * Binds the rank header item layout, a LinearLayout root holding an icon and a title, either right
 * after inflating it or from a root that already exists. The container field is not a separate
 * child: bind passes the root as both rootLayout and container, so the two always refer to the
 * same object.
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

public final class RankHeaderItemBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootLayout;
   @NonNull
   public final ImageView icon;
   @NonNull
   public final LinearLayout container;
   @NonNull
   public final TextView title;

   private RankHeaderItemBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView icon, @NonNull LinearLayout container, @NonNull TextView title) {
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
   public static RankHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static RankHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent supplies layout parameters, while attaching stays a separate step; this way
      // bind always gets the item's own root and never the parent.
      View root = inflater.inflate(R.layout.component_shsz_rank_header_item, parent, false);
      if (attachToParent) {
         // Only runs when attachToParent is true; parent is dereferenced here, so it must be
         // non-null in that case.
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static RankHeaderItemBinding bind(@NonNull View rootView) {
      int id = R.id.icon;
      ImageView iconView = rootView.findViewById(R.id.icon);
      if (iconView != null) {
         // the root view doubles as the container
         LinearLayout linearLayout = (LinearLayout)rootView;
         // The cast above runs before this lookup, so a root that is not a LinearLayout fails with
         // ClassCastException even when the title is present. If the icon is missing, the cast
         // never runs and the missing-view error is raised instead.
         id = R.id.title;
         TextView titleView = rootView.findViewById(R.id.title);
         if (titleView != null) {
            return new RankHeaderItemBinding(linearLayout, iconView, linearLayout, titleView);
         }
      }

      // id names R.id.icon when the first lookup failed, or R.id.title when only the second did.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
