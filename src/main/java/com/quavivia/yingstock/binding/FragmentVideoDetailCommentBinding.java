package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * A view binding class for the layout 'fragment_video_detail_comment'.
 */
public final class FragmentVideoDetailCommentBinding implements androidx.viewbinding.ViewBinding {

    /**
     * The root view of the binding.
     */
    private final ConstraintLayout rootView;

    /**
     * Field names do not follow the ids. For example, sendMsgButton is the view with id
     * btn_sendmsg.
     */
    public final TextView sendMsgButton;

    public final ConstraintLayout inputMsgView;

    public final ImageView commentCloseImage;

    public final ImageView writeImage;

    public final ConstraintLayout dialogLayout;

    public final ConstraintLayout inputLayout;

    public final ConstraintLayout rvLayout;

    public final ConstraintLayout topLayout;

    public final EditText liveInputText;

    public final RecyclerView commentRecyclerView;

    public final SmartRefreshLayout refreshLayout;

    public final TextView commentCloseText;

    public final TextView videoCommentNum;

    /**
     * Only bind calls this constructor, after all thirteen views have been found.
     */
    private FragmentVideoDetailCommentBinding(ConstraintLayout rootView, TextView sendMsgButton,
                                              ConstraintLayout inputMsgView, ImageView commentCloseImage,
                                              ImageView writeImage, ConstraintLayout dialogLayout,
                                              ConstraintLayout inputLayout, ConstraintLayout rvLayout,
                                              ConstraintLayout topLayout, EditText liveInputText,
                                              RecyclerView commentRecyclerView, SmartRefreshLayout refreshLayout,
                                              TextView commentCloseText, TextView videoCommentNum) {
        this.rootView = rootView;
        this.sendMsgButton = sendMsgButton;
        this.inputMsgView = inputMsgView;
        this.commentCloseImage = commentCloseImage;
        this.writeImage = writeImage;
        this.dialogLayout = dialogLayout;
        this.inputLayout = inputLayout;
        this.rvLayout = rvLayout;
        this.topLayout = topLayout;
        this.liveInputText = liveInputText;
        this.commentRecyclerView = commentRecyclerView;
        this.refreshLayout = refreshLayout;
        this.commentCloseText = commentCloseText;
        this.videoCommentNum = videoCommentNum;
    }

    /**
     * Get the root view for this binding. This will usually be the root view of the layout's XML
     * file.
     *
     * @return The root view.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Create and initialize a binding instance for this layout.
     *
     * @param inflater The LayoutInflater instance to use to inflate the layout.
     * @return The new binding instance.
     */
    public static FragmentVideoDetailCommentBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so no layout params are generated for the root here.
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
    public static FragmentVideoDetailCommentBinding inflate(LayoutInflater inflater,
                                                            ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false gives the root layout params from the parent,
        // and still returns the inflated root that bind needs.
        View root = inflater.inflate(com.quavivia.yingstock.R.layout.fragment_video_detail_comment, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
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
    public static FragmentVideoDetailCommentBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it naming the first view not found. The
        // views after it are never looked up.
        missingId: {
            // The send control only has to be a TextView. A Button also passes the cast, since
            // Button extends TextView.
            id = com.quavivia.yingstock.R.id.btn_sendmsg;
            TextView sendMsgButton = ((TextView) rootView.findViewById(id));
            if (sendMsgButton == null) {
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

            id = com.quavivia.yingstock.R.id.layout_rv;
            ConstraintLayout rvLayout = ((ConstraintLayout) rootView.findViewById(id));
            if (rvLayout == null) {
                break missingId;
            }

            id = com.quavivia.yingstock.R.id.layout_top;
            ConstraintLayout topLayout = ((ConstraintLayout) rootView.findViewById(id));
            if (topLayout == null) {
                break missingId;
            }

            // The cast requires an EditText. A plain TextView with this id throws
            // ClassCastException.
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

            // This lookup uses a numeric literal, not a named R field. A missing view is still
            // reported through getResourceName below.
            id = 2131298357;
            SmartRefreshLayout refreshLayout = ((SmartRefreshLayout) rootView.findViewById(id));
            if (refreshLayout == null) {
                break missingId;
            }

            id = com.quavivia.yingstock.R.id.tv_comment_close;
            TextView commentCloseText = ((TextView) rootView.findViewById(id));
            if (commentCloseText == null) {
                break missingId;
            }

            id = com.quavivia.yingstock.R.id.tv_video_comment_num;
            TextView videoCommentNum = ((TextView) rootView.findViewById(id));
            if (videoCommentNum == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws.
            return new FragmentVideoDetailCommentBinding((ConstraintLayout) rootView, sendMsgButton,
                    inputMsgView, commentCloseImage, writeImage, dialogLayout, inputLayout, rvLayout, topLayout,
                    liveInputText, commentRecyclerView, refreshLayout, commentCloseText, videoCommentNum);
        }
        // The exception names only the first missing view, not every absent one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
