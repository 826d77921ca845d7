/*
 * Holds typed references to the fifteen public views of fragment_user_center, whose FrameLayout
 * root contains text, image and RelativeLayout or LinearLayout containers. Both inflate overloads
 * build the tree and pass it to bind, which looks up fourteen child ids in a fixed order and
 * throws a NullPointerException naming the first one not found. The frameLayout field is the root
 * itself, so it and getRoot return the same object. The constructor is private and called only
 * from bind after every check, so each looked-up field of a returned binding is non-null.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

/**
 * A view binding for layout file {@code R.layout.fragment_user_center}.
 */
public final class FragmentUserCenterBinding implements ViewBinding {
  private final FrameLayout root;

  public final ImageView copyUidIv;

  public final LinearLayout modifyPasswordLay;

  public final RelativeLayout nickNameLay;

  public final TextView nickNameTv;

  public final TextView pwdStatus;

  /**
   * Points at the same object as root, because bind sets it from the root cast rather than from a
   * lookup.
   */
  public final FrameLayout frameLayout;

  public final TextView tvHeaderApprovalStatus;

  public final TextView tvNickNameApprovalStatus;

  public final TextView uidTv;

  public final ImageView userHeaderIv;

  public final RelativeLayout userHeaderLay;

  public final RelativeLayout userIdLay;

  public final TextView userLogoutBtn;

  public final RelativeLayout userMobileLay;

  public final TextView userMobileTv;

  private FragmentUserCenterBinding(FrameLayout root, ImageView copyUidIv,
      LinearLayout modifyPasswordLay, RelativeLayout nickNameLay, TextView nickNameTv,
      TextView pwdStatus, FrameLayout frameLayout, TextView tvHeaderApprovalStatus,
      TextView tvNickNameApprovalStatus, TextView uidTv, ImageView userHeaderIv,
      RelativeLayout userHeaderLay, RelativeLayout userIdLay, TextView userLogoutBtn,
      RelativeLayout userMobileLay, TextView userMobileTv) {
    this.root = root;
    this.copyUidIv = copyUidIv;
    this.modifyPasswordLay = modifyPasswordLay;
    this.nickNameLay = nickNameLay;
    this.nickNameTv = nickNameTv;
    this.pwdStatus = pwdStatus;
    this.frameLayout = frameLayout;
    this.tvHeaderApprovalStatus = tvHeaderApprovalStatus;
    this.tvNickNameApprovalStatus = tvNickNameApprovalStatus;
    this.uidTv = uidTv;
    this.userHeaderIv = userHeaderIv;
    this.userHeaderLay = userHeaderLay;
    this.userIdLay = userIdLay;
    this.userLogoutBtn = userLogoutBtn;
    this.userMobileLay = userMobileLay;
    this.userMobileTv = userMobileTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays detached, with parent used only for layout params. The addView below
    // attaches when requested and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_user_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserCenterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups run in this order and the first null breaks out with id unchanged. For example, with
    // pwd_status and uid_tv both absent, the message names pwd_status and the later lookups never
    // run.
    missingId: {
      id = R.id.iv_copy_uid;
      // The ImageView type comes from the assignment, so a view of another class under iv_copy_uid
      // throws ClassCastException instead of reaching the null check.
      ImageView copyUidIv = rootView.findViewById(id);
      if (copyUidIv == null) {
        break missingId;
      }

      id = R.id.modify_password_lay;
      LinearLayout modifyPasswordLay = rootView.findViewById(id);
      if (modifyPasswordLay == null) {
        break missingId;
      }

      id = R.id.nick_name_lay;
      RelativeLayout nickNameLay = rootView.findViewById(id);
      if (nickNameLay == null) {
        break missingId;
      }

      id = R.id.nick_name_tv;
      TextView nickNameTv = rootView.findViewById(id);
      if (nickNameTv == null) {
        break missingId;
      }

      id = R.id.pwd_status;
      TextView pwdStatus = rootView.findViewById(id);
      if (pwdStatus == null) {
        break missingId;
      }

      // Casting the root here means a root that is not a FrameLayout throws ClassCastException
      // before the approval-status and remaining lookups, so it surfaces ahead of any later
      // missing view.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.tvHeaderApprovalStatus;
      TextView tvHeaderApprovalStatus = rootView.findViewById(id);
      if (tvHeaderApprovalStatus == null) {
        break missingId;
      }

      id = R.id.tvNickNameApprovalStatus;
      TextView tvNickNameApprovalStatus = rootView.findViewById(id);
      if (tvNickNameApprovalStatus == null) {
        break missingId;
      }

      id = R.id.uid_tv;
      TextView uidTv = rootView.findViewById(id);
      if (uidTv == null) {
        break missingId;
      }

      id = R.id.user_header_iv;
      ImageView userHeaderIv = rootView.findViewById(id);
      if (userHeaderIv == null) {
        break missingId;
      }

      id = R.id.user_header_lay;
      RelativeLayout userHeaderLay = rootView.findViewById(id);
      if (userHeaderLay == null) {
        break missingId;
      }

      id = R.id.user_id_lay;
      RelativeLayout userIdLay = rootView.findViewById(id);
      if (userIdLay == null) {
        break missingId;
      }

      id = R.id.user_logout_btn;
      // Typed as TextView though held as a logout button, so the layout must declare a TextView or
      // a subclass of it under user_logout_btn.
      TextView userLogoutBtn = rootView.findViewById(id);
      if (userLogoutBtn == null) {
        break missingId;
      }

      id = R.id.user_mobile_lay;
      RelativeLayout userMobileLay = rootView.findViewById(id);
      if (userMobileLay == null) {
        break missingId;
      }

      id = R.id.user_mobile_tv;
      TextView userMobileTv = rootView.findViewById(id);
      if (userMobileTv == null) {
        break missingId;
      }

      // This second FrameLayout cast of rootView repeats the earlier one, so it cannot fail at
      // this point.
      return new FragmentUserCenterBinding((FrameLayout) rootView, copyUidIv, modifyPasswordLay,
          nickNameLay, nickNameTv, pwdStatus, frameLayout, tvHeaderApprovalStatus,
          tvNickNameApprovalStatus, uidTv, userHeaderIv, userHeaderLay, userIdLay, userLogoutBtn,
          userMobileLay, userMobileTv);
    }
    // getResourceName turns the integer id into its full resource name, so the exception shows the
    // layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
