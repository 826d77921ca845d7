/*
 * Binds fragment_dialog_stock_information: a LinearLayout root holding three ConstraintLayout
 * Groups and their paired title and description texts. The root also holds the stock title,
 * subtitle and title texts, the tv_zde and tv_zdf texts, an exit icon, a Space and a blank View.
 * inflate() creates the tree and passes it to bind(), which resolves seventeen ids in a fixed
 * order and builds the binding only when all are found. The first id that findViewById cannot
 * resolve ends the lookups and is named in a NullPointerException.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class DialogStockInformationBinding implements ViewBinding {
  private final LinearLayout rootLayout;

  /**
   * A ConstraintLayout Group is itself a View, so findViewById finds it just as it finds the
   * texts. Its visibility applies to the views it references, which this class does not track.
   */
  public final Group dkqsGroup;

  public final Group ggydGroup;

  public final Group jsxhGroup;

  public final ImageView exitButton;

  public final Space spacer;

  public final TextView dkqsTitle;

  public final TextView dkqsDesc;

  public final TextView ggydTitle;

  public final TextView ggydDesc;

  public final TextView jsxhTitle;

  public final TextView jsxhDesc;

  public final TextView stockTitle;

  public final TextView subtitleText;

  public final TextView titleText;

  public final TextView zdeText;

  public final TextView zdfText;

  public final View blankView;

  /**
   * Parameters follow the order in which bind() looks the views up, which is the alphabetical
   * order of their ids. bind() passes them by position, so two adjacent TextView arguments swapped
   * there would still compile but bind the wrong views.
   */
  private DialogStockInformationBinding(LinearLayout rootLayout, Group dkqsGroup, Group ggydGroup,
      Group jsxhGroup, ImageView exitButton, Space spacer, TextView dkqsTitle, TextView dkqsDesc,
      TextView ggydTitle, TextView ggydDesc, TextView jsxhTitle, TextView jsxhDesc,
      TextView stockTitle, TextView subtitleText, TextView titleText, TextView zdeText,
      TextView zdfText, View blankView) {
    this.rootLayout = rootLayout;
    this.dkqsGroup = dkqsGroup;
    this.ggydGroup = ggydGroup;
    this.jsxhGroup = jsxhGroup;
    this.exitButton = exitButton;
    this.spacer = spacer;
    this.dkqsTitle = dkqsTitle;
    this.dkqsDesc = dkqsDesc;
    this.ggydTitle = ggydTitle;
    this.ggydDesc = ggydDesc;
    this.jsxhTitle = jsxhTitle;
    this.jsxhDesc = jsxhDesc;
    this.stockTitle = stockTitle;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.zdeText = zdeText;
    this.zdfText = zdfText;
    this.blankView = blankView;
  }

  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  public View getRoot() {
    return getRootLayout();
  }

  public static DialogStockInformationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogStockInformationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does so when asked, so the binding's root is
    // always the inflated LinearLayout. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dialog_stock_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogStockInformationBinding bind(View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.g_dkqs;
      // The generic findViewById takes Group from this assignment, so a view with this id but of
      // another type throws ClassCastException instead of breaking out.
      Group dkqsGroup = rootView.findViewById(id);
      if (dkqsGroup == null) {
        break missingId;
      }

      id = R.id.g_ggyd;
      Group ggydGroup = rootView.findViewById(id);
      if (ggydGroup == null) {
        break missingId;
      }

      id = R.id.g_jsxh;
      Group jsxhGroup = rootView.findViewById(id);
      if (jsxhGroup == null) {
        break missingId;
      }

      id = R.id.iv_exit;
      ImageView exitButton = rootView.findViewById(id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.s_1;
      Space spacer = rootView.findViewById(id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tv_dkqs;
      TextView dkqsTitle = rootView.findViewById(id);
      if (dkqsTitle == null) {
        break missingId;
      }

      id = R.id.tv_dkqs_desc;
      TextView dkqsDesc = rootView.findViewById(id);
      if (dkqsDesc == null) {
        break missingId;
      }

      id = R.id.tv_ggyd;
      TextView ggydTitle = rootView.findViewById(id);
      if (ggydTitle == null) {
        break missingId;
      }

      id = R.id.tv_ggyd_desc;
      TextView ggydDesc = rootView.findViewById(id);
      if (ggydDesc == null) {
        break missingId;
      }

      id = R.id.tv_jsxh;
      TextView jsxhTitle = rootView.findViewById(id);
      if (jsxhTitle == null) {
        break missingId;
      }

      id = R.id.tv_jsxh_desc;
      TextView jsxhDesc = rootView.findViewById(id);
      if (jsxhDesc == null) {
        break missingId;
      }

      id = R.id.tv_stock_title;
      TextView stockTitle = rootView.findViewById(id);
      if (stockTitle == null) {
        break missingId;
      }

      id = R.id.tv_subTitle;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      // tv_title resolves through com.alrevel.share.R, the only id here not from this module's R.
      id = com.alrevel.share.R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_zde;
      TextView zdeText = rootView.findViewById(id);
      if (zdeText == null) {
        break missingId;
      }

      id = R.id.tv_zdf;
      TextView zdfText = rootView.findViewById(id);
      if (zdfText == null) {
        break missingId;
      }

      id = R.id.v_blank;
      View blankView = rootView.findViewById(id);
      if (blankView == null) {
        break missingId;
      }

      // Reached only with all seventeen views non-null; the root is cast to LinearLayout here,
      // after the child lookups.
      return new DialogStockInformationBinding((LinearLayout) rootView, dkqsGroup, ggydGroup,
          jsxhGroup, exitButton, spacer, dkqsTitle, dkqsDesc, ggydTitle, ggydDesc, jsxhTitle,
          jsxhDesc, stockTitle, subtitleText, titleText, zdeText, zdfText, blankView);
    }
    // id still holds the last value assigned; for example, it is R.id.tv_zdf if tv_zde was found
    // but tv_zdf was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
