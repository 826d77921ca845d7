/*
 * Binds SystemAlarmActivity's view fields by resource id and wires the back button to
 * onViewClicked. The click goes through a debouncing listener whose work is bracketed by NBS click
 * instrumentation. unbind nulls every bound field and detaches the click listener; calling it a
 * second time throws.
 */
package com.quavivia.yingstock.business.quote.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivia.yingstock.business.quote.views.MarketChangeChartView;
import com.libs.core.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class SystemAlarmActivity_ViewBinding implements Unbinder {
	private SystemAlarmActivity target;

	private View backTvView;

	public SystemAlarmActivity_ViewBinding(SystemAlarmActivity target) {
		// With no source view given, bindings are looked up in the window's decor view, so the
		// content must already be set.
		this(target, target.getWindow().getDecorView());
	}

	public SystemAlarmActivity_ViewBinding(final SystemAlarmActivity target, View source) {
		this.target = target;

		View view;
		// The findRequired calls throw when an id is missing, so a layout lacking any of these
		// views fails at bind time.
		target.mStatusBar = Utils.findRequiredView(source, R.id.virtual_status_bar, "field 'mStatusBar'");
		view = Utils.findRequiredView(source, com.alrevel.share.R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
		target.backTv = Utils.castView(view, com.alrevel.share.R.id.back_tv, "field 'backTv'", TextView.class);
		backTvView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				NBSActionInstrumentation.onClickEventEnter(p0, this);
				target.onViewClicked();
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		target.titleTv = Utils.findRequiredViewAsType(source, com.alrevel.share.R.id.title_tv, "field 'titleTv'", TextView.class);
		target.rightTv = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.right_tv, "field 'rightTv'", TextView.class);
		target.splitLineView = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.split_line_view, "field 'splitLineView'");
		target.tvAlarmPrice = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.tv_alarm_price, "field 'tvAlarmPrice'", TextView.class);
		target.tvAlarmZde = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.tv_alarm_zde, "field 'tvAlarmZde'", TextView.class);
		target.tvAlarmZdf = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.tv_alarm_zdf, "field 'tvAlarmZdf'", TextView.class);
		target.view_market_change = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.view_market_change, "field 'view_market_change'", MarketChangeChartView.class);
		target.rvSystemAlarm = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.rv_system_alarm, "field 'rvSystemAlarm'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		SystemAlarmActivity target = this.target;
		// target being null marks bindings already cleared, so a second unbind fails.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mStatusBar = null;
		target.backTv = null;
		target.titleTv = null;
		target.rightTv = null;
		target.splitLineView = null;
		target.tvAlarmPrice = null;
		target.tvAlarmZde = null;
		target.tvAlarmZdf = null;
		target.view_market_change = null;
		target.rvSystemAlarm = null;

		backTvView.setOnClickListener(null);
		backTvView = null;
	}
}
