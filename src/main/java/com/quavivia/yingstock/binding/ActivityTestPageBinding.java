/*
 * Binds the activity_test_page layout, whose root is a LinearLayout. It holds a button, a top bar,
 * a clearable text field and a message text view. inflate builds the tree and calls bind. bind
 * looks up the four ids in turn and throws on the first missing one, so a returned binding has all
 * four views set.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent;
import com.libs.core.common.view.simple.ClearEditText;

public final class ActivityTestPageBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button button;

    /**
     * Typed as the ClearEditText class from the shared core library, so the layout must declare
     * that class under the id clearEditText.
     */
    @NonNull
    public final ClearEditText clearEditText;

    @NonNull
    public final TextView appMsgText;

    /**
     * Found under the id common_top_bar, unlike the topBar or cp_topbar ids other layouts of this
     * package use for the same class.
     */
    @NonNull
    public final CommonTopBarComponent topBar;

    /**
     * Parameter order (button, topBar, clearEditText, appMsgText) differs from the field order
     * above. The call in bind passes arguments in this parameter order, and reordering either side
     * must keep them matched.
     */
    private ActivityTestPageBinding(@NonNull LinearLayout rootView, @NonNull Button button,
            @NonNull CommonTopBarComponent topBar, @NonNull ClearEditText clearEditText,
            @NonNull TextView appMsgText) {
        this.rootView = rootView;
        this.button = button;
        this.topBar = topBar;
        this.clearEditText = clearEditText;
        this.appMsgText = appMsgText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTestPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached tree; the caller must attach getRoot().
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTestPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Fixed false makes the inflater return the layout root; the manual addView below needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_test_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTestPageBinding bind(@NonNull View rootView) {
        // Stops at the first view that is missing and reports its id.
        int id;
        // id always names the view being searched, so a break reports the missing one.
        missingId: {
            id = R.id.button;
            Button button = rootView.findViewById(id);
            if (button == null) {
                break missingId;
            }

            id = R.id.common_top_bar;
            CommonTopBarComponent topBar = rootView.findViewById(id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.clearEditText;
            ClearEditText clearEditText = rootView.findViewById(id);
            if (clearEditText == null) {
                break missingId;
            }

            id = R.id.tvAppMsg;
            TextView appMsgText = rootView.findViewById(id);
            if (appMsgText == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, which is not the field
            // declaration order.
            return new ActivityTestPageBinding((LinearLayout) rootView, button, topBar,
                    clearEditText, appMsgText);
        }
        // Turns the failing id into its package:id/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
