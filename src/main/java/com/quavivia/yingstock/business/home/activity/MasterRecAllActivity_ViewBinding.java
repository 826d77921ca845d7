/*
 * Assigns MasterRecAllActivity's frame and top-bar fields from the source view by id and clears
 * them in unbind. There are no click bindings. Each lookup throws if the id is missing or the view
 * has the wrong type, and a second unbind throws.
 */
package com.quavivia.yingstock.business.home.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent;

public class MasterRecAllActivity_ViewBinding implements Unbinder {
  private MasterRecAllActivity target;

  public MasterRecAllActivity_ViewBinding(MasterRecAllActivity target) {
    // The window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  public MasterRecAllActivity_ViewBinding(MasterRecAllActivity target, View source) {
    this.target = target;

    target.frameQuantum = Utils.findRequiredViewAsType(source, R.id.frame_quantum, "field 'frameQuantum'", FrameLayout.class);
    target.cp_top_bar = Utils.findRequiredViewAsType(source, R.id.cp_top_bar, "field 'cp_top_bar'", CommonTopBarComponent.class);
  }

  @Override
  public void unbind() {
    MasterRecAllActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target marks the binding as released for the check above.
    this.target = null;

    target.frameQuantum = null;
    target.cp_top_bar = null;
  }
}
