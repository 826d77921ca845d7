/*
 * Binds the item_choice_article_public layout to typed fields. Its root is the custom
 * ItemChoicePublicArticlePublicLayout, holding a ConstraintLayout and ten TextViews. inflate
 * builds the views and passes the root to bind. bind looks up the eleven children in order and
 * throws on the first one that is missing. ItemChoicePublicBinding also calls bind directly on an
 * included copy of this layout, so the same checks apply there.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.headline.widget.ItemChoicePublicArticlePublicLayout;

public final class ItemChoiceArticlePublicBinding implements ViewBinding {
  @NonNull
  private final ItemChoicePublicArticlePublicLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView company;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final TextView stockNumber1;

  @NonNull
  public final TextView stockNumber2;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleType;

  private ItemChoiceArticlePublicBinding(@NonNull ItemChoicePublicArticlePublicLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView company,
      @NonNull TextView description, @NonNull TextView name, @NonNull TextView number,
      @NonNull TextView sourceText, @NonNull TextView stockNumber1, @NonNull TextView stockNumber2,
      @NonNull TextView timeText, @NonNull TextView title, @NonNull TextView titleType) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.company = company;
    this.description = description;
    this.name = name;
    this.number = number;
    this.sourceText = sourceText;
    this.stockNumber1 = stockNumber1;
    this.stockNumber2 = stockNumber2;
    this.timeText = timeText;
    this.title = title;
    this.titleType = titleType;
  }

  @Override
  @NonNull
  public ItemChoicePublicArticlePublicLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoiceArticlePublicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoiceArticlePublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root, which bind then casts. Attaching
    // to parent is a separate step.
    View root = inflater.inflate(R.layout.item_choice_article_public, parent, false);
    // A true flag with a null parent would throw at addView, so callers that attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoiceArticlePublicBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Every lookup that returns null breaks here. The remaining lookups are skipped and id
    // identifies the failing view.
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

      // The description and title ids come from the com.alrevel.share R class and the rest from this
      // package's R class. The layout must use the matching ids.
      id = com.alrevel.share.R.id.tv_description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      // A numeric literal id. ItemAllHotStockBinding, ItemBkNewsBinding and ItemChoiceNewsBinding
      // look up the same value, each with its own field name.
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

      // The same literal is looked up in ItemBkNewsBinding, ItemChatGroupListBinding and
      // ItemChoiceNewsBinding. Changing it here alone would change which view this binding
      // expects.
      id = 2131299355;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // Like the description, this title id comes from the com.alrevel.share R class.
      id = com.alrevel.share.R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_title_type;
      TextView titleType = rootView.findViewById(id);
      if (titleType == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be an ItemChoicePublicArticlePublicLayout.
      // Binding any other root type throws ClassCastException here.
      return new ItemChoiceArticlePublicBinding((ItemChoicePublicArticlePublicLayout) rootView,
          contentLayout, company, description, name, number, sourceText, stockNumber1, stockNumber2,
          timeText, title, titleType);
    }
    // The resolved resource name of id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
