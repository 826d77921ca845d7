/*
 * Inflates activity_search_organ and exposes the views of a search screen: a search field, cancel
 * and clear-history labels, history and result containers each holding a list, and a status bar
 * placeholder. bind resolves nine children in a fixed order and stops at the first null lookup. It
 * then throws a NullPointerException with that id's resource name, so an instance exists only when
 * all nine are present. The field and list types come from com.libs.core, as does the status bar
 * id.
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
import com.libs.core.common.view.simple.ClearEditText;
import com.libs.core.common.view.simple.FillListView;

public final class SearchOrganBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView cleanHistoryText;

  /**
   * Bound to history_result_view; historyLayout below is a different view, bound to
   * search_history_view.
   */
  @NonNull
  public final LinearLayout historyResultView;

  @NonNull
  public final ClearEditText searchEdit;

  @NonNull
  public final FillListView searchHistoryList;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final FillListView searchResultList;

  @NonNull
  public final LinearLayout searchResultView;

  @NonNull
  public final View statusBarView;

  private SearchOrganBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelText,
      @NonNull TextView cleanHistoryText, @NonNull LinearLayout historyResultView,
      @NonNull ClearEditText searchEdit, @NonNull FillListView searchHistoryList,
      @NonNull LinearLayout historyLayout, @NonNull FillListView searchResultList,
      @NonNull LinearLayout searchResultView, @NonNull View statusBarView) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.cleanHistoryText = cleanHistoryText;
    this.historyResultView = historyResultView;
    this.searchEdit = searchEdit;
    this.searchHistoryList = searchHistoryList;
    this.historyLayout = historyLayout;
    this.searchResultList = searchResultList;
    this.searchResultView = searchResultView;
    this.statusBarView = statusBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchOrganBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchOrganBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand, so the returned root is the layout's own
    // view. An attachToParent of true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_organ, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchOrganBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Checks run in declaration order. For example, a layout lacking both clean_history and
    // search_result_lv fails with a message naming only clean_history.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.clean_history;
      TextView cleanHistoryText = rootView.findViewById(id);
      if (cleanHistoryText == null) {
        break missingId;
      }

      id = R.id.history_result_view;
      LinearLayout historyResultView = rootView.findViewById(id);
      if (historyResultView == null) {
        break missingId;
      }

      id = R.id.search_edit;
      // search_edit is read as a ClearEditText here, so the view with that id in this layout must
      // be one, or the assignment throws ClassCastException.
      ClearEditText searchEdit = rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.search_history_lv;
      FillListView searchHistoryList = rootView.findViewById(id);
      if (searchHistoryList == null) {
        break missingId;
      }

      id = R.id.search_history_view;
      LinearLayout historyLayout = rootView.findViewById(id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.search_result_lv;
      FillListView searchResultList = rootView.findViewById(id);
      if (searchResultList == null) {
        break missingId;
      }

      id = R.id.search_result_view;
      LinearLayout searchResultView = rootView.findViewById(id);
      if (searchResultView == null) {
        break missingId;
      }

      // The status bar id is drawn from com.libs.core's R class rather than this app's.
      id = com.libs.core.R.id.virtual_status_bar;
      View statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top element is a LinearLayout.
      return new SearchOrganBinding((LinearLayout) rootView, cancelText, cleanHistoryText,
          historyResultView, searchEdit, searchHistoryList, historyLayout, searchResultList,
          searchResultView, statusBarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
