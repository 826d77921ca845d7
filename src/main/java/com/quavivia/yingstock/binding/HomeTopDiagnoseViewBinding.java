/*
 * Binds home_top_diagnose_view, a LinearLayout containing a diagnose button, today and history
 * count texts, and an inner LinearLayout. inflate builds the tree, bind resolves the four
 * children, and the binding exposes them as final fields. getRoot returns the outer LinearLayout.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class HomeTopDiagnoseViewBinding implements ViewBinding {

    public final Button diagnoseStockButton;

    public final TextView historyDiagnoseCount;

    /**
     * Looked up by the id start. It is a child LinearLayout distinct from the root, which is also
     * a LinearLayout.
     */
    public final LinearLayout startLayout;

    public final TextView todayDiagnoseCount;

    private final LinearLayout rootView;

    /**
     * The two LinearLayout parameters share a type, and so do the two TextView parameters. The
     * root, startLayout, history and today arguments must stay in this order, or values land in
     * the wrong fields without a compile error.
     */
    private HomeTopDiagnoseViewBinding(LinearLayout linearLayout, Button button, TextView textView, LinearLayout linearLayout2, TextView textView2) {
        this.rootView = linearLayout;
        this.diagnoseStockButton = button;
        this.historyDiagnoseCount = textView;
        this.startLayout = linearLayout2;
        this.todayDiagnoseCount = textView2;
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    public static HomeTopDiagnoseViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static HomeTopDiagnoseViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.home_top_diagnose_view, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Checks run diagnose_stock_btn, history_diagnose_count, start, then today_diagnose_count.
     * With only start missing, i holds R.id.start and the message carries its resource name.
     */
    public static HomeTopDiagnoseViewBinding bind(View view) {
        int i = R.id.diagnose_stock_btn;
        Button button = view.findViewById(R.id.diagnose_stock_btn);
        if (button != null) {
            i = R.id.history_diagnose_count;
            TextView textView = view.findViewById(R.id.history_diagnose_count);
            if (textView != null) {
                i = R.id.start;
                LinearLayout linearLayout = view.findViewById(R.id.start);
                if (linearLayout != null) {
                    i = R.id.today_diagnose_count;
                    TextView textView2 = view.findViewById(R.id.today_diagnose_count);
                    if (textView2 != null) {
                        return new HomeTopDiagnoseViewBinding((LinearLayout) view, button, textView, linearLayout, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public View getRoot() {
        return getRootView();
    }
}
