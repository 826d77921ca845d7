/*
 * Binds a ConstraintLayout root holding two text views with ids firstText and secondText. bind
 * looks up firstText and then secondText and throws a NullPointerException naming the first one
 * missing; inflate always routes through bind, so an inflated layout gets the same checks.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class StockChangeFilterBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootLayout;
   @NonNull
   public final TextView firstText;
   @NonNull
   public final TextView secondText;

   private StockChangeFilterBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView firstText, @NonNull TextView secondText) {
      this.rootLayout = rootLayout;
      this.firstText = firstText;
      this.secondText = secondText;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootLayout;
   }

   @NonNull
   public static StockChangeFilterBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static StockChangeFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates without attaching so the returned view is the ConstraintLayout root; when
      // attachToParent is true, the parent must be non-null because it is dereferenced below.
      View root = inflater.inflate(R.layout.component_stock_change_filter, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static StockChangeFilterBinding bind(@NonNull View rootView) {
      // If firstText is found but secondText is not, id holds R.id.secondText at the throw; if
      // firstText is missing, secondText is never looked up.
      int id = R.id.firstText;
      TextView firstText = rootView.findViewById(R.id.firstText);
      if (firstText != null) {
         id = R.id.secondText;
         TextView secondText = rootView.findViewById(R.id.secondText);
         if (secondText != null) {
            // The cast to ConstraintLayout runs only after both texts are found, so a root of
            // another type fails here with ClassCastException.
            return new StockChangeFilterBinding((ConstraintLayout)rootView, firstText, secondText);
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
