/*
 * Binds the views of the activity_long_hu_bang layout to one object with typed, non-null fields.
 * Callers either inflate the layout through one of the two inflate methods, which both end in
 * bind, or pass an already inflated tree straight to bind. bind looks up fourteen child views by
 * id in a fixed order and throws at the first one it cannot find. Only when all fourteen are
 * present does it cast the root to LinearLayout and build the binding through the private
 * constructor.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent;
import com.quavivia.yingstock.xigua.component.longhubang.DailyLongHuBangComponent;
import com.quavivia.yingstock.xigua.component.longhubang.IndividualStockComponent;
import com.quavivia.yingstock.xigua.component.longhubang.SalesDepartmentStatisticsComponent;
import com.quavivia.yingstock.xigua.widget.SeeDetailTextView;
import com.quavivia.yingstock.xigua.widget.StockPriceOrZdfTextView;

/**
 * Every field is final and set once, so an instance always describes the one view tree it was
 * bound to; binding another tree means calling bind again.
 */
public final class LongHuBangBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final DailyLongHuBangComponent dailyComponent;
    @NonNull
    public final IndividualStockComponent individualComponent;
    @NonNull
    public final CommonTopBarComponent topBarComponent;
    @NonNull
    public final SalesDepartmentStatisticsComponent salesStatisticsComponent;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final SeeDetailTextView seeDetailText;
    @NonNull
    public final StockPriceOrZdfTextView priceText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final StockPriceOrZdfTextView changeText;
    @NonNull
    public final StockPriceOrZdfTextView zdfText;
    @NonNull
    public final View dividerView;

    private LongHuBangBinding(@NonNull LinearLayout rootLayout, @NonNull DailyLongHuBangComponent dailyComponent, @NonNull IndividualStockComponent individualComponent, @NonNull CommonTopBarComponent topBarComponent, @NonNull SalesDepartmentStatisticsComponent salesStatisticsComponent, @NonNull LinearLayout contentLayout, @NonNull LinearLayout bottomLayout, @NonNull TextView titleText, @NonNull RelativeLayout headerLayout, @NonNull SeeDetailTextView seeDetailText, @NonNull StockPriceOrZdfTextView priceText, @NonNull TextView nameText, @NonNull StockPriceOrZdfTextView changeText, @NonNull StockPriceOrZdfTextView zdfText, @NonNull View dividerView) {
        this.rootLayout = rootLayout;
        this.dailyComponent = dailyComponent;
        this.individualComponent = individualComponent;
        this.topBarComponent = topBarComponent;
        this.salesStatisticsComponent = salesStatisticsComponent;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.seeDetailText = seeDetailText;
        this.priceText = priceText;
        this.nameText = nameText;
        this.changeText = changeText;
        this.zdfText = zdfText;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LongHuBangBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout root's layout_ attributes have no parent type to become
        // LayoutParams for, so the returned root carries none until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LongHuBangBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here even when a parent is given; with true, inflate would
        // return the parent instead of the layout root, and bind would then search the wrong view.
        View root = inflater.inflate(R.layout.activity_long_hu_bang, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must be non-null despite @Nullable, or this
            // call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LongHuBangBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so the error can name the missing one
        int id;
        // A break out of this labeled block skips the return and falls through to the throw after
        // it; the return at the end is the block's only normal exit, so reaching the throw always
        // means a lookup came back null.
        missingId: {
            // Lookups run in this order and only the first missing view is reported: if both
            // daily_component and title_text were absent, the message would name daily_component.
            id = R.id.daily_component;
            // findViewById searches rootView and its descendants, and the local's declared type
            // fixes its generic return type, so a view with this id but another class fails with
            // ClassCastException rather than the missing-view message.
            DailyLongHuBangComponent dailyComponent = rootView.findViewById(id);
            if (dailyComponent == null) {
                break missingId;
            }

            id = R.id.individual_component;
            IndividualStockComponent individualComponent = rootView.findViewById(id);
            if (individualComponent == null) {
                break missingId;
            }

            id = R.id.top_bar_component;
            CommonTopBarComponent topBarComponent = rootView.findViewById(id);
            if (topBarComponent == null) {
                break missingId;
            }

            id = R.id.sales_statistics_component;
            SalesDepartmentStatisticsComponent salesStatisticsComponent = rootView.findViewById(id);
            if (salesStatisticsComponent == null) {
                break missingId;
            }

            id = R.id.content_layout;
            LinearLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.bottom_layout;
            LinearLayout bottomLayout = rootView.findViewById(id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.header_layout;
            RelativeLayout headerLayout = rootView.findViewById(id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.see_detail_text;
            SeeDetailTextView seeDetailText = rootView.findViewById(id);
            if (seeDetailText == null) {
                break missingId;
            }

            id = R.id.price_text;
            StockPriceOrZdfTextView priceText = rootView.findViewById(id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.name_text;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.change_text;
            StockPriceOrZdfTextView changeText = rootView.findViewById(id);
            if (changeText == null) {
                break missingId;
            }

            id = R.id.zdf_text;
            StockPriceOrZdfTextView zdfText = rootView.findViewById(id);
            if (zdfText == null) {
                break missingId;
            }

            id = R.id.divider_view;
            View dividerView = rootView.findViewById(id);
            if (dividerView == null) {
                break missingId;
            }

            // Only here, after all fourteen lookups succeeded, is rootView cast to LinearLayout; a
            // root of any other class throws ClassCastException at this point.
            return new LongHuBangBinding((LinearLayout) rootView, dailyComponent, individualComponent,
                    topBarComponent, salesStatisticsComponent, contentLayout, bottomLayout, titleText,
                    headerLayout, seeDetailText, priceText, nameText, changeText, zdfText, dividerView);
        }
        // getResourceName turns the numeric id into a readable package:id/entry name, so a missing
        // title_text yields a name ending in id/title_text rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here with that name means a layout lacking a view is caught at bind time instead
        // of leaving a null field to fail later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
