package viewadapter;

import android.view.View;

import androidx.databinding.BindingAdapter;

public class ViewAdapter {

    /**
     * Attaches the listener only while the view is clickable; otherwise any earlier listener is
     * removed, so a rebound row that stopped being a link no longer reacts to taps.
     */
    @BindingAdapter({"onClick", "clickable"})
    public static void setOnClick(View view, View.OnClickListener listener, boolean clickable) {
        if (clickable) {
            view.setOnClickListener(listener);
        } else {
            view.setOnClickListener(null);
            view.setClickable(false);
        }
    }
}
