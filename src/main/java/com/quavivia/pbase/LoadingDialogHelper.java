/*
 * Builds, without showing, a loading dialog from the library's style and layout; the back key
 * cancels it but touches outside do not.
 */
package com.quavivia.pbase;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public class LoadingDialogHelper {

    public static Dialog createLoadingDialog(Context context, String message) {
        Dialog loadingDialog = new Dialog(context, R.style.jpb_Custom_Loading_Style);
        loadingDialog.setCancelable(true);
        loadingDialog.setContentView(R.layout.jpb_custom_loading_view);
        loadingDialog.setCanceledOnTouchOutside(false);
        TextView textView = loadingDialog.findViewById(R.id.loading_text);
        // A null or empty message hides the text view entirely instead of leaving a blank line.
        if (TextUtils.isEmpty(message)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(message);
        }
        return loadingDialog;
    }
}
