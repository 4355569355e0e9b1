package basefragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Dialog base of the carrots pop-ups: the subclass names the dialog theme and the window
 * background, and builds its own content view.
 */
public abstract class BaseFragment extends DialogFragment {

    protected abstract int getThemeResId();

    protected abstract int getBackgroundResId();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, getThemeResId());
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            window.setBackgroundDrawableResource(getBackgroundResId());
        }
    }
}
