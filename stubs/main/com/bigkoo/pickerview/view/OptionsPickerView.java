package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * A one-column options picker shown as a single-choice dialog: the current choice starts at the
 * first item (or the last one submitted), submit tells the listener its position, cancel closes.
 * An item is labelled by its getPickerViewText() when it has one, else by toString().
 */
public class OptionsPickerView<T> {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String submitText;
    private final String cancelText;
    /**
     * The typeface is kept but never applied to the dialog in this stub, whereas the library draws
     * its wheel items in it.
     */
    private final Typeface typeface;
    private final List<T> options = new ArrayList<>();
    private int selected;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String submitText,
                             String cancelText, Typeface typeface) {
        this.context = context;
        this.listener = listener;
        this.submitText = submitText;
        this.cancelText = cancelText;
        this.typeface = typeface;
    }

    public void setPicker(List<T> optionsItems) {
        options.clear();
        if (optionsItems != null) {
            options.addAll(optionsItems);
        }
        selected = 0;
    }

    /**
     * Shown here as a single-choice AlertDialog list of the one column, unlike the library, which
     * shows scrolling wheels.
     */
    public void show() {
        if (options.isEmpty()) {
            return;
        }
        CharSequence[] labels = new CharSequence[options.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = labelOf(options.get(i));
        }
        final int[] choice = {Math.min(selected, labels.length - 1)};
        new AlertDialog.Builder(context)
                .setSingleChoiceItems(labels, choice[0], (dialog, which) -> choice[0] = which)
                .setPositiveButton(submitText, (dialog, which) -> {
                    selected = choice[0];
                    listener.onOptionsSelect(selected, 0, 0, null);
                })
                .setNegativeButton(cancelText, null)
                .show();
    }

    private static String labelOf(Object item) {
        if (item == null) {
            return "";
        }
        try {
            Method text = item.getClass().getMethod("getPickerViewText");
            return String.valueOf(text.invoke(item));
        } catch (ReflectiveOperationException e) {
            return item.toString();
        }
    }
}
