/*
 * Static helpers that add or remove a lifecycle-aware watcher as a text-change listener on the
 * view it names. A null target view makes either call do nothing.
 */
package app.filter;

import android.widget.TextView;

public abstract class LifecycleTextWatcherBinder {
    public static void attach(LifecycleTextWatcher lifecycleTextWatcher) {
        TextView textView = lifecycleTextWatcher.targetView();
        if (textView != null) {
            textView.addTextChangedListener(lifecycleTextWatcher);
        }
    }

    public static void detach(LifecycleTextWatcher lifecycleTextWatcher) {
        TextView textView = lifecycleTextWatcher.targetView();
        if (textView != null) {
            textView.removeTextChangedListener(lifecycleTextWatcher);
        }
    }
}
