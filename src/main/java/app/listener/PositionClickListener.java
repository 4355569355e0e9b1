/*
 * Each instance binds one position at construction, so one ClickCallback can serve many views and
 * tell them apart by the position handed back with every click.
 */
package app.listener;

import android.view.View;

/**
 * Click listener that forwards the click together with a fixed position.
 */
public final class PositionClickListener implements View.OnClickListener {

    final ClickCallback listener;
    final int position;

    public PositionClickListener(ClickCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        listener._internalCallbackOnClick(position, view);
    }

    public interface ClickCallback {
        void _internalCallbackOnClick(int position, View view);
    }
}
