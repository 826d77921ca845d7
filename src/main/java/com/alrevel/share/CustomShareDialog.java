/*
 * Builds and shows a bottom share panel in an AlertDialog, lists the given SnsPlatform entries in
 * a grid, and reports picks and cancels through OnDialogClickListener. create() shows a panel that
 * may add copy-link and poster entries after the caller's platforms, and closes when the blank
 * area is touched. createDialogForSharingImage() shows a panel without those entries and without
 * blank-area dismissal, draws no dim layer behind it, and reports the panel's top position and its
 * dismissal to a LocalImageUsageDialogCallback. Both constructors show the dialog at once, then
 * set its layout and call initViewData, which wires the adapter and click handlers.
 */
package com.alrevel.share;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.libs.core.common.listadapter.BaseListAdapter;
import com.libs.core.common.viewholder.CommonViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.umeng.socialize.common.ResContainer;
import com.umeng.socialize.shareboard.SnsPlatform;

import java.util.List;

public class CustomShareDialog {

    private Context mContext;
    private List<SnsPlatform> mPlatformList;
    /**
     * Tells the adapter whether to append a copy-link entry; the image-sharing constructor sets it
     * to false.
     */
    private boolean mShowCopyLink;

    /**
     * Poster entry flags passed to PlatformAdapter; the image-sharing constructor leaves both at
     * their default false.
     */
    private boolean mShowPosterLink;
    private boolean mSavePosterLink;

    /**
     * Created in either constructor and already showing when construction ends; show() and
     * dismiss() act on this instance.
     */
    private AlertDialog mAlertDialog;
    /**
     * Optional; the grid and cancel handlers both check it for null before calling it.
     */
    private OnDialogClickListener mOnDialogClickListener;

    /**
     * Callbacks fired by a grid item click and by the cancel text; onShareCancel runs after the
     * dialog has been dismissed.
     */
    public interface OnDialogClickListener {
        void onShareCancel();

        void onPlatformSelect(SnsPlatform mPlatform);
    }

    public AlertDialog getAlertDialog() {
        return mAlertDialog;
    }

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.mOnDialogClickListener = onDialogClickListener;
    }

    /**
     * Builds and shows a panel at once; entries for the three flags are appended after
     * platformList's own items, in the order copy link, poster link, save poster.
     */
    public static CustomShareDialog create(Context context, List<SnsPlatform> platformList, boolean copyLink, boolean showPosterLink, boolean savePosterLink) {
        return new CustomShareDialog(context, platformList, copyLink, showPosterLink, savePosterLink);
    }

    /**
     * Builds and shows the image-sharing panel; callback may be null, and then no show or dismiss
     * listener is set.
     */
    public static CustomShareDialog createDialogForSharingImage(Context context, List<SnsPlatform> platformList, LocalImageUsageDialogCallback callback) {
        return new CustomShareDialog(context, platformList, callback);
    }

    private CustomShareDialog(Context context, List<SnsPlatform> platformList,
                              boolean copyLink, boolean showPosterLink, boolean savePosterLink) {
        this.mContext = context;
        this.mPlatformList = platformList;
        this.mShowCopyLink = copyLink;

        this.mShowPosterLink = showPosterLink;
        this.mSavePosterLink = savePosterLink;

        // The Builder constructor that takes a theme exists only from API 11, so the transparent
        // bottom style applies only from Honeycomb upward.
        AlertDialog.Builder builder = (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) ? new AlertDialog.Builder(context) : new AlertDialog.Builder(context, R.style.TransparentDialog_Bottom);
        mAlertDialog = builder.create();
        // The layout is set after show() because AlertDialog installs its own content when it is
        // first shown, which would replace a layout set earlier.
        mAlertDialog.show();
        mAlertDialog.setContentView(R.layout.custom_share_panel_layout);
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.setCancelable(true);
        // Passing true makes a touch on the blank area dismiss the dialog.
        initViewData(true);
    }

    public interface LocalImageUsageDialogCallback {

        void onDialogShow(int top);

        void onDialogDismiss();

    }

    /**
     * Both listeners are attached before show(), so the first showing is already reported to the
     * callback.
     */
    private CustomShareDialog(Context context, List<SnsPlatform> platformList, LocalImageUsageDialogCallback dialogHeightCallback) {
        this.mContext = context;
        this.mPlatformList = platformList;
        this.mShowCopyLink = false;

        AlertDialog.Builder builder = (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) ? new AlertDialog.Builder(context) : new AlertDialog.Builder(context, R.style.TransparentDialog_Bottom);
        mAlertDialog = builder.create();
        if (null != dialogHeightCallback) {
            mAlertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    // Reports the top edge, in window coordinates, of the container that holds the
                    // cancel text. For example, a location of {0, 1500} passes 1500.
                    View cancelView = mAlertDialog.findViewById(R.id.share_panel_cancel_tv);
                    ViewGroup layout = (ViewGroup) cancelView.getParent();
                    int[] location = new int[2];
                    layout.getLocationInWindow(location);
                    dialogHeightCallback.onDialogShow(location[1]);
                }
            });
        }

        if (null != dialogHeightCallback) {
            // Fires on every dismissal, including the cancel text and dismiss(), because
            // Dialog.cancel() also dismisses.
            mAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    dialogHeightCallback.onDialogDismiss();
                }
            });
        }
        if (mAlertDialog.getWindow() != null) {
            // No dim layer is drawn behind this variant, and from KitKat the status bar is made
            // translucent.
            mAlertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                mAlertDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
        mAlertDialog.show();
        mAlertDialog.setContentView(R.layout.custom_share_panel_layout);
        // Passing false leaves the blank view without a dismiss handler.
        initViewData(false);
    }

    /**
     * Looks up its views in custom_share_panel_layout, so it must run after setContentView; before
     * that the lookups return null.
     */
    private void initViewData(boolean isDismissIfBlankSpaceClicked) {
        View BlankSpaceView = mAlertDialog.findViewById(R.id.share_panel_blank_view);
        GridView shareGridView = mAlertDialog.findViewById(R.id.share_panel_grid_view);
        TextView shareCancel = mAlertDialog.findViewById(R.id.share_panel_cancel_tv);
        if (isDismissIfBlankSpaceClicked) {
            // Any touch on the blank area dismisses the dialog; returning false leaves the event
            // unconsumed.
            BlankSpaceView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    mAlertDialog.dismiss();
                    return false;
                }
            });
        }
        // The adapter's constructor may append entries to mPlatformList before the grid reads the
        // list.
        shareGridView.setAdapter(new PlatformAdapter(mContext, R.layout.custom_share_panel_item,
                mPlatformList, mShowCopyLink, mShowPosterLink, mSavePosterLink));
        shareGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                // Items come from the adapter's list, so this can be an appended copy or poster
                // entry as well as a caller platform; nothing here closes the dialog after a pick.
                SnsPlatform platform = (SnsPlatform) parent.getItemAtPosition(position);
                if (mOnDialogClickListener != null) {
                    mOnDialogClickListener.onPlatformSelect(platform);
                }
                NBSActionInstrumentation.onItemClickExit();
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        shareCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Dismisses first and notifies second, so the listener sees a closed dialog.
                if (mAlertDialog.isShowing()) {
                    mAlertDialog.dismiss();
                }
                if (mOnDialogClickListener != null) {
                    mOnDialogClickListener.onShareCancel();
                }
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Reshows only when hidden; clearing the not-focusable flags lets the window take focus, and
     * the soft keyboard is requested visible.
     */
    public CustomShareDialog show() {
        if (!mAlertDialog.isShowing()) {
            mAlertDialog.show();
            Window window = mAlertDialog.getWindow();
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            }
        }
        return this;
    }

    /**
     * cancel() runs any cancel listener and then dismisses, which also fires the dismiss listener.
     */
    public CustomShareDialog dismiss() {
        mAlertDialog.cancel();
        return this;
    }

    /**
     * Grid adapter that appends the optional entries to the platform list when it is built, and
     * binds each entry's icon and label.
     */
    private class PlatformAdapter extends BaseListAdapter<SnsPlatform> {

        PlatformAdapter(Context context, int layoutId, List<SnsPlatform> dataSource, boolean showCopyLink,
                        boolean showPosterLink, boolean savePosterLink) {
            super(context, layoutId, dataSource);
            this.setCopyLink(showCopyLink);
            this.setPosterLink(showPosterLink);
            this.setSavePosterLink(savePosterLink);
        }

        /**
         * Appends to mPlatformList, which is the list object the caller passed in.
         */
        private void setCopyLink(boolean showCopyLink) {
            if (showCopyLink) {
                SnsPlatform copyLinkPlatform = new SnsPlatform();
                // These strings are resource names that convert() looks up: mIcon as a drawable
                // and mShowWord as a string.
                copyLinkPlatform.mIcon = "share_copy_link";
                copyLinkPlatform.mShowWord = "copy_link_text";
                copyLinkPlatform.mKeyword = "copy_link";
                mPlatformList.add(copyLinkPlatform);
            }
        }

        private void setPosterLink(boolean showPosterLink) {
            if (showPosterLink) {
                SnsPlatform copyLinkPlatform = new SnsPlatform();
                copyLinkPlatform.mIcon = "copy_poster_link";
                copyLinkPlatform.mShowWord = "copy_poster_text";
                copyLinkPlatform.mKeyword = "copy_img_link";
                mPlatformList.add(copyLinkPlatform);
            }
        }

        private void setSavePosterLink(boolean savePosterLink) {
            if (savePosterLink) {
                SnsPlatform copyLinkPlatform = new SnsPlatform();
                copyLinkPlatform.mIcon = "save_poster_link"; //保存长图
                copyLinkPlatform.mShowWord = "save_poster_text";
                copyLinkPlatform.mKeyword = "save_img_link";
                mPlatformList.add(copyLinkPlatform);
            }
        }

        @Override
        public void convert(CommonViewHolder holder, int position, SnsPlatform item) {
            // Reads the entry from mDataList by position instead of using item; the icon and label
            // ids are resolved by name each time a cell binds.
            SnsPlatform platform = mDataList.get(position);
            ImageView platformIcon = holder.findView(R.id.share_item_image);
            platformIcon.setImageResource(ResContainer.getResourceId(mContext, "drawable", platform.mIcon));
            TextView platformName = holder.findView(R.id.share_item_name);
            platformName.setText(ResContainer.getResourceId(mContext, "string", platform.mShowWord));
        }
    }
}
