/*
 * Types digits into the code view's EditText and checks the listener calls and the box texts they
 * produce.
 */
package com.quavivia.yingstock.xigua.widget.verification;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavivia.yingstock.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

/** The six-box code input of the mobile login and bind screens. */
@RunWith(RobolectricTestRunner.class)
public class VerificationCodeViewTest {

    /**
     * The counters start at 0 because JUnit makes a new instance for each test.
     */
    private int completed;
    private int deleted;

    @Test
    public void reportsTheSixthDigitOnceAndEachDeletion() {
        VerificationCodeView view = new VerificationCodeView(RuntimeEnvironment.getApplication());
        view.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                completed++;
            }

            @Override
            public void deleteComplete() {
                deleted++;
            }
        });
        EditText input = view.findViewById(R.id.et);
        // The boxes are the container's TextView children; index 5 is the sixth box.
        LinearLayout boxes = view.findViewById(R.id.container_et);

        input.setText("12345");
        // Five digits do not count as complete.
        assertEquals(0, completed);
        input.append("6");
        // The sixth digit fires inputComplete once.
        assertEquals(1, completed);
        assertEquals("123456", view.getInputContent());
        assertEquals("6", ((TextView) boxes.getChildAt(5)).getText().toString());

        // A seventh digit is refused by the length limit.
        input.append("7");
        assertEquals("123456", view.getInputContent());
        // The refused digit does not report completion again.
        assertEquals(1, completed);

        // Deleting the last character, range 5 to 6, fires deleteComplete once and empties the
        // sixth box.
        input.getText().delete(5, 6);
        assertEquals(1, deleted);
        assertEquals("", ((TextView) boxes.getChildAt(5)).getText().toString());
    }
}
