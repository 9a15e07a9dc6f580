/*
 * Inflates every generated view-binding class with a themed Robolectric inflater. It lists the
 * compiled classes in the binding output folder, loads each by name and calls its static inflate
 * method reflectively. It then checks that each root view exists and that the number of bindings
 * matches the expected total.
 */
package com.fenrotec.pesatips;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // The path is relative to the working directory in which the tests run.
        String[] files = new File("target/classes/com/fenrotec/pesatips/databinding").list();
        int bindings = 0;
        for (String file : files) {
            // Nested classes carry a dollar sign in their file names, so skipping them counts only
            // top-level binding classes.
            if (file.contains("$")) continue;
            Class<?> cls = Class.forName("com.fenrotec.pesatips.databinding." + file.replace(".class", ""));
            ViewBinding binding = (ViewBinding) cls.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(file, binding.getRoot());
            bindings++;
        }
        // Adding or removing a layout with a binding changes this count.
        assertEquals(22, bindings);
    }
}
