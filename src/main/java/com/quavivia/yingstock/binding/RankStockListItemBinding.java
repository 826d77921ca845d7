/*
 * Binds one row of the rank stock list: a LinearLayout root with a FrameLayout data container,
 * left and right column layouts, a SyncHScrollView, the text views with ids tvStockCode and
 * tvStockCodeDetail, a gap line and a status bar view. bind checks all eight in nested order and
 * throws a NullPointerException naming the first one missing, so a row binding exists only when
 * every view is present.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.selfstock.widget.SyncHScrollView;

public final class RankStockListItemBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootLayout;
   @NonNull
   public final FrameLayout dataContainer;
   @NonNull
   public final LinearLayout leftColumn;
   @NonNull
   public final LinearLayout rightColumn;
   @NonNull
   public final SyncHScrollView scrollView;
   @NonNull
   public final TextView firstText;
   /**
    * Typed as AppCompatTextView while firstText is a plain TextView, so the view at
    * tvStockCodeDetail must be that class or a subclass, or the assignment in bind fails with
    * ClassCastException.
    */
   @NonNull
   public final AppCompatTextView secondText;
   @NonNull
   public final View gapLine;
   @NonNull
   public final View statusBar;

   /**
    * Private, so rows are only created by bind after every lookup returned a view.
    */
   private RankStockListItemBinding(@NonNull LinearLayout rootLayout, @NonNull FrameLayout dataContainer, @NonNull LinearLayout leftColumn, @NonNull LinearLayout rightColumn, @NonNull SyncHScrollView scrollView, @NonNull TextView firstText, @NonNull AppCompatTextView secondText, @NonNull View gapLine, @NonNull View statusBar) {
      this.rootLayout = rootLayout;
      this.dataContainer = dataContainer;
      this.leftColumn = leftColumn;
      this.rightColumn = rightColumn;
      this.scrollView = scrollView;
      this.firstText = firstText;
      this.secondText = secondText;
      this.gapLine = gapLine;
      this.statusBar = statusBar;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootLayout;
   }

   @NonNull
   public static RankStockListItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static RankStockListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is used only for layout parameters; attaching happens below so that bind
      // receives the row's root and not the parent.
      View root = inflater.inflate(R.layout.component_shsz_rank_stock_list_item, parent, false);
      if (attachToParent) {
         // Requires a non-null parent, because it is only dereferenced when attachToParent is
         // true.
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static RankStockListItemBinding bind(@NonNull View rootView) {
      // id tracks the lookup in progress. For example, if the data container, both columns and
      // scrollView are found but tvStockCode is not, the throw names R.id.tvStockCode.
      int id = R.id.flStockDataParentContainer;
      FrameLayout dataContainer = rootView.findViewById(R.id.flStockDataParentContainer);
      if (dataContainer != null) {
         id = R.id.leftColumn;
         LinearLayout leftColumn = rootView.findViewById(R.id.leftColumn);
         if (leftColumn != null) {
            id = R.id.rightColumn;
            LinearLayout rightColumn = rootView.findViewById(R.id.rightColumn);
            if (rightColumn != null) {
               id = R.id.scrollView;
               SyncHScrollView scrollView = rootView.findViewById(R.id.scrollView);
               if (scrollView != null) {
                  id = R.id.tvStockCode;
                  TextView firstText = rootView.findViewById(R.id.tvStockCode);
                  if (firstText != null) {
                     id = R.id.tvStockCodeDetail;
                     AppCompatTextView secondText = rootView.findViewById(R.id.tvStockCodeDetail);
                     if (secondText != null) {
                        // The gap line id belongs to the com.alrevel.share resources, not to this
                        // app's R class.
                        id = com.alrevel.share.R.id.view_gap_line;
                        View gapLine = rootView.findViewById(com.alrevel.share.R.id.view_gap_line);
                        if (gapLine != null) {
                           // The same literal integer id the list binding uses for its status bar.
                           // It is also stored in id, so the error message resolves it through
                           // getResourceName when the view is missing.
                           id = 2131299650;
                           View statusBar = rootView.findViewById(2131299650);
                           if (statusBar != null) {
                              // The root is cast to LinearLayout only here, after all eight
                              // lookups, so a wrong root type shows up as ClassCastException, not
                              // as a missing view.
                              return new RankStockListItemBinding((LinearLayout)rootView, dataContainer, leftColumn, rightColumn, scrollView, firstText, secondText, gapLine, statusBar);
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
