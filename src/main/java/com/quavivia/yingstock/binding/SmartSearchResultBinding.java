/*
 * Binds a layout whose root is itself a RecyclerView, so bind needs no child lookup. It casts the
 * given root and stores it twice, as rootView and as recyclerView, and the two fields always refer
 * to the same object.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

import java.util.Objects;

public final class SmartSearchResultBinding implements ViewBinding {
   @NonNull
   private final RecyclerView rootView;
   @NonNull
   public final RecyclerView recyclerView;

   private SmartSearchResultBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
      this.rootView = rootView;
      this.recyclerView = recyclerView;
   }

   @Override
   @NonNull
   public RecyclerView getRoot() {
      return this.rootView;
   }

   @NonNull
   public static SmartSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static SmartSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot stays false so inflate returns the RecyclerView root itself, which is what
      // bind casts; attaching is left to the branch below.
      View root = inflater.inflate(R.layout.component_smart_search_result, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static SmartSearchResultBinding bind(@NonNull View rootView) {
      // A null root fails here with a NullPointerException whose message is "rootView", before the
      // cast. A non-null root that is not a RecyclerView fails at the cast with
      // ClassCastException.
      Objects.requireNonNull(rootView, "rootView");
      RecyclerView recyclerView = (RecyclerView)rootView;
      return new SmartSearchResultBinding(recyclerView, recyclerView);
   }
}
