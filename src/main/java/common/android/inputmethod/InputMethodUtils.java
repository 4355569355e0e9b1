/*
 * Hides or shows the soft keyboard for a view through the InputMethodManager of the view's
 * context. Both methods do nothing when the manager reports that it is not active.
 */
package common.android.inputmethod;

import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class InputMethodUtils {

    public static void hideInputMethod(View view) {
        Context context = view.getContext();
        InputMethodManager inputMethodManager = (InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);

        if (inputMethodManager.isActive()) {
            // Hiding uses the view's application window token with flags 0, so the view itself
            // need not have focus.
            IBinder windowToken = view.getApplicationWindowToken();

            inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
        }
    }

    public static void showInputMethod(View view) {
        Context context = view.getContext();
        InputMethodManager inputMethodManager = (InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);

        if (inputMethodManager.isActive()) {
            // SHOW_FORCED asks for the keyboard even when the user did not explicitly request it.
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        }
    }
}
