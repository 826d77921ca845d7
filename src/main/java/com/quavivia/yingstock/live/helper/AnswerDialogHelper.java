/*
 * Shows the answer-flow dialogs as ReviveDialog instances through one lazily created shared
 * instance. Every method inflates a layout with no parent, builds the dialog with a gravity and
 * shows it at once. Nothing is kept afterwards, so each call adds a new dialog. The revive,
 * success and fail dialogs share dialog_answer_revive at the top, and the success and fail dialogs
 * first load an animated raw resource into iv_gif. Both money dialogs show
 * dialog_answer_success_get_money centred.
 */
package com.quavivia.yingstock.live.helper;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.live.dialog.ReviveDialog;

/**
 * <p>
 *     答题相关弹窗创建
 * </p>
 */

public class AnswerDialogHelper implements AnswerDialogs {

    private static AnswerDialogHelper instance;

    private AnswerDialogHelper() {
    }

    /**
     * Creates the instance on first use; the second null check inside the lock stops two threads
     * that both passed the first check from each creating one.
     */
    public static AnswerDialogHelper getInstance() {
        if (instance == null) {
            synchronized (AnswerDialogHelper.class) {
                if (instance == null) {
                    instance = new AnswerDialogHelper();
                }
            }
        }
        return instance;
    }

    @Override
    public void showReviveDialog(AppCompatActivity activity) {
        // Unlike the success and fail dialogs, this one loads nothing into iv_gif, so the layout's
        // own content is shown.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_answer_revive, null);
        ReviveDialog dialog = new ReviveDialog.Builder(activity).setContentView(contentView).setGravity(Gravity.TOP).build();
        dialog.show();
    }

    @Override
    public void showAnswerSuccessDialog(AppCompatActivity activity) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_answer_revive, null);
        ImageView imageView = contentView.findViewById(R.id.iv_gif);
        // A load failure is swallowed so the dialog still appears, just without the animation.
        try {
            Glide.with(activity).load(R.raw.gif_answer_success).into(imageView);
        } catch (Exception ignored) {

        }
        ReviveDialog dialog = new ReviveDialog.Builder(activity).setContentView(contentView).setGravity(Gravity.TOP).build();
        dialog.show();
    }

    @Override
    public void showAnswerFailDialog(AppCompatActivity activity) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_answer_revive, null);
        ImageView imageView = contentView.findViewById(R.id.iv_gif);
        try {
            Glide.with(activity).load(R.raw.gif_answer_fail_get_gift).into(imageView);
        } catch (Exception ignored) {

        }
        ReviveDialog dialog = new ReviveDialog.Builder(activity).setContentView(contentView).setGravity(Gravity.TOP).build();
        dialog.show();
    }

    @Override
    public void showGetMoneyDialog(AppCompatActivity activity) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_answer_success_get_money, null);
        ReviveDialog dialog = new ReviveDialog.Builder(activity).setContentView(contentView).setGravity(Gravity.CENTER).build();
        dialog.show();
    }

    @Override
    public void showGetMoneyDialogAlt(AppCompatActivity activity) {
        // Behaves exactly like showGetMoneyDialog.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_answer_success_get_money, null);
        ReviveDialog dialog = new ReviveDialog.Builder(activity).setContentView(contentView).setGravity(Gravity.CENTER).build();
        dialog.show();
    }
}
