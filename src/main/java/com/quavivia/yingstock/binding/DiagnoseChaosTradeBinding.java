/*
 * Binds a panel from R.layout.diagnose_chaos_trade_view made of a title, a tip block, a radio
 * group, two radio buttons, an icon and a FrameLayout container. Both inflate overloads finish in
 * bind, which resolves these seven children under the root in a fixed order. It constructs the
 * instance only when all seven are found. The first missing one ends the sequence with a
 * NullPointerException that carries its resource name.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.quavivia.yingstock.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class DiagnoseChaosTradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The FrameLayout found by chaos_trade_fragment_container; the name suggests it holds fragments,
   * but bind only checks that it exists and is a FrameLayout.
   */
  @NonNull
  public final FrameLayout chaosTradeFragmentContainer;

  @NonNull
  public final RadioGroup chaosTradeRadioGroup;

  @NonNull
  public final LinearLayout chaosTradeTip;

  @NonNull
  public final TextView chaosTradeTitle;

  /**
   * findViewById searches the whole subtree from the root, so this button is found wherever it
   * sits in the layout, not only inside chaosTradeRadioGroup.
   */
  @NonNull
  public final RadioButton historyGainsRadio;

  @NonNull
  public final ImageView hotIconView;

  @NonNull
  public final RadioButton latestPositionRadio;

  private DiagnoseChaosTradeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout chaosTradeFragmentContainer, @NonNull RadioGroup chaosTradeRadioGroup,
      @NonNull LinearLayout chaosTradeTip, @NonNull TextView chaosTradeTitle,
      @NonNull RadioButton historyGainsRadio, @NonNull ImageView hotIconView,
      @NonNull RadioButton latestPositionRadio) {
    this.rootView = rootView;
    this.chaosTradeFragmentContainer = chaosTradeFragmentContainer;
    this.chaosTradeRadioGroup = chaosTradeRadioGroup;
    this.chaosTradeTip = chaosTradeTip;
    this.chaosTradeTitle = chaosTradeTitle;
    this.historyGainsRadio = historyGainsRadio;
    this.hotIconView = hotIconView;
    this.latestPositionRadio = latestPositionRadio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagnoseChaosTradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagnoseChaosTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the root receives parent's layout params without being
    // added twice; addView then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.diagnose_chaos_trade_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagnoseChaosTradeBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id looked up last.
    int id;
    missingId: {
      // Lookups follow declaration order; with several views absent, only the earliest in this
      // order appears in the exception.
      id = R.id.chaos_trade_fragment_container;
      FrameLayout chaosTradeFragmentContainer = rootView.findViewById(id);
      if (chaosTradeFragmentContainer == null) {
        break missingId;
      }

      id = R.id.chaos_trade_radio_group;
      RadioGroup chaosTradeRadioGroup = rootView.findViewById(id);
      if (chaosTradeRadioGroup == null) {
        break missingId;
      }

      id = R.id.chaos_trade_tip;
      LinearLayout chaosTradeTip = rootView.findViewById(id);
      if (chaosTradeTip == null) {
        break missingId;
      }

      id = R.id.chaos_trade_title;
      TextView chaosTradeTitle = rootView.findViewById(id);
      if (chaosTradeTitle == null) {
        break missingId;
      }

      id = R.id.history_gains_radio;
      RadioButton historyGainsRadio = rootView.findViewById(id);
      if (historyGainsRadio == null) {
        break missingId;
      }

      // An ImageView here, so a layout view with this id of any other type throws
      // ClassCastException on assignment instead of breaking out.
      id = R.id.hot_icon_view;
      ImageView hotIconView = rootView.findViewById(id);
      if (hotIconView == null) {
        break missingId;
      }

      id = R.id.latest_position_radio;
      RadioButton latestPositionRadio = rootView.findViewById(id);
      if (latestPositionRadio == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout happens only after every lookup succeeded, so a wrong
      // root type shows up as ClassCastException, never as a missing id.
      return new DiagnoseChaosTradeBinding((LinearLayout) rootView, chaosTradeFragmentContainer,
          chaosTradeRadioGroup, chaosTradeTip, chaosTradeTitle, historyGainsRadio, hotIconView,
          latestPositionRadio);
    }
    // Because id is set before each lookup and the block is left by break, this names the first
    // view that failed; a missing hot_icon_view yields a message ending in id/hot_icon_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
