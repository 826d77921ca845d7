/*
 * Drives BaseActivity subclasses through Robolectric to check the LoadSir status pages.
 * ListScreen's layout holds view_content_loadsir, and the parent of that view is the LoadLayout,
 * which pages reads for the current callback and child count. PlainScreen's layout has no such
 * view, so the show calls leave its root as it was.
 */
package com.lib.mvvm.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadLayout;
import com.lib.mvvm.loadsir.EmptyCallback;
import com.lib.mvvm.loadsir.ErrorCallback;
import com.lib.mvvm.loadsir.LoadingCallback;
import com.lib.mvvm.loadsir.TimeoutCallback;
import com.libs.mvvm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The status pages of a screen whose layout holds view_content_loadsir: loading, empty, error and retry, content. */
@RunWith(RobolectricTestRunner.class)
public class StatusPagesTest {

    public static class ListScreen extends BaseActivity {
        /**
         * Counts loadData calls, to check that tapping the error page loads again.
         */
        int loads;

        @Override
        public int getLayoutId() {
            return R.layout.layout_load_sir;
        }

        @Override
        public void loadData() {
            loads++;
        }
    }

    private static LoadLayout pages(ListScreen screen) {
        // The LoadLayout wraps the content view, so it is that view's parent.
        return (LoadLayout) screen.findViewById(R.id.view_content_loadsir).getParent();
    }

    @Test
    public void theScreenOpensLoadingAndSwitchesAsTheDataSays() {
        ListScreen screen = Robolectric.buildActivity(ListScreen.class).setup().get();
        View content = screen.findViewById(R.id.view_content_loadsir);
        // Right after setup, the loading page shows and the content is invisible.
        assertEquals(LoadingCallback.class, pages(screen).getCurrentCallback());
        assertEquals(View.INVISIBLE, content.getVisibility());

        screen.showEmpty();
        assertEquals(EmptyCallback.class, pages(screen).getCurrentCallback());
        // A status page sits beside the content, so there are 2 children. showContent removes it,
        // leaving 1.
        assertEquals(2, pages(screen).getChildCount());

        screen.showTimeout();
        assertEquals(TimeoutCallback.class, pages(screen).getCurrentCallback());

        screen.showContent();
        assertEquals(SuccessCallback.class, pages(screen).getCurrentCallback());
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(1, pages(screen).getChildCount());
    }

    @Test
    public void tappingTheErrorPageShowsLoadingAndLoadsAgain() {
        ListScreen screen = Robolectric.buildActivity(ListScreen.class).setup().get();
        screen.showError();
        assertEquals(ErrorCallback.class, pages(screen).getCurrentCallback());

        // Child 1 is the error page. Tapping it calls loadData once and returns to the loading
        // page.
        pages(screen).getChildAt(1).performClick();

        assertEquals(1, screen.loads);
        assertEquals(LoadingCallback.class, pages(screen).getCurrentCallback());
    }

    public static class PlainScreen extends BaseActivity {
        @Override
        public int getLayoutId() {
            return R.layout.layout_empty;
        }

        @Override
        public void loadData() {
        }
    }

    @Test
    public void aLayoutWithoutTheContentViewKeepsItsContent() {
        PlainScreen screen = Robolectric.buildActivity(PlainScreen.class).setup().get();

        screen.showError();
        screen.showEmpty();

        // The first child of android.R.id.content is the layout's root. It is not wrapped in a
        // LoadLayout and stays visible.
        View root = ((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertFalse(root instanceof LoadLayout);
        assertEquals(View.VISIBLE, root.getVisibility());
    }
}
