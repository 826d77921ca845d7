/*
 * Wraps the fragment_setup_pwd layout: a LinearLayout root with an action Button, a ToggleButton
 * used as the agree control, and a register protocol row made of a LinearLayout and its TextView.
 * A caller gets an instance from inflate, which builds and optionally attaches the tree, or from
 * bind on an existing root. Either way the four children are resolved once and exposed as final
 * fields.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class SetupPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  /**
   * agreeRadioButton is typed ToggleButton, so its checked state is read through CompoundButton
   * methods, not through a RadioGroup.
   */
  @NonNull
  public final ToggleButton agreeRadioButton;

  @NonNull
  public final TextView registerProtoText;

  @NonNull
  public final LinearLayout registerProtoView;

  private SetupPwdBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton,
      @NonNull ToggleButton agreeRadioButton, @NonNull TextView registerProtoText,
      @NonNull LinearLayout registerProtoView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.agreeRadioButton = agreeRadioButton;
    this.registerProtoText = registerProtoText;
    this.registerProtoView = registerProtoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetupPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetupPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_setup_pwd, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetupPwdBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.action_button;
      Button actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.agree_radio_btn;
      ToggleButton agreeRadioButton = rootView.findViewById(id);
      if (agreeRadioButton == null) {
        break missingId;
      }

      id = R.id.register_proto_tv;
      TextView registerProtoText = rootView.findViewById(id);
      if (registerProtoText == null) {
        break missingId;
      }

      id = R.id.register_proto_view;
      LinearLayout registerProtoView = rootView.findViewById(id);
      if (registerProtoView == null) {
        break missingId;
      }

      // All four views have been found at this point; the root cast requires the layout's top
      // element to be a LinearLayout.
      return new SetupPwdBinding((LinearLayout) rootView, actionButton, agreeRadioButton,
          registerProtoText, registerProtoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
