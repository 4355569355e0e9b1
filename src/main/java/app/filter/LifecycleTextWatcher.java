/*
 * Combines a text watcher with a lifecycle observer, so an implementation names a target view and
 * is told to attach on resume and detach on pause.
 */
package app.filter;

import android.text.TextWatcher;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public interface LifecycleTextWatcher extends TextWatcher, LifecycleObserver {

    TextView targetView();

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void attachTarget();

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void detachTarget();

}
