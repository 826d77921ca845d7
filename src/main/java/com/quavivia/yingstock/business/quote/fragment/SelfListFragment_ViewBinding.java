/*
 * Connects SelfListFragment's two view fields to the layout: the constructor looks up each
 * required view by id and assigns it, and unbind nulls both fields.
 */
package com.quavivia.yingstock.business.quote.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.SelfListSignalComponent;

public class SelfListFragment_ViewBinding implements Unbinder {
	private SelfListFragment target;

	public SelfListFragment_ViewBinding(SelfListFragment target, View source) {
		this.target = target;

		target.fl_self_container = Utils.findRequiredViewAsType(source, R.id.fl_self_container, "field 'fl_self_container'", FrameLayout.class);
		target.sls_component = Utils.findRequiredViewAsType(source, R.id.sls_component, "field 'sls_component'", SelfListSignalComponent.class);
	}

	@Override
	public void unbind() {
		SelfListFragment target = this.target;
		// A second unbind finds the target already cleared and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.fl_self_container = null;
		target.sls_component = null;
	}
}
