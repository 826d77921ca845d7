package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.widget.MinChartWidget;

/**
 * Provides binding of the component_pte_plate_list_item.xml layout to a ViewBinding object
 */
public final class PtePlateListItemBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootLayout;

  // The fields that hold views in the layout
  @NonNull
  public final ImageView flagImage;
  @NonNull
  public final ConstraintLayout contentLayout;
  @NonNull
  public final LinearLayout rankContainer;
  @NonNull
  public final LinearLayout upDownCountContainer;
  @NonNull
  public final RecyclerView rankRecycler;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView minChartLabel;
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
  public final TextView upDownLabel;
  @NonNull
  public final TextView valueText7;
  @NonNull
  public final MinChartWidget minChartWidget;

  @Override
  @NonNull
  public View getRoot() {
    // getRoot and getRootView return the same ConstraintLayout, which is also the contentLayout
    // field.
    return getRootView();
  }

  private PtePlateListItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView flagImage, @NonNull ConstraintLayout contentLayout,
      @NonNull LinearLayout rankContainer, @NonNull LinearLayout upDownCountContainer,
      @NonNull RecyclerView rankRecycler, @NonNull TextView titleText,
      @NonNull TextView minChartLabel,
      @NonNull TextView valueText1, @NonNull TextView valueText2, @NonNull TextView valueText3,
      @NonNull TextView valueText4, @NonNull TextView valueText5, @NonNull TextView valueText6,
      @NonNull TextView upDownLabel,
      @NonNull TextView valueText7, @NonNull MinChartWidget minChartWidget) {
    this.rootLayout = rootLayout;
    this.flagImage = flagImage;
    this.contentLayout = contentLayout;
    this.rankContainer = rankContainer;
    this.upDownCountContainer = upDownCountContainer;
    this.rankRecycler = rankRecycler;
    this.titleText = titleText;
    this.minChartLabel = minChartLabel;
    this.valueText1 = valueText1;
    this.valueText2 = valueText2;
    this.valueText3 = valueText3;
    this.valueText4 = valueText4;
    this.valueText5 = valueText5;
    this.valueText6 = valueText6;
    this.upDownLabel = upDownLabel;
    this.valueText7 = valueText7;
    this.minChartWidget = minChartWidget;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootLayout;
  }

  /**
   * Inflate a new instance of this layout from a LayoutInflater.
   *
   * @param inflater the LayoutInflater to use in order to inflate the View
   */
  @NonNull
  public static PtePlateListItemBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static PtePlateListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the parent only supplies LayoutParams. The returned
    // root is the layout root, never the parent.
    View root = inflater.inflate(R.layout.component_pte_plate_list_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind a new instance of this layout to an existing root.
   *
   * @param root the root View of this layout - all View references within it will be bound to
   *     {@code @NonNull} fields in this object
   */
  @NonNull
  public static PtePlateListItemBinding bind(@NonNull View root) {
    // id keeps the last id looked up, so the exception names the first missing view. Lookups stop
    // at that miss.
    int id;
    missingId: {
      // This literal id is shared with PtePlateBinding's flagImage lookup. It is looked up before
      // root is cast, so a missing flag image is reported even when root is not a
      // ConstraintLayout.
      id = 2131297187;
      ImageView flagImage = root.findViewById(id);
      if (flagImage == null) {
        break missingId;
      }

      // The root itself serves as the content layout
      ConstraintLayout contentLayout = (ConstraintLayout) root;

      // A root that is not a ConstraintLayout has already thrown ClassCastException at the cast
      // above. That only happens if the flag image was found.
      id = R.id.llRankContainer;
      LinearLayout rankContainer = root.findViewById(id);
      if (rankContainer == null) {
        break missingId;
      }

      id = R.id.llUpDownCountContainer;
      LinearLayout upDownCountContainer = root.findViewById(id);
      if (upDownCountContainer == null) {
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

      // valueText4 uses a literal id here, where PtePlateBinding binds valueText4 to tv_18_zz.
      id = 2131298709;
      TextView valueText4 = root.findViewById(id);
      if (valueText4 == null) {
        break missingId;
      }

      id = R.id.tv_up_stop;
      TextView valueText5 = root.findViewById(id);
      if (valueText5 == null) {
        break missingId;
      }

      // Here valueText6 is tv_down_stop. In PtePlateBinding, valueText6 is tv_break_stop and
      // tv_down_stop is valueText7.
      id = R.id.tv_down_stop;
      TextView valueText6 = root.findViewById(id);
      if (valueText6 == null) {
        break missingId;
      }

      id = R.id.tvUpDownLabel;
      TextView upDownLabel = root.findViewById(id);
      if (upDownLabel == null) {
        break missingId;
      }

      // This is a literal id. valueText7 is looked up after upDownLabel, matching the field order
      // rather than the numbering.
      id = 2131298741;
      TextView valueText7 = root.findViewById(id);
      if (valueText7 == null) {
        break missingId;
      }

      id = R.id.widget_min_k_chart;
      MinChartWidget minChartWidget = root.findViewById(id);
      if (minChartWidget == null) {
        break missingId;
      }

      // contentLayout is passed as both rootLayout and contentLayout, so the two fields always
      // refer to root.
      return new PtePlateListItemBinding(contentLayout, flagImage, contentLayout,
          rankContainer, upDownCountContainer, rankRecycler, titleText, minChartLabel, valueText1,
          valueText2, valueText3, valueText4, valueText5, valueText6, upDownLabel, valueText7,
          minChartWidget);
    }
    // getResourceName throws Resources.NotFoundException if id has no resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
