/*
 * Binds the fragment's two views for ButterKnife. The constructor looks each one up in the root
 * view by id, requiring it to exist with the right type, and unbind clears both fields again.
 */
package com.quavivia.yingstock.business.quote.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;

public class QuoteFloatFragment_ViewBinding implements Unbinder {
	private QuoteFloatFragment target;

	public QuoteFloatFragment_ViewBinding(QuoteFloatFragment target, View source) {
		this.target = target;

		target.rvQuoteFloat = Utils.findRequiredViewAsType(source, R.id.rv_quote_float, "field 'rvQuoteFloat'", RecyclerView.class);
		target.tv_market_title = Utils.findRequiredViewAsType(source, R.id.tv_market_title, "field 'tv_market_title'", TextView.class);
	}

	@Override
	public void unbind() {
		QuoteFloatFragment target = this.target;
		// A second unbind fails, because the first call set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rvQuoteFloat = null;
		target.tv_market_title = null;
	}
}
