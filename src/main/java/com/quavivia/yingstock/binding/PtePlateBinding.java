/*
 * Inflates or wraps the component_pte_plate layout and exposes its child views as final fields on
 * one binding object. Both inflate overloads end in bind, which casts the root to CardView, looks
 * up each child by id in a fixed order and builds the binding only if every lookup succeeds. The
 * first id not found is named in a NullPointerException instead. Instances are immutable once
 * built, so callers read the fields directly without null checks.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.widget.MinChartWidget;

/**
 * Provides binding of the component_pte_plate.xml layout to a ViewBinding object
 */
public final class PtePlateBinding implements ViewBinding {

  /**
   * Holds the same CardView instance as cardView, because bind passes the root into both
   * constructor slots.
   */
  @NonNull
  private final CardView rootCard;

  // The fields that hold views in the layout
  @NonNull
  public final CardView cardView;
  @NonNull
  public final Guideline centerGuideline;
  @NonNull
  public final Guideline leftGuideline;
  @NonNull
  public final Guideline rightGuideline;
  @NonNull
  public final ImageView flagImage;
  @NonNull
  public final ConstraintLayout contentLayout;
  @NonNull
  public final LinearLayout rankContainer;
  @NonNull
  public final RecyclerView rankRecycler;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView fundsInflowLabel;
  @NonNull
  public final TextView minChartLabel;
  /**
   * The numbers follow lookup order in bind, not the ids: valueText1 to valueText7 map to
   * tv_18_now_price, tv_18_chg, tv_18_zg, tv_18_zz, tv_up_stop, tv_break_stop and tv_down_stop.
   */
  @NonNull
  public final TextView valueText1;
  @NonNull
  public final TextView valueText2;
  @NonNull
  public final TextView valueText3;
  @NonNull
  public final TextView valueText4;
  @NonNull
  public final TextView valueText5;
  @NonNull
  public final TextView valueText6;
  @NonNull
  public final TextView valueText7;
  @NonNull
  public final TextView upDownLabel;
  @NonNull
  public final TextView upLabel;
  @NonNull
  public final View gapLine;
  @NonNull
  public final MinChartWidget minChartWidget;

  /**
   * Delegates to getRootView, so both methods return the same CardView, typed as View here and as
   * CardView there.
   */
  @Override
  @NonNull
  public View getRoot() {
    return getRootView();
  }

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup returned a view.
   */
  private PtePlateBinding(@NonNull CardView rootCard, @NonNull CardView cardView,
      @NonNull Guideline centerGuideline, @NonNull Guideline leftGuideline,
      @NonNull Guideline rightGuideline, @NonNull ImageView flagImage,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout rankContainer,
      @NonNull RecyclerView rankRecycler, @NonNull TextView titleText,
      @NonNull TextView fundsInflowLabel, @NonNull TextView minChartLabel,
      @NonNull TextView valueText1, @NonNull TextView valueText2, @NonNull TextView valueText3,
      @NonNull TextView valueText4, @NonNull TextView valueText5, @NonNull TextView valueText6,
      @NonNull TextView valueText7, @NonNull TextView upDownLabel, @NonNull TextView upLabel,
      @NonNull View gapLine, @NonNull MinChartWidget minChartWidget) {
    this.rootCard = rootCard;
    this.cardView = cardView;
    this.centerGuideline = centerGuideline;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.flagImage = flagImage;
    this.contentLayout = contentLayout;
    this.rankContainer = rankContainer;
    this.rankRecycler = rankRecycler;
    this.titleText = titleText;
    this.fundsInflowLabel = fundsInflowLabel;
    this.minChartLabel = minChartLabel;
    this.valueText1 = valueText1;
    this.valueText2 = valueText2;
    this.valueText3 = valueText3;
    this.valueText4 = valueText4;
    this.valueText5 = valueText5;
    this.valueText6 = valueText6;
    this.valueText7 = valueText7;
    this.upDownLabel = upDownLabel;
    this.upLabel = upLabel;
    this.gapLine = gapLine;
    this.minChartWidget = minChartWidget;
  }

  @NonNull
  public CardView getRootView() {
    return rootCard;
  }

  /**
   * Inflate a new instance of this layout from a LayoutInflater.
   *
   * @param inflater the LayoutInflater to use in order to inflate the View
   */
  @NonNull
  public static PtePlateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no parent LayoutParams, and the caller must attach it.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of this layout from a LayoutInflater.
   *
   * @param inflater the LayoutInflater to use in order to inflate the View
   * @param parent the View group into which the new View will be added
   * @param attachToParent whether the new View shall be attached immediately to the parent View. If
   *     false, the returned View is not attached, but will be given the correct LayoutParams for
   *     the parent.
   */
  @NonNull
  public static PtePlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because inflate with attach set to true returns the
    // parent rather than the new root; parent is then used only to build matching LayoutParams.
    View root = inflater.inflate(R.layout.component_pte_plate, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, still lets bind below receive the layout's own root view.
      parent.addView(root);
    }
    // May throw NullPointerException, from bind, if the inflated layout lacks any required id.
    return bind(root);
  }

  /**
   * Bind a new instance of this layout to an existing root.
   *
   * @param root the root View of this layout - all View references within it will be bound to
   *     {@code @NonNull} fields in this object
   */
  @NonNull
  public static PtePlateBinding bind(@NonNull View root) {
    // The cast runs before any id check, so a root that is not a CardView fails with
    // ClassCastException rather than the missing-id error.
    CardView cardView = (CardView) root;

    // Holds the id of the most recent lookup, so after a break it identifies exactly the view that
    // was not found.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path below. The block is
    // left normally only through the return statement.
    missingId: {
      id = R.id.glGuideLineCenter;
      Guideline centerGuideline = root.findViewById(id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.glGuideLineLeft;
      Guideline leftGuideline = root.findViewById(id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.glGuideLineRight;
      Guideline rightGuideline = root.findViewById(id);
      if (rightGuideline == null) {
        break missingId;
      }

      // The id is written as a numeric literal rather than an R field, but the lookup still needs
      // a view with that id inside root.
      id = 2131297187;
      ImageView flagImage = root.findViewById(id);
      if (flagImage == null) {
        break missingId;
      }

      id = R.id.layout_container;
      ConstraintLayout contentLayout = root.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.llRankContainer;
      LinearLayout rankContainer = root.findViewById(id);
      if (rankContainer == null) {
        break missingId;
      }

      id = R.id.rv_alST;
      RecyclerView rankRecycler = root.findViewById(id);
      if (rankRecycler == null) {
        break missingId;
      }

      id = R.id.title_plate_name;
      TextView titleText = root.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvFundsInflowLabel;
      TextView fundsInflowLabel = root.findViewById(id);
      if (fundsInflowLabel == null) {
        break missingId;
      }

      id = R.id.tvMinChartLabel;
      TextView minChartLabel = root.findViewById(id);
      if (minChartLabel == null) {
        break missingId;
      }

      id = R.id.tv_18_now_price;
      TextView valueText1 = root.findViewById(id);
      if (valueText1 == null) {
        break missingId;
      }

      id = R.id.tv_18_chg;
      TextView valueText2 = root.findViewById(id);
      if (valueText2 == null) {
        break missingId;
      }

      id = R.id.tv_18_zg;
      TextView valueText3 = root.findViewById(id);
      if (valueText3 == null) {
        break missingId;
      }

      id = R.id.tv_18_zz;
      TextView valueText4 = root.findViewById(id);
      if (valueText4 == null) {
        break missingId;
      }

      id = R.id.tv_up_stop;
      TextView valueText5 = root.findViewById(id);
      if (valueText5 == null) {
        break missingId;
      }

      id = R.id.tv_break_stop;
      TextView valueText6 = root.findViewById(id);
      if (valueText6 == null) {
        break missingId;
      }

      id = R.id.tv_down_stop;
      TextView valueText7 = root.findViewById(id);
      if (valueText7 == null) {
        break missingId;
      }

      id = R.id.tvUpDownLabel;
      TextView upDownLabel = root.findViewById(id);
      if (upDownLabel == null) {
        break missingId;
      }

      id = R.id.tvUpLabel;
      TextView upLabel = root.findViewById(id);
      if (upLabel == null) {
        break missingId;
      }

      // This is R.id.viewGapLine from this app's R, not the com.alrevel.share view_gap_line used by
      // the plate stock list bindings.
      id = R.id.viewGapLine;
      View gapLine = root.findViewById(id);
      if (gapLine == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all earlier finds succeeded.
      id = R.id.widget_min_k_chart;
      MinChartWidget minChartWidget = root.findViewById(id);
      if (minChartWidget == null) {
        break missingId;
      }

      // This cast yields the same object as cardView, so rootCard and cardView alias one view.
      return new PtePlateBinding((CardView) root, cardView, centerGuideline, leftGuideline,
          rightGuideline, flagImage, contentLayout, rankContainer, rankRecycler, titleText,
          fundsInflowLabel, minChartLabel, valueText1, valueText2, valueText3, valueText4,
          valueText5, valueText6, valueText7, upDownLabel, upLabel, gapLine, minChartWidget);
    }
    // Turns the numeric id into its full resource name. For example, if tvUpLabel is absent, the
    // exception message reads "Missing required view with ID: " followed by the package-qualified
    // id/tvUpLabel name.
    String missingId = root.getResources().getResourceName(id);
    // NullPointerException signals that a field marked NonNull could not be filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
