/*
 * Robolectric test that walks the layout folder and keeps only the files whose text contains the
 * "layout/NAME_0" tag. It inflates each of them under the app theme and binds it with
 * DataBindingUtil.bind, recording every failure with its layout name. It then asserts that the
 * failure list is empty and that more than 250 layouts bound.
 */
package android.databinding;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.fjxhx.ehome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Every layout of the app (src/main/res/layout) that carries a data-binding tag inflates and binds
 * through DataBindingUtil and the app's DataBinderMapper, so a missing view, id or wrong view class fails.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    @Test
    public void everyBindingLayoutInflatesAndBinds() throws Exception {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        int bound = 0;
        // The path is relative, so the test must run with the module directory as its working
        // directory; otherwise listFiles returns null.
        for (File file : new File("src/main/res/layout").listFiles()) {
            String name = file.getName().replace(".xml", "");
            if (!new String(Files.readAllBytes(file.toPath()), "UTF-8").contains("\"layout/" + name + "_0\"")) continue;
            // getField throws when a file has no R.layout entry, which fails the test at once
            // instead of adding to failures.
            Field field = R.layout.class.getField(name);
            int id = field.getInt(null);
            try {
                View view = inflater.inflate(id, new FrameLayout(context), false);
                ViewDataBinding binding = DataBindingUtil.bind(view);
                if (binding == null) {
                    failures.add(field.getName() + ": no binding");
                    continue;
                }
                bound++;
            } catch (RuntimeException e) {
                failures.add(field.getName() + ": " + e);
            }
        }
        assertTrue(failures.toString(), failures.isEmpty());
        assertTrue("bound " + bound, bound > 250);
    }
}
