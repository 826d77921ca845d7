/*
 * Butter Knife binding for the micro-view screen: the constructor resolves twenty views by id
 * under source and assigns them to the activity's fields, and unbind clears them again. Each
 * lookup goes through Utils.findRequiredViewAsType, which throws if the id is missing from the
 * layout or the view has another type. No click listeners are attached here, so unbind has only
 * fields to clear. Binding and unbinding are paired: one constructor call, then at most one
 * unbind.
 */
package com.quavivia.yingstock.xigua.master.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.PrivacyTipsComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MasterHomeMicroViewActivity_ViewBinding implements Unbinder {
  private MasterHomeMicroViewActivity target;

  /**
   * Searches from the window's decor view, so the content view must already be set; otherwise the
   * first required lookup throws.
   */
  public MasterHomeMicroViewActivity_ViewBinding(MasterHomeMicroViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; passing a narrower view makes any id outside it fail
   * the required lookup.
   */
  public MasterHomeMicroViewActivity_ViewBinding(MasterHomeMicroViewActivity target, View source) {
    this.target = target;

    // The quoted strings only name the field in the exception message when a lookup fails.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.tv_up_label = Utils.findRequiredViewAsType(source, R.id.tv_up_label, "field 'tv_up_label'", TextView.class);
    target.cp_privacy = Utils.findRequiredViewAsType(source, R.id.cp_privacy, "field 'cp_privacy'", PrivacyTipsComponent.class);
    target.rv_article_list = Utils.findRequiredViewAsType(source, R.id.rv_article_list, "field 'rv_article_list'", RecyclerView.class);
    target.tv_article_content = Utils.findRequiredViewAsType(source, R.id.tv_article_content, "field 'tv_article_content'", TextView.class);
    target.tv_like_num = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tv_like_num'", TextView.class);
    target.layout_share = Utils.findRequiredViewAsType(source, R.id.layout_share, "field 'layout_share'", ConstraintLayout.class);
    target.btn_sendmsg = Utils.findRequiredViewAsType(source, R.id.btn_sendmsg, "field 'btn_sendmsg'", TextView.class);
    target.live_input_text = Utils.findRequiredViewAsType(source, R.id.live_input_text, "field 'live_input_text'", EditText.class);
    target.layout_like = Utils.findRequiredViewAsType(source, R.id.layout_like, "field 'layout_like'", ConstraintLayout.class);
    target.iv_micro_like = Utils.findRequiredViewAsType(source, R.id.iv_micro_like, "field 'iv_micro_like'", ImageView.class);
    target.tv_new_text = Utils.findRequiredViewAsType(source, R.id.tv_new_text, "field 'tv_new_text'", TextView.class);
    target.iv_new_text = Utils.findRequiredViewAsType(source, R.id.iv_new_text, "field 'iv_new_text'", ImageView.class);
    target.tv_hot_text = Utils.findRequiredViewAsType(source, R.id.tv_hot_text, "field 'tv_hot_text'", TextView.class);
    target.iv_hot_text = Utils.findRequiredViewAsType(source, R.id.iv_hot_text, "field 'iv_hot_text'", ImageView.class);
    target.rv_picture_list = Utils.findRequiredViewAsType(source, R.id.rv_picture_list, "field 'rv_picture_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MasterHomeMicroViewActivity target = this.target;
    // Calling unbind twice throws here because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views so they are not used after
    // unbinding.
    target.iv_back = null;
    target.smart_refresh = null;
    target.iv_icon = null;
    target.tv_name = null;
    target.tv_create_time = null;
    target.tv_up_label = null;
    target.cp_privacy = null;
    target.rv_article_list = null;
    target.tv_article_content = null;
    target.tv_like_num = null;
    target.layout_share = null;
    target.btn_sendmsg = null;
    target.live_input_text = null;
    target.layout_like = null;
    target.iv_micro_like = null;
    target.tv_new_text = null;
    target.iv_new_text = null;
    target.tv_hot_text = null;
    target.iv_hot_text = null;
    target.rv_picture_list = null;
  }
}
