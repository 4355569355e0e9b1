package android.databinding;

import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The layouts -> binding classes map that the data binding compiler writes for an app (there is no
 * compiler in this build). A layout `name_with_parts` is bound by
 * my.lorlelin.app.databinding.NameWithPartsBinding through its static bind(View,
 * DataBindingComponent); the layout numbers come from my.lorlelin.app.R.layout.
 */
class DataBinderMapper {
    static final int TARGET_MIN_SDK = 21;
    private static final String R_LAYOUT = "my.lorlelin.app.R$layout";
    private static final String BINDING_PACKAGE = "my.lorlelin.app.databinding.";

    public DataBinderMapper() {
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        String layout = layoutName(layoutId);
        if (layout == null) {
            return null;
        }
        try {
            Class<?> binding = Class.forName(BINDING_PACKAGE + bindingClassName(layout));
            Method bind = binding.getMethod("bind", View.class, DataBindingComponent.class);
            return (ViewDataBinding) bind.invoke(null, view, bindingComponent);
        } catch (ClassNotFoundException e) {
            return null;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("cannot bind layout " + layout, e);
        }
    }

    /** No layout of this program binds a merge root (several views). */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /** The layout number of a root tag such as "layout/search_bar_layout_0", or 0. */
    int getLayoutId(String tag) {
        if (tag == null || !tag.startsWith("layout/")) {
            return 0;
        }
        String name = tag.substring("layout/".length());
        int cut = name.lastIndexOf('_');
        if (cut > 0) {
            name = name.substring(0, cut);
        }
        try {
            return Class.forName(R_LAYOUT).getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    String convertBrIdToString(int id) {
        return null;
    }

    private static String layoutName(int layoutId) {
        try {
            for (Field field : Class.forName(R_LAYOUT).getFields()) {
                if (field.getType() == int.class && field.getInt(null) == layoutId) {
                    return field.getName();
                }
            }
        } catch (ReflectiveOperationException e) {
            return null;
        }
        return null;
    }

    private static String bindingClassName(String layout) {
        StringBuilder name = new StringBuilder();
        for (String part : layout.split("_")) {
            if (part.length() > 0) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        return name.append("Binding").toString();
    }
}
