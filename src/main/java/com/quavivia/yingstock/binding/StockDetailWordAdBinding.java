/*
 * Binds a LinearLayout root that holds a single text view, tv_ad_word. With only one lookup, bind
 * keeps no id variable: it names R.id.tv_ad_word directly in the error when that view is absent,
 * and otherwise casts the root and returns the binding.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class StockDetailWordAdBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootLayout;
   @NonNull
   public final TextView adText;

   private StockDetailWordAdBinding(@NonNull LinearLayout rootLayout, @NonNull TextView adText) {
      this.rootLayout = rootLayout;
      this.adText = adText;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootLayout;
   }

   @NonNull
   public static StockDetailWordAdBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static StockDetailWordAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent only supplies layout parameters here; attaching is done below so bind receives
      // the ad layout's own root.
      View root = inflater.inflate(R.layout.component_stock_detail_word_ad, parent, false);
      if (attachToParent) {
         // Dereferences parent, so a parent is required whenever attachToParent is true.
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static StockDetailWordAdBinding bind(@NonNull View rootView) {
      TextView adText = rootView.findViewById(R.id.tv_ad_word);
      if (adText == null) {
         // The only failure this lookup can report, so the constant id is used directly.
         String missingId = rootView.getResources().getResourceName(R.id.tv_ad_word);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      } else {
         // The cast to LinearLayout comes after the lookup; a root of another type that contains
         // tv_ad_word fails here with ClassCastException.
         return new StockDetailWordAdBinding((LinearLayout)rootView, adText);
      }
   }
}
