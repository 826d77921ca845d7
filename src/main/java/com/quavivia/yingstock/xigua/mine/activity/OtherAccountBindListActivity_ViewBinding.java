/*
 * Finds this screen's views in a source view and assigns them to the activity's fields. It
 * attaches debounced click listeners to the WeChat and Weibo rows, and both listeners forward to
 * the activity's onClick. unbind clears every assigned field, removes both listeners and drops the
 * references. It may run only once; a second call throws.
 */
package com.quavivia.yingstock.xigua.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class OtherAccountBindListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private OtherAccountBindListActivity target;
  
  /**
   * The row views are kept so that unbind can detach their listeners.
   */
  private View wxBindView;
  
  private View weiboBindView;
  
  public OtherAccountBindListActivity_ViewBinding(OtherAccountBindListActivity activity) {
    // Uses the window's decor view as the root for all lookups.
    this(activity, activity.getWindow().getDecorView());
  }
  
  public OtherAccountBindListActivity_ViewBinding(final OtherAccountBindListActivity target, View source) {
    this.target = target;
    // findRequiredViewAsType throws when the view is missing or of the wrong type, so the layout
    // must contain every bound id.
    target.cp_top_bar = Utils.<CommonTopBarComponent>findRequiredViewAsType(source, 2131296706, "field 'cp_top_bar'", CommonTopBarComponent.class);
    View view = Utils.findRequiredView(source, R.id.cl_bind_wx, "field 'cl_bind_wx' and method 'onClick'");
    target.cl_bind_wx = Utils.<ConstraintLayout>castView(view, R.id.cl_bind_wx, "field 'cl_bind_wx'", ConstraintLayout.class);
    this.wxBindView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            target.onClick(v);
            NBSActionInstrumentation.onClickEventExit();
          }
        });
    target.tv_wx_bind_status = Utils.<TextView>findRequiredViewAsType(source, R.id.tv_wx_bind_status, "field 'tv_wx_bind_status'", TextView.class);
    // Reuses the local variable for the second clickable row.
    view = Utils.findRequiredView(source, R.id.cl_bind_weibo, "field 'cl_bind_weibo' and method 'onClick'");
    target.cl_bind_weibo = Utils.<ConstraintLayout>castView(view, R.id.cl_bind_weibo, "field 'cl_bind_weibo'", ConstraintLayout.class);
    this.weiboBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            target.onClick(v);
            NBSActionInstrumentation.onClickEventExit();
          }
        });
    target.tv_weibo_bind_status = Utils.<TextView>findRequiredViewAsType(source, R.id.tv_weibo_bind_status, "field 'tv_weibo_bind_status'", TextView.class);
  }
  
  @Override
  public void unbind() {
    OtherAccountBindListActivity otherAccountBindListActivity = this.target;
    // A second unbind finds target already null and fails here.
    if (otherAccountBindListActivity == null)
      throw new IllegalStateException("Bindings already cleared."); 
    // target is cleared first, so any later call takes the exception path above.
    this.target = null;
    otherAccountBindListActivity.cp_top_bar = null;
    otherAccountBindListActivity.cl_bind_wx = null;
    otherAccountBindListActivity.tv_wx_bind_status = null;
    otherAccountBindListActivity.cl_bind_weibo = null;
    otherAccountBindListActivity.tv_weibo_bind_status = null;
    // Removing the listeners drops the anonymous listeners' references to the activity.
    this.wxBindView.setOnClickListener(null);
    this.wxBindView = null;
    this.weiboBindView.setOnClickListener(null);
    this.weiboBindView = null;
  }
}
