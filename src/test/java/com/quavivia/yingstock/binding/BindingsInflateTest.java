/*
 * Finds each generated view binding by listing the compiled class files of two binding packages.
 * It loads each one by name and calls its static inflate with a themed inflater from a bare
 * AppCompatActivity. Failures are collected as the binding's name with the root cause, so one run
 * reports every broken layout instead of stopping at the first.
 */
package com.quavivia.yingstock.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Every view binding inflates its layout and finds each view it binds, of the type it casts to. */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failures = new ArrayList<>();
        int tried = 0;
        for (String pkg : new String[] {"com.quavivia.yingstock.binding", "com.quavivia.plhb.binding"}) {
            // Reads the build's output folder relative to the working directory, so the test needs
            // the compiled classes under target/classes of the directory it runs from.
            File dir = new File("target/classes/" + pkg.replace('.', '/'));
            String[] names = dir.list();
            assertTrue("no classes under " + dir.getAbsolutePath(), names != null && names.length > 0);
            for (String name : names) {
                // Skips nested classes, whose names contain $, and any file that is not a
                // top-level binding class.
                if (!name.endsWith("Binding.class") || name.contains("$")) {
                    continue;
                }
                // Drops the 6 characters of ".class", so FooBinding.class gives FooBinding.
                Class<?> binding = Class.forName(pkg + "." + name.substring(0, name.length() - 6));
                tried++;
                try {
                    // Each binding gets a fresh, empty FrameLayout as its parent.
                    inflate(binding, inflater, new FrameLayout(activity));
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    while (cause.getCause() != null) {
                        cause = cause.getCause();
                    }
                    failures.add(binding.getSimpleName() + ": " + cause);
                }
            }
        }
        // Guards against the scan silently finding too few classes.
        assertTrue(tried > 800);
        assertEquals(String.join("\n", failures), 0, failures.size());
    }

    /**
     * Uses the (inflater, parent, false) form, which does not attach to the parent, or the
     * (inflater, parent) form that view binding generates for layouts with a merge root. Only when
     * neither form is found does it fall back to inflate(inflater).
     */
    private static void inflate(Class<?> binding, LayoutInflater inflater, ViewGroup parent) throws Exception {
        for (Method m : binding.getMethods()) {
            Class<?>[] types = m.getParameterTypes();
            if (!m.getName().equals("inflate") || types[0] != LayoutInflater.class) {
                continue;
            }
            if (types.length == 3) {
                m.invoke(null, inflater, parent, false);
                return;
            }
            if (types.length == 2) {
                m.invoke(null, inflater, parent);
                return;
            }
        }
        for (Method m : binding.getMethods()) {
            if (m.getName().equals("inflate") && m.getParameterTypes().length == 1) {
                m.invoke(null, inflater);
                return;
            }
        }
    }
}
