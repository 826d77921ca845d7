/*
 * Exposes the item_choice_news row as typed fields: a LinearLayout root with a ConstraintLayout
 * and eight TextViews. Both inflate overloads inflate the layout and call bind. bind finds the
 * nine children in declaration order. It returns the binding only after all of them are found, and
 * otherwise throws with the first absent id.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class ItemChoiceNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView company;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final TextView stockNumber1;

  @NonNull
  public final TextView stockNumber2;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView title;

  private ItemChoiceNewsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView company, @NonNull TextView name,
      @NonNull TextView dateText, @NonNull TextView sourceText, @NonNull TextView stockNumber1,
      @NonNull TextView stockNumber2, @NonNull TextView countText, @NonNull TextView title) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.company = company;
    this.name = name;
    this.dateText = dateText;
    this.sourceText = sourceText;
    this.stockNumber1 = stockNumber1;
    this.stockNumber2 = stockNumber2;
    this.countText = countText;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoiceNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoiceNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row root, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.item_choice_news, parent, false);
    // Passing true with a null parent fails here, since parent is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoiceNewsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // The first null lookup exits this block. Later children are not searched, so the error names
    // only one missing view.
    missingId: {
      id = R.id.cl_content_layout;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView company = rootView.findViewById(id);
      if (company == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // Literal id. ItemBkNewsBinding looks up the same value as newsTitle, so both layouts carry
      // a TextView with it.
      id = 2131299260;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      // The same literal serves as stockVolume in ItemAllHotStockBinding and as sourceText in
      // ItemChoiceArticlePublicBinding.
      id = 2131299299;
      TextView sourceText = rootView.findViewById(id);
      if (sourceText == null) {
        break missingId;
      }

      id = R.id.tv_stock_number1;
      TextView stockNumber1 = rootView.findViewById(id);
      if (stockNumber1 == null) {
        break missingId;
      }

      id = R.id.tv_stock_number2;
      TextView stockNumber2 = rootView.findViewById(id);
      if (stockNumber2 == null) {
        break missingId;
      }

      // The same value is looked up in ItemBkNewsBinding, ItemChatGroupListBinding and
      // ItemChoiceArticlePublicBinding.
      id = 2131299355;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      // tv_title is taken from the com.alrevel.share R class.
      id = com.alrevel.share.R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast needs item_choice_news to have a LinearLayout at the top.
      return new ItemChoiceNewsBinding((LinearLayout) rootView, contentLayout, company, name,
          dateText, sourceText, stockNumber1, stockNumber2, countText, title);
    }
    // id holds the failed lookup, and its resource name is placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
