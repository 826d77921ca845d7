/*
 * Builds a RiskDialog on a Robolectric activity with title, content and positive-button text set,
 * shows it, and reads the three TextViews back from the dialog Robolectric recorded last.
 */
package com.libs.core.common.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.libs.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The texts a RiskDialog built without a custom view shows. */
@RunWith(RobolectricTestRunner.class)
public class RiskDialogTest {

    @Test
    public void showsTheBuildersTitleContentAndButtonText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new RiskDialog.RiskDialogBuilder(activity)
                .setTitle("风险提示")
                .setContent("股市有风险，投资需谨慎")
                .setPositiveText("我知道了")
                .build()
                .show();

        // getLatestDialog returns the dialog that show() registered; the view ids come from the
        // library's layout.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("风险提示", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("股市有风险，投资需谨慎", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("我知道了", ((TextView) dialog.findViewById(R.id.positive_btn)).getText().toString());
    }
}
