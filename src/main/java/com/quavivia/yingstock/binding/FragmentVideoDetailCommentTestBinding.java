package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * A view binding class for the layout 'fragment_video_detail_comment_test'.
 */
public final class FragmentVideoDetailCommentTestBinding implements androidx.viewbinding.ViewBinding {

    /**
     * The root view of the binding.
     */
    private final FrameLayout rootView;

    /**
     * Unlike FragmentVideoDetailCommentBinding, this layout has a FrameLayout root and an extra
     * dialogRootView. It has no rvLayout or commentCloseText.
     */
    public final TextView sendMsgButton;

    public final LinearLayout dialogRootView;

    public final ConstraintLayout inputMsgView;

    public final ImageView commentCloseImage;

    public final ImageView writeImage;

    public final ConstraintLayout dialogLayout;

    public final ConstraintLayout inputLayout;

    public final ConstraintLayout topLayout;

    public final EditText liveInputText;

    public final RecyclerView commentRecyclerView;

    public final SmartRefreshLayout refreshLayout;

    public final TextView videoCommentNum;

    /**
     * Private; bind reaches it only after all twelve lookups have succeeded.
     */
    private FragmentVideoDetailCommentTestBinding(FrameLayout rootView, TextView sendMsgButton,
                                                  LinearLayout dialogRootView, ConstraintLayout inputMsgView,
                                                  ImageView commentCloseImage, ImageView writeImage,
                                                  ConstraintLayout dialogLayout, ConstraintLayout inputLayout,
                                                  ConstraintLayout topLayout, EditText liveInputText,
                                                  RecyclerView commentRecyclerView, SmartRefreshLayout refreshLayout,
                                                  TextView videoCommentNum) {
        this.rootView = rootView;
        this.sendMsgButton = sendMsgButton;
        this.dialogRootView = dialogRootView;
        this.inputMsgView = inputMsgView;
        this.commentCloseImage = commentCloseImage;
        this.writeImage = writeImage;
        this.dialogLayout = dialogLayout;
        this.inputLayout = inputLayout;
        this.topLayout = topLayout;
        this.liveInputText = liveInputText;
        this.commentRecyclerView = commentRecyclerView;
        this.refreshLayout = refreshLayout;
        this.videoCommentNum = videoCommentNum;
    }

    /**
     * Get the root view for this binding. This will usually be the root view of the layout's XML
     * file.
     *
     * @return The root view.
     */
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Create and initialize a binding instance for this layout.
     *
     * @param inflater The LayoutInflater instance to use to inflate the layout.
     * @return The new binding instance.
     */
    public static FragmentVideoDetailCommentTestBinding inflate(LayoutInflater inflater) {
        // With no parent, the root is inflated without layout params from any container.
        return inflate(inflater, null, false);
    }

    /**
     * Create and initialize a binding instance for this layout.
     *
     * @param inflater The LayoutInflater instance to use to inflate the layout.
     * @param parent The parent that the binding should be attached to. This method does <i>not</i>
     *     automatically attach the inflated hierarchy to the parent. You can use
     *     <code>attachToParent</code> for that.
     * @param attachToParent Whether the inflated hierarchy should be attached to the parent.
     * @return The new binding instance.
     */
    public static FragmentVideoDetailCommentTestBinding inflate(LayoutInflater inflater,
                                                                ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the layout's FrameLayout root. Returning
        // the parent instead would make the cast in bind fail.
        View root = inflater.inflate(com.quavivia.yingstock.R.layout.fragment_video_detail_comment_test, parent,
                false);
        if (attachToParent) {
            // A null parent combined with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind a binding instance for this layout.
     *
     * @param rootView The root view of the layout file.
     * @return The new binding instance.
     * @throws NullPointerException if a required view is missed.
     */
    public static FragmentVideoDetailCommentTestBinding bind(View rootView) {
        int id;
        // Each step writes id first, so after a break id identifies the first missing view. That
        // view is named in the exception below.
        missingId: {
            id = com.quavivia.yingstock.R.id.btn_sendmsg;
            TextView sendMsgButton = ((TextView) rootView.findViewById(id));
            if (sendMsgButton == null) {
                break missingId;
            }

            // dialog_root_view must be a LinearLayout, or the cast throws ClassCastException.
            id = com.quavivia.yingstock.R.id.dialog_root_view;
            LinearLayout dialogRootView = ((LinearLayout) rootView.findViewById(id));
            if (dialogRootView == null) {
                break missingId;
            }

            id = com.quavivia.yingstock.R.id.input_msg_view;
            ConstraintLayout inputMsgView = ((ConstraintLayout) rootView.findViewById(id));
            if (inputMsgView == null) {
                break missingId;
            }

            id = com.quavivia.yingstock.R.id.iv_video_comment_close;
            ImageView commentCloseImage = ((ImageView) rootView.findViewById(id));
            if (commentCloseImage == null) {
                break missingId;
            }

            id = com.quavivia.yingstock.R.id.iv_write;
            ImageView writeImage = ((ImageView) rootView.findViewById(id));
            if (writeImage == null) {
                break missingId;
            }

            id = com.quavivia.yingstock.R.id.layout_dialog;
            ConstraintLayout dialogLayout = ((ConstraintLayout) rootView.findViewById(id));
            if (dialogLayout == null) {
                break missingId;
            }

            id = com.quavivia.yingstock.R.id.layout_input;
            ConstraintLayout inputLayout = ((ConstraintLayout) rootView.findViewById(id));
            if (inputLayout == null) {
                break missingId;
            }

            id = com.quavivia.yingstock.R.id.layout_top;
            ConstraintLayout topLayout = ((ConstraintLayout) rootView.findViewById(id));
            if (topLayout == null) {
                break missingId;
            }

            // The cast requires an EditText at live_input_text.
            id = com.quavivia.yingstock.R.id.live_input_text;
            EditText liveInputText = ((EditText) rootView.findViewById(id));
            if (liveInputText == null) {
                break missingId;
            }

            id = com.quavivia.yingstock.R.id.rv_comment;
            RecyclerView commentRecyclerView = ((RecyclerView) rootView.findViewById(id));
            if (commentRecyclerView == null) {
                break missingId;
            }

            // This lookup uses the same numeric literal as in FragmentVideoDetailCommentBinding,
            // not a named R field.
            id = 2131298357;
            SmartRefreshLayout refreshLayout = ((SmartRefreshLayout) rootView.findViewById(id));
            if (refreshLayout == null) {
                break missingId;
            }

            id = com.quavivia.yingstock.R.id.tv_video_comment_num;
            TextView videoCommentNum = ((TextView) rootView.findViewById(id));
            if (videoCommentNum == null) {
                break missingId;
            }

            // The layout root must be a FrameLayout, or this cast throws.
            return new FragmentVideoDetailCommentTestBinding((FrameLayout) rootView, sendMsgButton,
                    dialogRootView, inputMsgView, commentCloseImage, writeImage, dialogLayout, inputLayout,
                    topLayout, liveInputText, commentRecyclerView, refreshLayout, videoCommentNum);
        }
        // getResourceName gives the readable name of the failing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
