/*
 * Binds the rank stock list layout, a LinearLayout root with twelve required child views, among
 * them a SmartRefreshLayout, a RecyclerView, a SyncHScrollView, an EmptyViewComponent and a header
 * layout. bind looks the views up in a fixed nested order and builds the object only when all
 * twelve are present; otherwise it throws a NullPointerException naming the first missing id. Both
 * inflate methods end in bind, so the same checks hold for a freshly inflated layout and for an
 * existing one.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.widget.IconFontTextView;
import com.quavivia.yingstock.xigua.common.component.EmptyViewComponent;
import com.quavivia.yingstock.xigua.component.selfstock.widget.SyncHScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RankStockListBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootLayout;
   @NonNull
   public final ConstraintLayout container;
   @NonNull
   public final EmptyViewComponent emptyView;
   @NonNull
   public final FrameLayout frameContainer;
   @NonNull
   public final IconFontTextView iconText;
   @NonNull
   public final LinearLayout titleContainer;
   @NonNull
   public final LinearLayout header;
   @NonNull
   public final SmartRefreshLayout refreshLayout;
   @NonNull
   public final RecyclerView recyclerView;
   @NonNull
   public final SyncHScrollView scrollView;
   @NonNull
   public final TextView emptyText;
   @NonNull
   public final View gapLine;
   @NonNull
   public final View statusBar;

   /**
    * Private; bind is the only caller, and it calls this only after every lookup succeeded, so
    * none of these fields is ever null.
    */
   private RankStockListBinding(@NonNull LinearLayout rootLayout, @NonNull ConstraintLayout container, @NonNull EmptyViewComponent emptyView, @NonNull FrameLayout frameContainer, @NonNull IconFontTextView iconText, @NonNull LinearLayout titleContainer, @NonNull LinearLayout header, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView, @NonNull SyncHScrollView scrollView, @NonNull TextView emptyText, @NonNull View gapLine, @NonNull View statusBar) {
      this.rootLayout = rootLayout;
      this.container = container;
      this.emptyView = emptyView;
      this.frameContainer = frameContainer;
      this.iconText = iconText;
      this.titleContainer = titleContainer;
      this.header = header;
      this.refreshLayout = refreshLayout;
      this.recyclerView = recyclerView;
      this.scrollView = scrollView;
      this.emptyText = emptyText;
      this.gapLine = gapLine;
      this.statusBar = statusBar;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootLayout;
   }

   @NonNull
   public static RankStockListBinding inflate(@NonNull LayoutInflater inflater) {
      // Nothing is attached and no parent is available to resolve the root's layout_ attributes;
      // the caller adds the returned root itself.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static RankStockListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false even when a parent is given, so inflate returns the layout's own
      // root, which is what bind must search and cast.
      View root = inflater.inflate(R.layout.component_shsz_rank_stock_list, parent, false);
      if (attachToParent) {
         // parent is dereferenced only on this branch, so it may be null only when attachToParent
         // is false.
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static RankStockListBinding bind(@NonNull View rootView) {
      // Each step stores its id before its lookup, so the throw below always names the view that
      // was not found. For example, if container through scroll_view are all present but
      // empty_text is missing, id holds R.id.empty_text and the message names that resource.
      int id = R.id.container;
      ConstraintLayout constraintLayout = rootView.findViewById(R.id.container);
      if (constraintLayout != null) {
         id = R.id.empty_view;
         EmptyViewComponent emptyView = rootView.findViewById(R.id.empty_view);
         if (emptyView != null) {
            id = R.id.frame_container;
            FrameLayout frameContainer = rootView.findViewById(R.id.frame_container);
            if (frameContainer != null) {
               id = R.id.icon_text;
               IconFontTextView iconText = rootView.findViewById(R.id.icon_text);
               if (iconText != null) {
                  id = R.id.llStockTitleContainer;
                  LinearLayout titleContainer = rootView.findViewById(R.id.llStockTitleContainer);
                  if (titleContainer != null) {
                     id = R.id.header;
                     LinearLayout header = rootView.findViewById(R.id.header);
                     if (header != null) {
                        id = R.id.refresh_layout;
                        SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
                        if (refreshLayout != null) {
                           id = R.id.recycler_view;
                           RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
                           if (recyclerView != null) {
                              id = R.id.scroll_view;
                              SyncHScrollView scrollView = rootView.findViewById(R.id.scroll_view);
                              if (scrollView != null) {
                                 id = R.id.empty_text;
                                 TextView emptyText = rootView.findViewById(R.id.empty_text);
                                 if (emptyText != null) {
                                    // This id comes from the com.alrevel.share resource class, so the
                                    // layout must keep a view with that shared id.
                                    id = com.alrevel.share.R.id.view_gap_line;
                                    View gapLine = rootView.findViewById(com.alrevel.share.R.id.view_gap_line);
                                    if (gapLine != null) {
                                       // The status bar is looked up by a literal integer id
                                       // rather than an R field. The same number is kept in id, so
                                       // when the view is absent, getResourceName resolves that
                                       // number for the message; if the number is not a known
                                       // resource, getResourceName throws its own exception
                                       // instead.
                                       id = 2131299650;
                                       View statusBar = rootView.findViewById(2131299650);
                                       if (statusBar != null) {
                                          // Reached only after all twelve lookups succeed; only
                                          // then is rootView cast to LinearLayout, so a root of
                                          // another type fails here with ClassCastException.
                                          return new RankStockListBinding((LinearLayout)rootView, constraintLayout, emptyView, frameContainer, iconText, titleContainer, header, refreshLayout, recyclerView, scrollView, emptyText, gapLine, statusBar);
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Builds the message from whichever id the chain stopped at.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
