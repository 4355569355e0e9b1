/*
 * Supplies AppToast through AppToast.getInstance, bound to the application context rather than an
 * Activity.
 */
package app.di2;

import android.app.Application;

import ui.widget.AppToast;

public class ToastModule {

    public AppToast providePucToast(Application app) {
        return AppToast.getInstance(app.getApplicationContext());
    }

}
