/*
 * Fills the base dialog with a notification layout whose two buttons call the inherited right and
 * left listeners without dismissing, so callers must close it themselves. It cannot be cancelled
 * by back press or an outside touch. Its height is fixed by getHeight returning 796, which the
 * base class passes through dp2px.
 */
package com.libs.core.common.dialog;

import android.content.Context;
import android.view.View;

import com.libs.core.R;
import com.libs.core.common.utils.ViewClickUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class NotificationDialog extends BaseDialog {

  public NotificationDialog(Context context) {
    super(context);
  }

  @Override
  protected void onCreateContent(Context context) {
    // Runs from the base constructor after its setCancelable(cancelable) call, so this false wins
    // and also turns off outside-touch dismissal.
    setCancelable(false);
    View root = View.inflate(context, R.layout.dialog_notification, null);
    View openNow = root.findViewById(R.id.dn_open_now);
    ViewClickUtils.applyClickEffect(openNow);
    openNow.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (rightListener != null) {
          rightListener.onClick(NotificationDialog.this);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
      }
    });
    View refuse = root.findViewById(R.id.dn_refuse);
    ViewClickUtils.applyClickEffect(refuse);
    refuse.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (leftListener != null) {
          leftListener.onClick(NotificationDialog.this);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
      }
    });
    addContent(root);
  }

  /**
   * The text argument is ignored; only the listener is stored.
   */
  public NotificationDialog setLeftListener(String leftText, ButtonListener<NotificationDialog> listener){
    leftListener = listener;
    return (NotificationDialog) self;
  }
  public NotificationDialog setRightListener(int rightText, ButtonListener<NotificationDialog> listener){
    rightListener = listener;
    return (NotificationDialog) self;
  }


  /**
   * The constant overrides the height field, so setHeight has no effect. The value is used both
   * during construction and on each focus gain.
   */
  @Override
  public int getHeight() {
    return 796;
  }

  /**
   * Only this overload and the int right overload are redirected. Other setters, such as
   * setLeftButton(int, ...), still set text on the base layout's buttons.
   */
  @Override
  public BaseDialog setLeftButton(String left, ButtonListener listener) {
    return setLeftListener(left,listener);
  }

  @Override
  public BaseDialog setRightButton(int right, ButtonListener listener) {
    return setRightListener(right,listener);
  }
}
