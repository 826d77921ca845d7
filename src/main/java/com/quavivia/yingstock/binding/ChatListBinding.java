/*
 * Holds typed references to the views of the chat list screen layout, so callers get each view
 * once instead of repeating id lookups. Callers either inflate the layout with one of the two
 * inflate methods or pass an already inflated root to bind, and both paths end in bind. bind looks
 * up thirteen child views by id in a fixed nested order and builds the object only when every one
 * is found. The first missing view stops the lookup and raises a NullPointerException naming its
 * resource. The root must be a LinearLayout, because bind casts it.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.CustomerServiceEntranceComponent;
import com.libs.core.common.view.simple.FillListView;

public final class ChatListBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootLayout;
   @NonNull
   public final AppBarLayout appBar;
   @NonNull
   public final CoordinatorLayout coordinatorLayout;
   @NonNull
   public final CustomerServiceEntranceComponent customerService;
   @NonNull
   public final CollapsingToolbarLayout headerLayout;
   @NonNull
   public final LinearLayout backContainer;
   @NonNull
   public final FillListView headerView;
   @NonNull
   public final LinearLayout recommendContainer;
   @NonNull
   public final RecyclerView chatGroupList;
   @NonNull
   public final RecyclerView recommendChatGroupList;
   @NonNull
   public final Space space;
   @NonNull
   public final TextView collapseOrExpandText;
   @NonNull
   public final TextView titleText;
   @NonNull
   public final View statusBar;

   private ChatListBinding(@NonNull LinearLayout rootLayout, @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinatorLayout, @NonNull CustomerServiceEntranceComponent customerService, @NonNull CollapsingToolbarLayout headerLayout, @NonNull LinearLayout backContainer, @NonNull FillListView headerView, @NonNull LinearLayout recommendContainer, @NonNull RecyclerView chatGroupList, @NonNull RecyclerView recommendChatGroupList, @NonNull Space space, @NonNull TextView collapseOrExpandText, @NonNull TextView titleText, @NonNull View statusBar) {
      this.rootLayout = rootLayout;
      this.appBar = appBar;
      this.coordinatorLayout = coordinatorLayout;
      this.customerService = customerService;
      this.headerLayout = headerLayout;
      this.backContainer = backContainer;
      this.headerView = headerView;
      this.recommendContainer = recommendContainer;
      this.chatGroupList = chatGroupList;
      this.recommendChatGroupList = recommendChatGroupList;
      this.space = space;
      this.collapseOrExpandText = collapseOrExpandText;
      this.titleText = titleText;
      this.statusBar = statusBar;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootLayout;
   }

   @NonNull
   public static ChatListBinding inflate(@NonNull LayoutInflater inflater) {
      // With a null parent the inflated root is attached to nothing, and its layout_ attributes
      // have no container to be resolved against; the caller must add the root to a hierarchy.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ChatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is passed so the inflater can build layout parameters for the root from it, but
      // attachToRoot stays false. With true, inflate would return the parent instead of the
      // layout's root, and bind would then search and cast the wrong view; attaching is therefore
      // done separately below.
      View root = inflater.inflate(R.layout.activity_chat_list, parent, false);
      if (attachToParent) {
         // Runs only when attachToParent is true, and parent is dereferenced here, so a parent
         // must be supplied in that case.
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ChatListBinding bind(@NonNull View rootView) {
      // id always holds the resource id of the lookup about to run, and each step overwrites it
      // before its findViewById. When a lookup returns null, the nested ifs fall through to the
      // throw with id still naming that view. For example, if app_bar and coordinator_layout are
      // found but cp_customer_service is not, id is R.id.cp_customer_service at the throw. If
      // several views are missing, only the first in this order is reported.
      int id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(R.id.app_bar);
      if (appBar != null) {
         id = R.id.coordinator_layout;
         CoordinatorLayout coordinatorLayout = rootView.findViewById(R.id.coordinator_layout);
         if (coordinatorLayout != null) {
            id = R.id.cp_customer_service;
            CustomerServiceEntranceComponent customerService = rootView.findViewById(R.id.cp_customer_service);
            if (customerService != null) {
               id = R.id.ctl_header;
               CollapsingToolbarLayout headerLayout = rootView.findViewById(R.id.ctl_header);
               if (headerLayout != null) {
                  id = R.id.fl_back;
                  LinearLayout backContainer = rootView.findViewById(R.id.fl_back);
                  if (backContainer != null) {
                     id = R.id.headerView;
                     FillListView headerView = rootView.findViewById(R.id.headerView);
                     if (headerView != null) {
                        id = R.id.ll_recommend_chat_group;
                        LinearLayout recommendContainer = rootView.findViewById(R.id.ll_recommend_chat_group);
                        if (recommendContainer != null) {
                           id = R.id.rv_chat_group_list;
                           RecyclerView chatGroupList = rootView.findViewById(R.id.rv_chat_group_list);
                           if (chatGroupList != null) {
                              id = R.id.rv_recommend_chat_group_list;
                              RecyclerView recommendChatGroupList = rootView.findViewById(R.id.rv_recommend_chat_group_list);
                              if (recommendChatGroupList != null) {
                                 id = R.id.space;
                                 Space space = rootView.findViewById(R.id.space);
                                 if (space != null) {
                                    id = R.id.tv_collapse_or_expand;
                                    TextView collapseOrExpandText = rootView.findViewById(R.id.tv_collapse_or_expand);
                                    if (collapseOrExpandText != null) {
                                       // The title id comes from the com.alrevel.share resource class,
                                       // so the layout must keep a view with that shared id.
                                       id = com.alrevel.share.R.id.tv_title;
                                       TextView titleText = rootView.findViewById(com.alrevel.share.R.id.tv_title);
                                       if (titleText != null) {
                                          // The status bar id comes from the com.quavivia.plhb
                                          // resource class, not this app's R class.
                                          id = com.quavivia.plhb.R.id.view_status_bar;
                                          View statusBar = rootView.findViewById(com.quavivia.plhb.R.id.view_status_bar);
                                          if (statusBar != null) {
                                             // Reached only when all thirteen lookups succeed. The
                                             // cast of rootView to LinearLayout happens here, so a
                                             // root of another type that has all the children
                                             // fails with ClassCastException, not with the
                                             // missing-view message.
                                             return new ChatListBinding((LinearLayout)rootView, appBar, coordinatorLayout, customerService, headerLayout, backContainer, headerView, recommendContainer, chatGroupList, recommendChatGroupList, space, collapseOrExpandText, titleText, statusBar);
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
      }

      // getResourceName turns the numeric id into its package:type/name form, so the message shows
      // a readable view name rather than a number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
