/*
 * Fills the five text fields of a diagnosis-list row holder from views in its inflated row layout,
 * and clears them again on unbind. All fields are set at once in the constructor, and unbind can
 * succeed only once.
 */
package com.quavivia.yingstock.business.home.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;

public class StarDiagnoseActivity$DiagnoseStockListAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields are filled here. unbind sets it to null, which lets a second
   * unbind call be detected.
   */
  private StarDiagnoseActivity.DiagnoseStockListAdapter.ContentViewHolder target;

  public StarDiagnoseActivity$DiagnoseStockListAdapter$ContentViewHolder_ViewBinding(StarDiagnoseActivity.DiagnoseStockListAdapter.ContentViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a row
    // layout that lacks any of these ids fails when the holder is created.
    target.tv_stock_fraction = Utils.findRequiredViewAsType(source, R.id.tv_stock_fraction, "field 'tv_stock_fraction'", TextView.class);
    target.tv_stock_name = Utils.findRequiredViewAsType(source, R.id.tv_stock_name, "field 'tv_stock_name'", TextView.class);
    target.tv_stock_code = Utils.findRequiredViewAsType(source, R.id.tv_stock_code, "field 'tv_stock_code'", TextView.class);
    target.tv_stock_float = Utils.findRequiredViewAsType(source, R.id.tv_stock_float, "field 'tv_stock_float'", TextView.class);
    // This id comes from another module's R class, unlike the other four.
    target.tv_description = Utils.findRequiredViewAsType(source, com.alrevel.share.R.id.tv_description, "field 'tv_description'", TextView.class);
  }

  @Override
  public void unbind() {
    StarDiagnoseActivity.DiagnoseStockListAdapter.ContentViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_stock_fraction = null;
    target.tv_stock_name = null;
    target.tv_stock_code = null;
    target.tv_stock_float = null;
    target.tv_description = null;
  }
}
