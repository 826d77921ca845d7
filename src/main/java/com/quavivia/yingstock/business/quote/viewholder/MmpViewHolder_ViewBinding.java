/*
 * Connects an MmpViewHolder to the views under a source view and undoes that link in unbind. The
 * constructor looks up each id in source, casts it to the field's declared type and assigns it;
 * three clickable views get listeners that call target.onClick, and the trade list gets an item
 * listener that calls target.onItemClick. The four views carrying listeners are also kept in
 * fields of their own so unbind can detach those listeners after the holder's fields are cleared.
 * unbind may run only once per instance.
 */
package com.quavivia.yingstock.business.quote.viewholder;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.libs.core.common.view.MyListView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class MmpViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks this binding as already released.
   */
  private MmpViewHolder target;

  /**
   * Held only so unbind can remove the listener set on this view; the next three fields serve the
   * same purpose.
   */
  private View viewGearDetailLay;

  private View viewDetailTab;

  private View viewGearTab;

  private View viewDetailListView;

  public MmpViewHolder_ViewBinding(final MmpViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method from the
    // description string, when the id is absent from source, so a layout lacking any of these ids
    // cannot be bound.
    view = Utils.findRequiredView(source, R.id.gear_detail_lay, "field 'mGearDetailLay' and method 'onClick'");
    target.mGearDetailLay = Utils.castView(view, R.id.gear_detail_lay, "field 'mGearDetailLay'", LinearLayout.class);
    viewGearDetailLay = view;
    // DebouncingOnClickListener ignores clicks that follow a handled click too closely and
    // forwards the rest to doClick; all three clickable views route to the same target.onClick,
    // which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The NBSActionInstrumentation enter and exit calls bracket the forwarded call, so exit
        // runs only when onClick returns normally.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.min_gear_tab_tv, "field 'mGearTab' and method 'onClick'");
    target.mGearTab = Utils.castView(view, R.id.min_gear_tab_tv, "field 'mGearTab'", TextView.class);
    viewGearTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.min_detail_tab_tv, "field 'mDetailTab' and method 'onClick'");
    target.mDetailTab = Utils.castView(view, R.id.min_detail_tab_tv, "field 'mDetailTab'", TextView.class);
    viewDetailTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Views without handlers are fetched with findRequiredViewAsType, which does the lookup and
    // the cast in one step.
    target.mGearView = Utils.findRequiredViewAsType(source, R.id.min_gear_lay, "field 'mGearView'", LinearLayout.class);
    target.mSPrice5 = Utils.findRequiredViewAsType(source, R.id.gear_sp5_tv, "field 'mSPrice5'", TextView.class);
    target.mSVolume5 = Utils.findRequiredViewAsType(source, R.id.gear_sv5_tv, "field 'mSVolume5'", TextView.class);
    target.mSPrice4 = Utils.findRequiredViewAsType(source, R.id.gear_sp4_tv, "field 'mSPrice4'", TextView.class);
    target.mSVolume4 = Utils.findRequiredViewAsType(source, R.id.gear_sv4_tv, "field 'mSVolume4'", TextView.class);
    target.mSPrice3 = Utils.findRequiredViewAsType(source, R.id.gear_sp3_tv, "field 'mSPrice3'", TextView.class);
    target.mSVolume3 = Utils.findRequiredViewAsType(source, R.id.gear_sv3_tv, "field 'mSVolume3'", TextView.class);
    target.mSPrice2 = Utils.findRequiredViewAsType(source, R.id.gear_sp2_tv, "field 'mSPrice2'", TextView.class);
    target.mSVolume2 = Utils.findRequiredViewAsType(source, R.id.gear_sv2_tv, "field 'mSVolume2'", TextView.class);
    target.mSPrice1 = Utils.findRequiredViewAsType(source, R.id.gear_sp1_tv, "field 'mSPrice1'", TextView.class);
    target.mSVolume1 = Utils.findRequiredViewAsType(source, R.id.gear_sv1_tv, "field 'mSVolume1'", TextView.class);
    target.mBPrice1 = Utils.findRequiredViewAsType(source, R.id.gear_bp1_tv, "field 'mBPrice1'", TextView.class);
    target.mBVolume1 = Utils.findRequiredViewAsType(source, R.id.gear_bv1_tv, "field 'mBVolume1'", TextView.class);
    target.mBPrice2 = Utils.findRequiredViewAsType(source, R.id.gear_bp2_tv, "field 'mBPrice2'", TextView.class);
    target.mBVolume2 = Utils.findRequiredViewAsType(source, R.id.gear_bv2_tv, "field 'mBVolume2'", TextView.class);
    target.mBPrice3 = Utils.findRequiredViewAsType(source, R.id.gear_bp3_tv, "field 'mBPrice3'", TextView.class);
    target.mBVolume3 = Utils.findRequiredViewAsType(source, R.id.gear_bv3_tv, "field 'mBVolume3'", TextView.class);
    target.mBPrice4 = Utils.findRequiredViewAsType(source, R.id.gear_bp4_tv, "field 'mBPrice4'", TextView.class);
    target.mBVolume4 = Utils.findRequiredViewAsType(source, R.id.gear_bv4_tv, "field 'mBVolume4'", TextView.class);
    target.mBPrice5 = Utils.findRequiredViewAsType(source, R.id.gear_bp5_tv, "field 'mBPrice5'", TextView.class);
    target.mBVolume5 = Utils.findRequiredViewAsType(source, R.id.gear_bv5_tv, "field 'mBVolume5'", TextView.class);
    target.mDetailView = Utils.findRequiredViewAsType(source, R.id.min_detail_lay, "field 'mDetailView'", LinearLayout.class);
    // The list is cast to AdapterView so an item listener can be attached; castView fails if the
    // view under detail_list_view is not a MyListView.
    view = Utils.findRequiredView(source, R.id.detail_list_view, "field 'mDetailListView' and method 'onItemClick'");
    target.mDetailListView = Utils.castView(view, R.id.detail_list_view, "field 'mDetailListView'", MyListView.class);
    viewDetailListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        NBSActionInstrumentation.onItemClickEnter(itemView, position, this);
        target.onItemClick(parent, itemView, position, id);
        NBSActionInstrumentation.onItemClickExit();
        // The tap is reported through SensorsDataAutoTrackHelper.trackListView only after the
        // holder has handled it.
        SensorsDataAutoTrackHelper.trackListView(parent, itemView, position);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read and cleared before anything else, so a second unbind throws
    // IllegalStateException instead of repeating the work.
    MmpViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field stops the holder from referencing the view tree; update methods
    // must not run after this point.
    target.mGearDetailLay = null;
    target.mGearTab = null;
    target.mDetailTab = null;
    target.mGearView = null;
    target.mSPrice5 = null;
    target.mSVolume5 = null;
    target.mSPrice4 = null;
    target.mSVolume4 = null;
    target.mSPrice3 = null;
    target.mSVolume3 = null;
    target.mSPrice2 = null;
    target.mSVolume2 = null;
    target.mSPrice1 = null;
    target.mSVolume1 = null;
    target.mBPrice1 = null;
    target.mBVolume1 = null;
    target.mBPrice2 = null;
    target.mBVolume2 = null;
    target.mBPrice3 = null;
    target.mBVolume3 = null;
    target.mBPrice4 = null;
    target.mBVolume4 = null;
    target.mBPrice5 = null;
    target.mBVolume5 = null;
    target.mDetailView = null;
    target.mDetailListView = null;

    // Listeners are removed through the stored views because the holder's own fields are already
    // null at this point.
    viewGearDetailLay.setOnClickListener(null);
    viewGearDetailLay = null;
    viewDetailTab.setOnClickListener(null);
    viewDetailTab = null;
    viewGearTab.setOnClickListener(null);
    viewGearTab = null;
    ((AdapterView<?>) viewDetailListView).setOnItemClickListener(null);
    viewDetailListView = null;
  }
}
