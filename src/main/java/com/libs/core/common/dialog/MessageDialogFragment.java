/*
 * Shows a title and a message taken from the fragment arguments under TITLE_KEY and MESSAGE_KEY,
 * with a positive button and an optional negative button. Button texts and listeners are stored by
 * the setters and applied only in initData, so they must be set before it runs. Each button calls
 * its listener, then cancels the dialog.
 */
package com.libs.core.common.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.libs.core.R;
import com.libs.core.common.base.BaseRxDialogFragment;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class MessageDialogFragment extends BaseRxDialogFragment implements View.OnClickListener {

  public static final String MESSAGE_KEY = "message";
  public static final String TITLE_KEY = "title";

  @Override
  protected int getLayoutId() {
    return R.layout.custom_simple_dialog_view_left;
  }

  @Override
  protected void initView() {
  }

  TextView positiveButton;
  TextView negativeButton;
  TextView titleView;
  TextView messageView;

  String positiveText;
  String negativeText;


  View.OnClickListener positiveListener;
  View.OnClickListener negativeListener;

  @Override
  protected void initData(Bundle bundle) {
    Bundle arguments = getArguments();
    // Without arguments there is nothing to show, so the dialog is cancelled before any view is
    // wired.
    if (arguments == null)
    {
      getDialog().cancel();
      return ;
    }
    titleView = rootView.findViewById(R.id.title);
    messageView = rootView.findViewById(R.id.message);
    positiveButton = rootView.findViewById(R.id.positive_btn);
    negativeButton = rootView.findViewById(R.id.negative_btn);
    String title =arguments.getString(TITLE_KEY,"");;
    String msg = arguments.getString(MESSAGE_KEY,"");;

    titleView.setText(title);
    messageView.setText(msg);

    positiveButton.setOnClickListener(this);

    negativeButton.setOnClickListener(this);
    // An empty or unset text falls back to the fixed default label.
    if(!TextUtils.isEmpty(positiveText))
    {
      positiveButton.setText(positiveText);
    }
    else
    {
      positiveButton.setText("确定");
    }
    if(!TextUtils.isEmpty(negativeText))
    {
      negativeButton.setText(negativeText);
    }
    else
    {
      negativeButton.setText("取消");
    }
    // The negative button and its separator are hidden whenever no negative listener was given,
    // even if a negative text was set.
    if (negativeListener == null) {
      negativeButton.setVisibility(View.GONE);
      rootView.findViewById(R.id.split_line_view).setVisibility(View.GONE);
    }

  }

  public void setPositiveButton(String positiveText, View.OnClickListener listener) {
    positiveListener = listener;

    this.positiveText = positiveText;
  }

  public void setNegativeButton(String negativeText, View.OnClickListener listener) {
    negativeListener = listener;
    this.negativeText =  negativeText;

  }


  /**
   * Each listener runs before cancel, and the dialog is cancelled whether or not a listener is
   * set.
   */
  @Override
  public void onClick(View v) {
    NBSActionInstrumentation.onClickEventEnter(v, this);
    if (v.getId() == R.id.positive_btn) {
      if (positiveListener != null) {
        positiveListener.onClick(positiveButton);
      }
      getDialog().cancel();
    } else if (v.getId() == R.id.negative_btn) {
      if (negativeListener != null) {
        negativeListener.onClick(negativeButton);
      }
      getDialog().cancel();
    }
    NBSActionInstrumentation.onClickEventExit();
    SensorsDataAutoTrackHelper.trackViewOnClick(v);
  }
}
