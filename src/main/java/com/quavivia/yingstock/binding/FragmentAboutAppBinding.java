/*
 * Inflates or wraps the fragment_about_app layout and exposes its LinearLayout root with ten
 * TextViews and one divider View, all found by ID. The inflate overloads hand the new root to
 * bind. bind resolves the eleven IDs in a fixed order and builds an immutable holder, or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

@SuppressWarnings("unchecked")
public final class FragmentAboutAppBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView disclaimer;

  @NonNull
  public final TextView userAgreement;

  @NonNull
  public final TextView introduction;

  @NonNull
  public final TextView logoVersion;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView thirdCollect;

  @NonNull
  public final TextView aboutUs;

  @NonNull
  public final TextView logoutAccount;

  @NonNull
  public final View logoutAccountLine;

  @NonNull
  public final TextView riskCheck;

  @NonNull
  public final TextView versionCode;

  /**
   * Ten TextView parameters sit side by side, so two swapped arguments in bind's call would
   * compile and silently bind the wrong views. logoutAccountLine comes last in this list but is
   * assigned right after logoutAccount.
   */
  private FragmentAboutAppBinding(@NonNull LinearLayout rootView, @NonNull TextView disclaimer,
      @NonNull TextView userAgreement, @NonNull TextView introduction,
      @NonNull TextView logoVersion, @NonNull TextView privacy, @NonNull TextView thirdCollect,
      @NonNull TextView aboutUs, @NonNull TextView logoutAccount, @NonNull TextView riskCheck,
      @NonNull TextView versionCode, @NonNull View logoutAccountLine) {
    this.rootView = rootView;
    this.disclaimer = disclaimer;
    this.userAgreement = userAgreement;
    this.introduction = introduction;
    this.logoVersion = logoVersion;
    this.privacy = privacy;
    this.thirdCollect = thirdCollect;
    this.aboutUs = aboutUs;
    this.logoutAccount = logoutAccount;
    this.logoutAccountLine = logoutAccountLine;
    this.riskCheck = riskCheck;
    this.versionCode = versionCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the layout's own root. A true attachToParent
    // needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_about_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each failed lookup ends the block at once, leaving id at the ID just tried. For example,
      // if privacy_tv and tv_risk_check are both missing, the message names privacy_tv, because it
      // is checked first.
      id = R.id.disclaimer_tv;
      // The result is cast to TextView on assignment, so a view of another class under this ID
      // throws ClassCastException rather than the missing-ID error.
      TextView disclaimer = rootView.findViewById(id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.faa_user_xieyi;
      TextView userAgreement = rootView.findViewById(id);
      if (userAgreement == null) {
        break missingId;
      }

      id = R.id.introduction_tv;
      TextView introduction = rootView.findViewById(id);
      if (introduction == null) {
        break missingId;
      }

      id = R.id.logo_version_tv;
      TextView logoVersion = rootView.findViewById(id);
      if (logoVersion == null) {
        break missingId;
      }

      id = R.id.privacy_tv;
      TextView privacy = rootView.findViewById(id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.third_collect;
      TextView thirdCollect = rootView.findViewById(id);
      if (thirdCollect == null) {
        break missingId;
      }

      id = R.id.tv_about_us;
      TextView aboutUs = rootView.findViewById(id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.tv_logout_account;
      TextView logoutAccount = rootView.findViewById(id);
      if (logoutAccount == null) {
        break missingId;
      }

      id = R.id.tv_risk_check;
      TextView riskCheck = rootView.findViewById(id);
      if (riskCheck == null) {
        break missingId;
      }

      id = R.id.version_code_tv;
      TextView versionCode = rootView.findViewById(id);
      if (versionCode == null) {
        break missingId;
      }

      // This divider is the last ID checked, so it is reported only when all ten TextViews were
      // found.
      id = R.id.view_logout_account_line;
      View logoutAccountLine = rootView.findViewById(id);
      if (logoutAccountLine == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all eleven lookups succeed. Arguments follow the
      // constructor's order, not the order of the lookups.
      return new FragmentAboutAppBinding((LinearLayout) rootView, disclaimer, userAgreement,
          introduction, logoVersion, privacy, thirdCollect, aboutUs, logoutAccount, riskCheck,
          versionCode, logoutAccountLine);
    }
    // id names the lookup that returned null, turned into "package:id/name" text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
