/*
 * Wraps a plain Dialog configured through RiskDialogBuilder. build stores the builder, and each
 * show creates a new Dialog from it unless one is already showing. The content is either the
 * builder's custom view, detached from any previous parent, or an inflated layout with a title,
 * content, a close icon and a positive button; the icon and the button both dismiss the dialog
 * before calling their listener. Back press, or an outside touch when cancelable, calls the close
 * listener with a null view, and every dismissal reaches the builder's dismiss listener.
 */
package com.libs.core.common.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.libs.core.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.Map;

public class RiskDialog {

  /**
   * Null until the first show, then replaced by each show made after the previous dialog closed.
   */
  private Dialog dialog;

  private Window window;

  private static Map<Context,AlertDialog> dialogCache = new HashMap<>();

  /**
   * Holder of options with chaining setters. Nothing is validated, so strings that are never set
   * stay null.
   */
  public static class RiskDialogBuilder{

    private Context context;
    private String title;
    private String content;

    private String negativeText;
    private String positiveText;

    private View.OnClickListener positiveListener;
    private View.OnClickListener closeListener;
    private DialogInterface.OnDismissListener dismissListener;

    /**
     * Defaults to false, so the dialog is not cancelable unless this is set.
     */
    private boolean cancelable;

    private View headerView;
    private View customView;

    private int width;
    private int height;

    private boolean autoDismiss;

    public RiskDialogBuilder(Context context){
      this.context = context;
    }

    public Context getContext() {
      return context;
    }

    public String getTitle() {
      return title;
    }

    public RiskDialogBuilder setTitle(String title) {
      this.title = title;
      return this;
    }

    public String getContent() {
      return content;
    }

    public RiskDialogBuilder setContent(String content) {
      this.content = content;
      return this;
    }

    public String getPositiveText() {
      return positiveText;
    }

    public RiskDialogBuilder setPositiveText(String positiveText) {
      this.positiveText = positiveText;
      return this;
    }

    public String getNegativeText() {
      return negativeText;
    }

    public RiskDialogBuilder setNegativeText(String negativeText) {
      this.negativeText = negativeText;
      return this;
    }

    public View.OnClickListener getPositiveListener() {
      return positiveListener;
    }

    public RiskDialogBuilder setPositiveListener(View.OnClickListener positiveListener) {
      this.positiveListener = positiveListener;
      return this;
    }

    public View.OnClickListener getCloseListener() {
      return closeListener;
    }

    public RiskDialogBuilder setCloseListener(View.OnClickListener closeListener) {
      this.closeListener = closeListener;
      return this;
    }

    public boolean isCancelable() {
      return cancelable;
    }

    public RiskDialogBuilder setCancelable(boolean cancelable) {
      this.cancelable = cancelable;
      return this;
    }

    public View getHeaderView() {
      return headerView;
    }

    public RiskDialogBuilder setHeaderView(View headerView) {
      this.headerView = headerView;
      return this;
    }

    public View getCustomView() {
      return customView;
    }

    public RiskDialogBuilder setCustomView(View customView) {
      this.customView = customView;
      return this;
    }

    public int getWidth() {
      return width;
    }

    public RiskDialogBuilder setWidth(int width) {
      this.width = width;
      return this;
    }

    public int getHeight() {
      return height;
    }

    public RiskDialogBuilder setHeight(int height) {
      this.height = height;
      return this;
    }

    public boolean isAutoDismiss() {
      return autoDismiss;
    }

    public RiskDialogBuilder setAutoDismiss(boolean autoDismiss) {
      this.autoDismiss = autoDismiss;
      return this;
    }

    public RiskDialogBuilder setDismissListener(DialogInterface.OnDismissListener dismissListener) {
      this.dismissListener = dismissListener;
      return this;
    }

    public DialogInterface.OnDismissListener getDismissListener() {
      return dismissListener;
    }

    /**
     * The RiskDialog keeps this builder and reads it on every show, so later changes to the
     * builder still apply.
     */
    public RiskDialog build() {
      return new RiskDialog(this);
    }
  }

  private RiskDialogBuilder builder;

  private RiskDialog(RiskDialogBuilder builder){
    this.builder = builder;
  }

  /**
   * A custom view replaces the whole default layout, so the title, content, texts and the close
   * and positive listeners are not applied to it.
   */
  private View buildView(){

    if(builder.getCustomView() != null){
      View customView = builder.getCustomView();
      // A view can have only one parent. Removing it from the old one lets a later show reuse the
      // same custom view.
      if(customView.getParent() instanceof ViewGroup){
        ((ViewGroup) customView.getParent()).removeView(customView);
      }
      return customView;
    }

    View view = View.inflate(builder.getContext(), R.layout.dialog_risk, null);
    view.setFocusable(true);
    view.setFocusableInTouchMode(true);


    TextView title = view.findViewById(R.id.tv_title);
    TextView content = view.findViewById(R.id.tv_content);
    ImageView closeImage = view.findViewById(R.id.iv_close);
    TextView positiveBtn = view.findViewById(R.id.positive_btn);

    title.setText(builder.getTitle());
    content.setText(builder.getContent());
    positiveBtn.setText(builder.getPositiveText());



    // The icon calls dismiss, not cancel, so the cancel listener does not fire and the close
    // listener runs once, with the clicked view.
    closeImage.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        dismiss();
        if(builder.getCloseListener() != null){
          builder.getCloseListener().onClick(view);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
      }
    });

    positiveBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        dismiss();
        if(builder.getPositiveListener() != null){
          builder.getPositiveListener().onClick(view);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
      }
    });


    return view;
  }


  /**
   * Calling show while the dialog is visible does nothing. Otherwise the view is rebuilt and a
   * fresh Dialog is created.
   */
  public  void show(){
      if (dialog != null && dialog.isShowing()) {
          return ;
      }
    View view = buildView();
    dialog = new Dialog(builder.getContext(), R.style.XG_Common_Dialog_Style);
    dialog.setContentView(view);
    boolean cancelable = builder.isCancelable();
    dialog.setCanceledOnTouchOutside(cancelable);
    dialog.setCancelable(cancelable);
    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialogInterface) {
        if(builder.getDismissListener() != null){
          builder.dismissListener.onDismiss(dialogInterface);
        }
      }
    });
    // Cancel covers back press and, when cancelable, outside touches. The close listener receives
    // null here, so it must not rely on a view.
    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
      @Override
      public void onCancel(DialogInterface dialogInterface) {
        if(builder.getCloseListener() != null){
          builder.getCloseListener().onClick(null);
        }
      }
    });
    // Full width, content height and centered. The decor padding is removed so the layout reaches
    // the window edges.
    window = dialog.getWindow();
    if(window != null){
      window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      window.setGravity(Gravity.CENTER);

      if(window.getDecorView()!=null) {
        window.getDecorView().setPadding(0, 0, 0, 0);
      }
      // Clears the flags that would keep the window from taking focus or from working with the
      // input method in the usual way.
      window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
      window.setSoftInputMode(15);
    }
    dialog.show();
  }


  /**
   * Does nothing if the dialog was never shown or is already closed.
   */
  public void dismiss(){
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }
  }

  public boolean isShowing(){
    return dialog != null && dialog.isShowing();
  }


}
