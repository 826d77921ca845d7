/*
 * Full-screen-height recording overlay built on an AlertDialog: creating it shows the dialog at
 * once. The caller then switches it between the recording animation, the release-to-cancel state
 * and a per-second countdown. The countdown runs on a Handler that decrements count and redraws
 * the number until it reaches zero, then shows a processing message. dismiss cancels the dialog,
 * so the cancel and dismiss listeners set here are both notified.
 */
package com.quavivia.yingstock.business.customer.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavivia.yingstock.R;
import com.lib.mvvm.util.StatusBarUtils;
import com.libs.core.common.utils.WindowUtils;

public class RecordDialog {

    private Context context;
    private AlertDialog.Builder builder;
    private AlertDialog dialog;

    private View rootView;
    private TextView textView;
    private TextView countView;
    private ImageView cancelView;
    private ImageView recordView;
    protected Handler handler = null;
    private int count = 0;
    private int eventY = 0;

    private RecordDialog(Context context){
        this.context=context;

        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
            builder = new AlertDialog.Builder(context);
        } else {
            builder = new AlertDialog.Builder(context, R.style.RecorderDialog);
        }

        dialog = builder.create();
        // Height excludes the status bar; if that works out to 0 the window falls back to
        // MATCH_PARENT.
        int intHeiht = WindowUtils.getScreenHeight(context) - StatusBarUtils.getStatusBarHeight(context);
        Window window = dialog.getWindow();

        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, intHeiht == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : intHeiht);
            window.setGravity(Gravity.BOTTOM);
        }

        // Shown before setContentView because AlertDialog installs its own layout on first show,
        // which would replace content set earlier; the lookups in initViews need this content in
        // place.
        dialog.show();
        dialog.setContentView(R.layout.dialog_recorder);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        initViews();
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        dialog.setOnCancelListener(listener);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dialog.setOnDismissListener(listener);
    }

    /**
     * Only way to build one; the returned dialog is already visible.
     */
    public static RecordDialog creatDialog(Context context){
        return new RecordDialog(context);
    }

    private void initViews(){
        rootView = dialog.findViewById(R.id.dialog_recorder_layout);
        textView = (TextView) dialog.findViewById(R.id.dialog_recorder_text);
        countView = (TextView) dialog.findViewById(R.id.dialog_recorder_text_count);
        cancelView = (ImageView) dialog.findViewById(R.id.dialog_recorder_image);
        // The anim view's drawable must be an AnimationDrawable; it is started here and stopped in
        // cancelText.
        recordView = (ImageView) dialog.findViewById(R.id.dialog_recorder_anim);
        ((AnimationDrawable) recordView.getDrawable()).start();

        recordView.setVisibility(View.VISIBLE);
        cancelView.setVisibility(View.GONE);
        countView.setVisibility(View.GONE);
        textView.setText(R.string.recoder_moveup_cancel);
        textView.setBackgroundColor(Color.parseColor("#00000000"));
    }

    public boolean isShow() {
        return dialog.isShowing();
    }

    public RecordDialog show(){
        dialog.show();
        // Clearing these flags lets the dialog window take focus and work with the input method,
        // and the soft keyboard is asked to show.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        return this;
    }

    public  RecordDialog dismiss(){
        // Uses cancel rather than dismiss, so an OnCancelListener fires before the dismiss
        // listener.
        dialog.cancel();
        return this;
    }


    /**
     * Switches to the release-to-cancel state; no method here restarts the animation afterwards,
     * so the recording state from initViews is not restored.
     */
    public void cancelText() {
        ((AnimationDrawable) recordView.getDrawable()).stop();
        recordView.setVisibility(View.GONE);
        cancelView.setVisibility(View.VISIBLE);
        countView.setVisibility(View.GONE);
        textView.setText(R.string.recoder_actionup_cancel);
        textView.setBackgroundResource(R.drawable.bg_recoder_cancel);
    }

    private void countDownText(int count) {
        countView.setText(""+count);
        countView.setVisibility(View.VISIBLE);
        recordView.setVisibility(View.GONE);
        cancelView.setVisibility(View.GONE);
        textView.setText(R.string.recoder_moveup_cancel);
        textView.setBackgroundColor(Color.parseColor("#00000000"));
    }

    private void processingText() {
        textView.setText("处理中...");
        textView.setBackgroundColor(Color.parseColor("#00000000"));
    }

    /**
     * Any pending tick of an earlier handler is removed before a new Handler replaces it, so an
     * earlier countdown stops ticking; the new Handler binds to the calling thread's Looper. With
     * count 3: 3 shows at once, then 2 and 1 one second apart, and at the third second 0 plus the
     * processing text, with no further message.
     */
    public void startCountDown(int count) {
        if (handler != null)
            handler.removeMessages(1);

        this.count = count;
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    RecordDialog.this.count --;
                    if (RecordDialog.this.count > 0){
                        countDownText(RecordDialog.this.count);
                        sendEmptyMessageDelayed(1, 1000);
                    } else {
                        countDownText(0);
                        processingText();
                    }

                }
            }
        };
        handler.sendEmptyMessageDelayed(1, 1000);
        countDownText(count);
    }

    /**
     * Removes the pending tick and resets count; the displayed views are left as they were.
     */
    public void stopCountDown() {
        if (handler != null)
            handler.removeMessages(1);
        count = 0;
    }

    public RecordDialog self() {
        return this;
    }

}
