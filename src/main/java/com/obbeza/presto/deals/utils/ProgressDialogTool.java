package com.obbeza.presto.deals.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

import javax.inject.Inject;

import my.lorlelin.app.R;

/**
 * Shows one blocking loading dialog per screen context. Showing again while it is up does
 * nothing, and dismissing a context that shows none does nothing.
 */
public class ProgressDialogTool {

    private final Map<Context, WeakReference<ProgressDialog>> dialogs = new WeakHashMap<>();

    @Inject
    public ProgressDialogTool() {
    }

    public void show(Context context) {
        // A finishing activity can no longer attach a window.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        WeakReference<ProgressDialog> ref = dialogs.get(context);
        ProgressDialog dialog = ref != null ? ref.get() : null;
        if (dialog == null) {
            dialog = new ProgressDialog(context);
            dialog.setMessage(context.getString(R.string.app_loading));
            dialog.setCancelable(false);
            dialogs.put(context, new WeakReference<>(dialog));
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss(Context context) {
        WeakReference<ProgressDialog> ref = dialogs.remove(context);
        ProgressDialog dialog = ref != null ? ref.get() : null;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void showOrHide(Context context, boolean show) {
        if (show) {
            show(context);
        } else {
            dismiss(context);
        }
    }
}
