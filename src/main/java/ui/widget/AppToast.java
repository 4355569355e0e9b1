/*
 * Shows custom-layout toasts, centered on screen, through one lazily created instance shared by
 * the whole process. Every public method moves its work onto the main thread. There it inflates a
 * fresh view from a weakly held LayoutInflater, wraps the view in a new Toast and shows it, either
 * with a fixed short or long duration or with a timed cancel. The AppToast object itself is never
 * shown; it only carries the inflater and a main-thread Handler built on first use. Once the
 * inflater has been collected, views come back null and calls show nothing.
 */
package ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.ref.WeakReference;

import my.lorlelin.app.R;

import util.function.LazyViewModel;

import threading.ThreadChecker;

public class AppToast extends Toast {

    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile AppToast instance;

    private final LazyViewModel mainHandler;

    /**
     * Weak so the singleton does not keep the first caller's Context alive through its inflater;
     * once it is cleared, no toast can be built.
     */
    private WeakReference inflaterRef;

    /**
     * Inflates one view only to reach a Context for the string lookup; the view that is shown
     * comes from the second inflation in buildViewWithText.
     */
    private View buildView(int resId) {
        View view = inflateView();
        return view != null ? buildViewWithText(view.getContext().getString(resId)) : null;
    }

    private View buildViewWithText(String text) {
        View view = inflateView();
        if (view != null) {
            TextView tv = view.findViewById(R.id.toast_tv);
            tv.setText(text);
        }
        return view;
    }

    private void initInflater(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        this.inflaterRef = new WeakReference(inflater);
    }

    /**
     * Each call makes a new Toast, so toasts can queue; a null view gives null, and callers then
     * skip showing.
     */
    private Toast createToast(View view) {
        if (view != null) {
            Toast toast = new Toast(view.getContext());
            toast.setView(view);
            toast.setGravity(Gravity.CENTER, 0, 0);
            return toast;
        }
        return null;
    }

    private void runOnMainThread(Runnable runnable) {
        // Work on the main thread runs inline; work from other threads is posted to the main
        // Handler, which is built on first use.
        if (ThreadChecker.isMainThread()) {
            runnable.run();
        } else {
            ((Handler) mainHandler.get()).post(runnable);
        }
    }

    private static Handler createMainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    /**
     * Only the first call's Context is used; contexts passed later are ignored.
     */
    public static AppToast getInstance(Context context) {
        if (instance == null) {
            synchronized (AppToast.class) {
                if (instance == null) {
                    instance = new AppToast(context);
                }
            }
        }
        return instance;
    }

    // Durations below one second are raised to one second
    private void showWithDelay(final Toast toast, int duration) {
        int delay = duration;
        if (duration < 1000) {
            delay = 1000;
        }
        // The toast is shown as long and then cancelled by the main Handler after the delay, so a
        // 500 ms request is cancelled after 1000 ms and a 2000 ms request after 2000 ms.
        toast.setDuration(Toast.LENGTH_LONG);
        runOnMainThread(() -> toast.show());
        ((Handler) this.mainHandler.get()).postDelayed(() -> toast.cancel(), (long) delay);
    }

    private View inflateView() {
        LayoutInflater inflater = (LayoutInflater) this.inflaterRef.get();
        return inflater != null ? inflater.inflate(R.layout.widget_toast, null) : null;
    }

    public void setLongToastText(String text) {
        // Empty text shows nothing; null text throws here, before any thread switch.
        if (text.length() != 0) {
            runOnMainThread(() -> {
                Toast toast = createToast(buildViewWithText(text));
                if (toast != null) {
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.show();
                }
            });
        }
    }

    public void setTextAndShow(String text, int millis) {
        runOnMainThread(() -> {
            Toast toast = createToast(buildViewWithText(text));
            if (toast != null) {
                showWithDelay(toast, millis);
            }
        });
    }

    public void setTextAndShow(int resId, int millis) {
        runOnMainThread(() -> {
            Toast toast = createToast(buildView(resId));
            if (toast != null) {
                showWithDelay(toast, millis);
            }
        });
    }

    public void setLongToastText(int resId) {
        runOnMainThread(() -> {
            Toast toast = createToast(buildView(resId));
            if (toast != null) {
                toast.setDuration(Toast.LENGTH_LONG);
                toast.show();
            }
        });
    }

    /**
     * Short-duration variant; unlike setLongToastText(String), it does not filter out empty text.
     */
    public void setTextAndShow(String text) {
        runOnMainThread(() -> {
            Toast toast = createToast(buildViewWithText(text));
            if (toast != null) {
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.show();
            }
        });
    }

    public void setTextAndShow(int resId) {
        runOnMainThread(() -> {
            Toast toast = createToast(buildView(resId));
            if (toast != null) {
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.show();
            }
        });
    }

    private AppToast(Context context) {
        // The base Toast gets the application context, while the inflater below keeps the caller's
        // context.
        super(context.getApplicationContext());
        // The Handler is created only when an off-main-thread call or a timed toast first needs
        // it.
        mainHandler = new LazyViewModel(() -> createMainHandler());
        initInflater(context);
    }
}
