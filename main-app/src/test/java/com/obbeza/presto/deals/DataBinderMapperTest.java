/*
 * Inflates every layout tag in the generated binder mapper's table, once plainly and once through
 * DataBindingUtil. It checks that the root carries the tag and that both routes give the same
 * binding class. It also checks that each public view or include field is filled by at least one
 * variant of its layout. Problems are collected and reported together in one assertion, so a
 * single run shows them all.
 */
package com.obbeza.presto.deals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import stubs.backend.BackendServer;

/**
 * Every layout tag the app's binder mapper knows is inflated as the screens do it, through
 * DataBindingUtil and the app-level mapper, and must give the binding class the app's mapper names
 * for that tag, with every view the binding holds found in the layout.
 */
@RunWith(AppTestRunner.class)
public class DataBinderMapperTest {

    /**
     * Its URL is put in the app.backend.url system property for this class's tests and removed in
     * stopBackend before the server stops.
     */
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendServer(0).start();
        System.setProperty("app.backend.url", backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        System.clearProperty("app.backend.url");
        backend.stop();
    }

    @Test
    public void everyMappedLayoutInflatesThroughItsBindingWithItsViews() throws Exception {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        Application app = RuntimeEnvironment.getApplication();
        Context normal = new ContextThemeWrapper(app, app.getApplicationInfo().theme);
        // The configuration gets a smallest width of 400 dp, and the screen width is raised to at
        // least 400 to match, so layout-sw400dp resources are chosen. A current width of 360
        // becomes 400, while 600 stays.
        Configuration wide = new Configuration(app.getResources().getConfiguration());
        wide.smallestScreenWidthDp = 400;
        wide.screenWidthDp = Math.max(wide.screenWidthDp, 400);
        Context sw400 = new ContextThemeWrapper(app.createConfigurationContext(wide), app.getApplicationInfo().theme);

        List<String> failures = new ArrayList<>();
        Map<String, Integer> tags = mappedTags();
        // A view field that one variant of a layout (sw400dp) lacks is left null by that variant's
        // binding; some variant of the layout must find it (layout id -> field -> tags that lack it).
        Map<Integer, Map<String, List<String>>> lacking = new TreeMap<>();
        // Layout id -> field -> how many inflated variants' bindings declare that field, compared
        // with the lacking lists after the loop.
        Map<Integer, Map<String, Integer>> declaring = new TreeMap<>();
        for (Map.Entry<String, Integer> entry : tags.entrySet()) {
            String tag = entry.getKey();
            int layoutId = entry.getValue();
            // The tag names its resource folder, so only layout-sw400dp/ tags inflate in the wide
            // context.
            Context context = tag.startsWith("layout-sw400dp/") ? sw400 : normal;
            LayoutInflater inflater = LayoutInflater.from(context);
            try {
                View plain = inflater.inflate(layoutId, new FrameLayout(context), false);
                // A root whose tag differs from the table's key is not the variant under test, so
                // its binding checks are skipped.
                if (!tag.equals(plain.getTag())) {
                    failures.add(tag + ": root tag is " + plain.getTag());
                    continue;
                }
                ViewDataBinding named = mapper.getDataBinder(null, plain, layoutId);
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, new FrameLayout(context), false);
                // A null binding or a class other than the one the mapper named is recorded as a
                // failure.
                if (binding == null || binding.getClass() != named.getClass()) {
                    failures.add(tag + ": DataBindingUtil gave " + (binding == null ? null : binding.getClass().getName())
                            + ", the mapper names " + named.getClass().getName());
                    continue;
                }
                Map<String, List<String>> seen = lacking.computeIfAbsent(layoutId, k -> new TreeMap<>());
                Map<String, Integer> declared = declaring.computeIfAbsent(layoutId, k -> new TreeMap<>());
                for (Map.Entry<String, Boolean> field : viewFields(binding).entrySet()) {
                    List<String> lackedBy = seen.computeIfAbsent(field.getKey(), k -> new ArrayList<>());
                    declared.merge(field.getKey(), 1, Integer::sum);
                    if (!field.getValue()) lackedBy.add(tag + " (" + binding.getClass().getSimpleName() + ")");
                }
            } catch (Throwable e) {
                Throwable cause = e;
                while (cause.getCause() != null && cause.getCause() != cause) cause = cause.getCause();
                failures.add(tag + ": " + e + (cause != e ? " <- " + cause : ""));
            }
        }
        for (Map.Entry<Integer, Map<String, List<String>>> layout : lacking.entrySet()) {
            for (Map.Entry<String, List<String>> field : layout.getValue().entrySet()) {
                // A field fails only when every variant declaring it left it null. Declared in
                // layout/ and layout-sw400dp/ (count 2) and null only in the sw400dp binding, its
                // list has one entry and passes; null in both, two entries, and it is reported.
                if (!field.getValue().isEmpty() && field.getValue().size() == declaring.get(layout.getKey()).get(field.getKey())) {
                    failures.add(field.getValue() + ": no view for " + field.getKey());
                }
            }
        }
        // Pins the table at 331 tags, so adding or removing a mapped layout also fails here.
        assertEquals(331, tags.size());
        assertTrue(failures.size() + " failures in " + tags.size() + " layout tags:\n" + String.join("\n", failures),
                failures.isEmpty());
    }

    /** The mapper's whole tag table (tag -> layout id), as getLayoutId reads it. */
    @SuppressWarnings("unchecked")
    private static Map<String, Integer> mappedTags() throws Exception {
        // The static sKeys map of the mapper's nested InnerLayoutIdLookup is copied into a
        // TreeMap, so tags, and so failures, come in sorted order.
        Class<?> lookup = Class.forName(DataBinderMapperImpl.class.getName() + "$InnerLayoutIdLookup");
        Field keys = lookup.getDeclaredField("sKeys");
        keys.setAccessible(true);
        return new TreeMap<>((Map<String, Integer>) keys.get(null));
    }

    /** The binding's public view and include fields (declaring class.name -> found). */
    private static Map<String, Boolean> viewFields(ViewDataBinding binding) throws IllegalAccessException {
        Map<String, Boolean> fields = new TreeMap<>();
        // Climbs to, but not including, ViewDataBinding. Keys carry the declaring class, so a
        // field on a superclass shared by the variants' bindings gets one key across them.
        for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (!Modifier.isPublic(mod) || Modifier.isStatic(mod)) continue;
                // Only View fields and nested bindings (includes) count; the value records whether
                // this binding filled the field.
                if (!View.class.isAssignableFrom(field.getType()) && !ViewDataBinding.class.isAssignableFrom(field.getType())) continue;
                fields.put(c.getSimpleName() + "." + field.getName(), field.get(binding) != null);
            }
        }
        return fields;
    }
}
