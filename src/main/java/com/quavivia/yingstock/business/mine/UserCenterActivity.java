/*
 * Shows the logged-in user's profile screen (avatar, nickname, masked mobile number, user ID and
 * password row) and sends taps to edit pages, UID copy, logout or an avatar change. initViewData
 * first draws the cached user from UserManager, then subscribes to RxBus events and asks the
 * presenter for approval status. Later events either redraw from the cache or fetch again. An
 * avatar change runs as a chain of activity results: camera or album, then the cropper, then
 * MinePresenter.uploadHeadImage, with each step matched by its request code. cameraImagePath is
 * set before the camera opens and is saved and restored with the instance state, so the photo can
 * still be cropped if the activity is rebuilt while the camera is in front.
 */
package com.quavivia.yingstock.business.mine;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.hyphenate.EMCallBack;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.CommonActivity;
import com.quavivia.yingstock.business.quote.presenter.MinePresenter;
import com.quavivia.yingstock.business.contract.ShareConstants.ShareListener;
import com.quavivia.yingstock.common.image.cropper.ImageCropperActivity;
import com.quavivia.yingstock.common.image.selector.ImageSelectorActivity;
import com.quavivia.yingstock.jpush.PushManager;
import com.raltarel.emchat.ChatManager;
import com.lib.mvvm.util.Logger;
import com.lib.mvvm.util.StatusBarUtils;
import com.libs.core.business.events.BaseEvent;
import com.libs.core.business.events.UserEvent;
import com.libs.core.business.http.vo.UserVo;
import com.libs.core.common.base.BaseRxActivity;
import com.libs.core.common.dialog.CommonDialog;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.permission.PermissionRequester;
import com.libs.core.common.permission.PermissionsCallback;
import com.libs.core.common.bus.RxBus;
import com.libs.core.common.utils.CameraUtils;
import com.libs.core.common.utils.DensityUtils;
import com.libs.core.common.utils.StorageUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;

/**
 * 个人中心
 */
public class UserCenterActivity extends BaseRxActivity<MinePresenter> implements ShareListener, PermissionsCallback {

    /**
     * Anchor for the avatar picker popup, which showAvatarPicker shows at the bottom of this view.
     */
    @BindView(R.id.root_view)
    FrameLayout mRootView;
    @BindView(com.libs.core.R.id.virtual_status_bar)
    View mStatusBar;
    @BindView(com.alrevel.share.R.id.title_tv)
    TextView mTitleView;
    /**
     * Filled by loadHeaderImage as a circle-cropped picture, with the default avatar when loading
     * fails or the URL is null.
     */
    @BindView(R.id.user_header_iv)
    ImageView mUserHeader;
    @BindView(R.id.nick_name_tv)
    TextView mNickName;
    @BindView(R.id.user_mobile_tv)
    TextView mUserMobile;
    //用户ID展示
    @BindView(R.id.uid_tv)
    TextView mUserIDTv;
    @BindView(R.id.iv_copy_uid)
    ImageView ivCopyUid;
    //修改密码布局
    @BindView(R.id.modify_password_lay)
    LinearLayout mModifyPwdLay;
    /**
     * Shown by showProfile only while the avatar audit type is 0, and hidden otherwise on every
     * redraw.
     */
    @BindView(R.id.tvHeaderApprovalStatus)
    TextView tvHeaderApprovalStatus;
    /**
     * Shown by showProfile only while the nickname audit type is 0.
     */
    @BindView(R.id.tvNickNameApprovalStatus)
    TextView tvNickNameApprovalStatus;
    //拍照的图片路径
    private String cameraImagePath;

    // 是否是拍照(或者相册)返回
    private boolean fromCamera;

    /**
     * Makes no presenter call while logged out. It is reached from initViewData and from events
     * 4097 and 4099.
     */
    private void refreshUserInfo() {
        if (UserManager.getInstance().isLoggedIn()) {
            mPresenter.fetchApprovalStatus();
        }
    }


    /**
     * The base class resume runs between the resume-begin and resume-end tracing hooks, so the
     * timing includes its work.
     */
    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());

        super.onResume();

        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * With no cached user, nothing changes and the layout defaults stay. showProfile redraws the
     * avatar and nickname first, then the ID, mobile and password rows are set here.
     */
    private void showUserInfo() {
        UserVo userVo = UserManager.getInstance().getUserInfo();
        if (userVo != null) {
            showProfile();
            // The copy icon appears only when there is an ID to copy. An empty ID leaves the icon
            // and the ID text as they were.
            if (!TextUtils.isEmpty(userVo.getId())) {
                mUserIDTv.setText(userVo.getId());
                ivCopyUid.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(userVo.getMobile())) {
                String phone = userVo.getMobile();
                // Keeps the first three characters and everything from index 7 on, so 12345678901
                // becomes 123****8901.
                String mobile = phone.substring(0, 3) + "****" + phone.substring(7);
                mUserMobile.setText(mobile);
                mUserMobile.setTextColor(ContextCompat.getColor(mContext, R.color.color_text_gray));
                // A loginType of 1 hides the password row. Any other value shows it, and the label
                // depends on whether a password already exists.
                if (userVo.getLoginType() == 1) {
                    mModifyPwdLay.setVisibility(View.GONE);
                } else {
                    mModifyPwdLay.setVisibility(View.VISIBLE);
                    TextView tvStatus = mModifyPwdLay.findViewById(R.id.pwd_status);
                    if (userVo.isHasPasswd()) {
                        tvStatus.setText("修改密码");
                    } else {
                        tvStatus.setText("设置密码");
                    }
                }
            } else {
                // With no mobile on record, the row reads "unbound" in red and the password row is
                // hidden.
                mUserMobile.setText("未绑定");
                mUserMobile.setTextColor(ContextCompat.getColor(mContext, R.color.color_home_red2));
                mModifyPwdLay.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initPresenter() {
        // mPresenter is used later by refreshUserInfo and by the crop result in onActivityResult.
        mPresenter = new MinePresenter(mContext);
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_user_center;
    }

    @Override
    protected void initViewData(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarColor(UserCenterActivity.this, mStatusBar, R.color.white, 0);
        mTitleView.setText("个人中心");
        // Cached data is drawn at once, before the subscription and before the presenter request.
        showUserInfo();
        subscribeEvents();
        refreshUserInfo();
    }

    /**
     * 订阅Rxbus事件
     */
    private void subscribeEvents() {
        // Every BaseEvent is received and handled on the main thread, because handleEvent touches
        // views. The subscription goes through the base class's bindLifecycle binding.
        RxBus.getInstance().observe(BaseEvent.class).observeOn(AndroidSchedulers.mainThread())
                .as(this.bindLifecycle())
                .subscribe(this::handleEvent);
    }

    /**
     * Types 4097 and 4099 fetch the approval status again, 4102 and 4098 only redraw from the
     * cache, and any other type is ignored. 4099 is what onShareEvent posts for action 3, and 4098
     * is what logout posts.
     */
    private void handleEvent(BaseEvent event) throws Exception {
        switch (event.getType()) {
            case 4097:
            case 4099:
                refreshUserInfo();
                break;
            case 4102:
                showUserInfo();
                break;
            case 4098:
                showUserInfo();
                break;
        }
    }

    @Override
    public void onShareEvent(int action, Object... objs) {
        // Action 3 is sent out again as UserEvent 4099, so every subscriber, this screen included,
        // can react. Action 32 redraws the avatar and nickname and ignores any error. Other
        // actions do nothing.
        switch (action) {
            case 3:
                RxBus.getInstance().post(new UserEvent(4099));
                break;
            case 32:
                try {
                    showProfile();
                } catch (Exception e) {
                }
                break;
        }
    }

    @OnClick({com.alrevel.share.R.id.back_tv, R.id.user_header_lay, R.id.user_mobile_lay, R.id.modify_password_lay, R.id.nick_name_lay,
            R.id.user_logout_btn,R.id.iv_copy_uid})
    void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // One Intent to CommonActivity is shared by the rows. Its page_type extra picks the page:
        // 4 for the nickname row, 3 for a bound mobile, and 5 or 15 for the password row.
        Intent intent = new Intent(mContext, CommonActivity.class);
        switch (view.getId()) {
            case com.alrevel.share.R.id.back_tv:
                mContext.finish();
                break;
            case R.id.iv_copy_uid://复制UID
                copyUid();
                break;
            case R.id.nick_name_lay: {
                intent.putExtra("page_type", 4);
                startActivity(intent);
            }
            break;
            case R.id.user_header_lay:
                showAvatarPicker();
                break;
            case R.id.user_mobile_lay: {
                // A bound mobile opens CommonActivity with page_type 3. Without one,
                // NewMobileBindActivity opens instead.
                String bindMobile = UserManager.getInstance().getUserInfo().getMobile();
                if (!TextUtils.isEmpty(bindMobile)) {
                    intent.putExtra("page_type", 3);
                    startActivity(intent);
                }else {
                    intent = new Intent(mContext, NewMobileBindActivity.class);
                    startActivity(intent);
                }
            }
            break;
            case R.id.modify_password_lay:
                //修改密码 或者 设置密码
                if (UserManager.getInstance().getUserInfo().isHasPasswd()) {
                    intent.putExtra("page_type", 5);
                } else {
                    intent.putExtra("page_type", 15);
                }
                startActivity(intent);
                break;
            case R.id.user_logout_btn: //注销
                showLogoutDialog();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void showLogoutDialog() {
        // Only the confirm button leads to logout. That call dismisses the dialog itself once the
        // chat logout reports back, so the dialog stays up while the request runs.
        final CommonDialog dialog = new CommonDialog(mContext);
        dialog.setTitle("提示").setMessage("您确定要退出" + getString(R.string.app_name) + "？")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        logout(dialog);
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        dialog.dismiss();
                        NBSActionInstrumentation.onClickEventExit();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                })
                .setDialogCancelable(true).show();
    }

    /**
     * 登出
     */
    private void logout(final CommonDialog dialog) {
        // Local cleanup waits for the chat logout to succeed. On error the user stays logged in
        // locally and only a toast is shown.
        ChatManager.getInstance().logout(new EMCallBack() {
            @Override
            public void onSuccess() {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // bindDevice is called twice with false as the first flag, once with each value of
                // the second flag.
                PushManager.getInstance(mContext).bindDevice(false, true);
                PushManager.getInstance(mContext).bindDevice(false, false);
                // The user is cleared before 4098 is posted, so subscribers that redraw on that
                // event read the logged-out state. The activity then closes.
                UserManager.getInstance().clear();
                RxBus.getInstance().post(new UserEvent(4098));
                mContext.finish();
            }

            @Override
            public void onError(int i, String s) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                showToast("退出登陆失败");
            }

            @Override
            public void onProgress(int i, String s) {
            }
        });
    }

    //复制UID
    private void copyUid() {
        // Does nothing when there is no cached user or ID. The clip is plain text with a null
        // label.
        UserVo userVo = UserManager.getInstance().getUserInfo();
        if (userVo != null && !TextUtils.isEmpty(userVo.getId())) {
            ClipboardManager clip = (ClipboardManager)
                    getSystemService(Context.CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里
            clip.setPrimaryClip(ClipData.newPlainText(null, userVo.getId()));
            showToast("复制成功");
        }
    }

    private void showAvatarPicker() {
        // The popup fills the screen and takes focus. A background drawable is set because
        // PopupWindow needs one on older Android versions for outside taps and Back to dismiss it.
        FrameLayout view = (FrameLayout) View.inflate(mContext, R.layout.pop_select_image_view, null);
        final PopupWindow popup = new PopupWindow(view, FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT, true);
        popup.setAnimationStyle(R.style.Anim_Bottom_In_Out);
        popup.setBackgroundDrawable(new ColorDrawable());
        view.findViewById(R.id.iv_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The popup closes before the permission request. Only a grant goes on to
                // takePhoto, and a denial does nothing in this listener.
                popup.dismiss();
                getPermissionHelper().requestPermissions(PermissionRequester.cameraPermissions,
                        new PermissionRequester.PermissionGrantListener() {
                            @Override
                            public void onGranted() {
                                takePhoto();
                            }

                            @Override
                            public void onDenied() {
                            }
                        });
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        view.findViewById(R.id.iv_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                popup.dismiss();

                // The album path requests only WRITE_EXTERNAL_STORAGE before opening the selector.
                getPermissionHelper().requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        new PermissionRequester.PermissionGrantListener() {
                            @Override
                            public void onGranted() {
                                pickFromAlbum();
                            }

                            @Override
                            public void onDenied() {
                            }
                        });
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //取消
        view.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                popup.dismiss();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The root of the inflated layout covers the whole screen, so a tap outside the three
        // options closes the picker.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                popup.dismiss();
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Any exception from showing the popup is printed and the picker just does not appear.
        try {
            popup.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        // The file name is the current time in milliseconds under the app image directory. It is
        // kept in a field because the camera result does not carry the path, and onActivityResult
        // reads it back.
        cameraImagePath = StorageUtils.getImageDir(mContext) + File.separator + System.currentTimeMillis() + ".jpg";
        Logger.debug(this, "拍照图片路径：" + cameraImagePath);
        // Request code 39169 is the one onActivityResult matches to send the photo to cropping.
        CameraUtils.takePicture(mContext, new File(cameraImagePath), 39169);
    }

    /**
     * 从相册选取
     */
    private void pickFromAlbum() {
        Intent intent = new Intent(mContext, ImageSelectorActivity.class);
        // The result comes back under 39170. Only result code 39171 with the extra
        // "image_data_single" moves on to cropping.
        startActivityForResult(intent, 39170);
    }


    /**
     * 裁剪图片
     */
    private void cropImage(String imagePath) {
        Intent intent = new Intent(mContext, ImageCropperActivity.class);
        intent.putExtra("crop_image_path", imagePath);
        // The result comes back under 39174. Only result code 39175 with "crop_saved_path" uploads
        // the image.
        startActivityForResult(intent, 39174);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Camera success uses RESULT_OK, while the album and the cropper use their own result
        // codes. Any other result, cancel included, ends the chain without a change.
        switch (requestCode) {
            case 39169: //拍照
                if (resultCode == Activity.RESULT_OK) {
                    fromCamera = true;
                    Logger.debug(this, "选择的拍照图片：" + cameraImagePath);
                    cropImage(cameraImagePath);
                }
                break;
            case 39170: //相册
                if (resultCode == 39171) {
                    fromCamera = false;
                    // Album and crop results without data stop here, so no null path reaches the
                    // cropper or the upload.
                    if (data == null) {
                        return;
                    }
                    String picPath = data.getStringExtra("image_data_single");
                    Logger.debug(this, "选择的相册图片：" + picPath);
                    cropImage(picPath);
                }
                break;
            case 39174: //裁剪图片
                if (resultCode == 39175) {
                    if (data == null) {
                        return;
                    }
                    String savePath = data.getStringExtra("crop_saved_path");
                    mPresenter.uploadHeadImage(savePath);
                }
                break;
        }
    }

    @Override
    public void onPermissionsResult(boolean result, String... permissions) {
        Logger.info(TAG, "onPermissionsResult result:" + result + " permission:" + permissions);
        // Only the first permission is checked: read or write storage opens the album, and the
        // camera permission takes a photo. Any refusal shows a toast instead.
        if (result) {
            if (TextUtils.equals(permissions[0], Manifest.permission.READ_EXTERNAL_STORAGE)) {
                pickFromAlbum();
            } else if (TextUtils.equals(permissions[0], Manifest.permission.CAMERA)) {
                takePhoto();
            } else if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                pickFromAlbum();
            }
        } else {
            showToast("您没有授权,无法使用此功能!");
        }
    }

    public static void start(Activity context) {
        context.startActivity(new Intent(context, UserCenterActivity.class));
    }

    /**
     * 刷新用户头像和昵称的展示
     */
    private void showProfile() {

        // Both audit labels are hidden first, so a finished audit clears them. A pending value
        // (type 0) that is non-empty replaces the shown avatar or nickname. Any exception, such as
        // a null cached user, is swallowed and leaves the views as they were.
        if (UserManager.getInstance().isLoggedIn()) {
            try {
                UserVo userVo = UserManager.getInstance().getUserInfo();
                UserVo.ApprovalStatusBean approvalStatusBean = userVo.getApprovalStatusBean();
                String nickName = userVo.getNickName();
                String headImgUrl = userVo.getHeadImgUrl();
                tvHeaderApprovalStatus.setVisibility(View.GONE);
                tvNickNameApprovalStatus.setVisibility(View.GONE);
                if (null != approvalStatusBean) {
                    if (approvalStatusBean.getAvatarAuditType() == 0) {
                        headImgUrl = TextUtils.isEmpty(approvalStatusBean.getAvatarValue()) ? headImgUrl
                                : approvalStatusBean.getAvatarValue();
                        tvHeaderApprovalStatus.setVisibility(View.VISIBLE);
                    }
                    if (approvalStatusBean.getNickNameAuditType() == 0) {
                        nickName = TextUtils.isEmpty(approvalStatusBean.getNickNameValue()) ? nickName
                                : approvalStatusBean.getNickNameValue();
                        tvNickNameApprovalStatus.setVisibility(View.VISIBLE);
                    }
                }
                loadHeaderImage(headImgUrl);
                showNickName(nickName);
            } catch (Exception e) {
            }
        }
    }

    private void loadHeaderImage(String headUrl) {
        // Decodes at a square 44dp and crops to a circle. The default avatar shows while loading,
        // for a null URL (fallback) and on failure.
        RequestOptions options = new RequestOptions()
                .override(DensityUtils.dp2px(this, 44.0F))
                .placeholder(R.drawable.user_header_default)
                .fallback(R.drawable.user_header_default)
                .error(R.drawable.user_header_default)
                .transform(new CircleCrop());
        Glide.with(mContext).load(headUrl).apply(options).into(mUserHeader);
    }

    private void showNickName(String nickName) {
        // An empty nickname leaves the earlier text in place rather than blanking it.
        if (!TextUtils.isEmpty(nickName)) {
            mNickName.setText(nickName);
        }
    }
    public NBSTraceUnit traceUnit;
    /**
     * Saves the pending camera path, so the photo can still be cropped if the activity is rebuilt
     * before the camera returns.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("camera_image_path", cameraImagePath);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        // cameraImagePath is restored before super.onCreate, which starts tracing that begins just
        // above.
        if (savedInstanceState != null) {
            cameraImagePath = savedInstanceState.getString("camera_image_path");
        }

        super.onCreate(savedInstanceState);

        NBSAppInstrumentation.activityCreateEndIns();
    }
    /**
     * This and the lifecycle overrides below only wrap the super call in tracing hooks. The super
     * call must stay between the begin and end hooks.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());

        super.onRestart();

        NBSAppInstrumentation.activityRestartEndIns();
    }
    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());

        super.onStart();

        NBSAppInstrumentation.activityStartEndIns();
    }
    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
