/*
 * Frame that hosts an inflated notification bar with public text and okay-button views. It also
 * keeps a shown flag, which hide clears before fading the bar out.
 */
package my.lorlelin.app.view;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import my.lorlelin.app.R;

public class NotificationBarView extends FrameLayout {

    public boolean shown = false;

    public TextView txtNotif;
    public ImageView btnOkay;

    public NotificationBarView(Context context) {
        super(context);
        init();
    }

    public NotificationBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NotificationBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public NotificationBarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // The layout is inflated with attachToRoot false and then added, so its root becomes this
        // frame's single child and keeps its own layout params.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_la_notification_bar, this, false);

        txtNotif = (TextView) view.findViewById(R.id.txtNotif);
        btnOkay = (ImageView) view.findViewById(R.id.btnOkay);

        addView(view);
    }

    public final void hide(){
        shown = false;
        ViewCompat.animate(this).alpha(0F).setListener(new ViewPropertyAnimatorListener() {
            @Override
            public void onAnimationStart(View view) {

            }

            @Override
            public void onAnimationEnd(View view) {
                // shown is read again when the fade ends or is cancelled. If another caller sets
                // it back to true during the fade, the bar stays visible instead of going to GONE.
                // Alpha is left at 0 in both cases.
                setVisibility(shown ? View.VISIBLE:View.GONE);
            }

            @Override
            public void onAnimationCancel(View view) {
                setVisibility(shown ? View.VISIBLE:View.GONE);
            }
        }).start();
    }
}
