/*
 * A pill-shaped button that toggles between a collapsed icon and an expanded text label. A click
 * flips the state, which is read from the label's visibility. Expanding also adds a full-size
 * overlay view through the WindowManager that catches the next touch anywhere; that touch removes
 * the overlay, collapses the button and checks whether it landed inside the button's bounds.
 * onLayout keeps the button at least as wide as it is tall and rounds the drawable's corners to
 * half the height.
 */
package my.lorlelin.app.search;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class ConfirmDeleteButtonView extends FrameLayout implements View.OnClickListener{
    private static final String TAG = ConfirmDeleteButtonView.class.getSimpleName();
    TextView txtExpanded;
    ImageView txtNotExpanded;
    GradientDrawable shapeDrawable = new GradientDrawable();


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if(changed){
            // A button narrower than it is tall is given a minimum width equal to its height, so
            // it is never narrower than a circle; this applies from the next measure pass.
            if(getWidth() < getHeight()){
                setMinimumWidth(getHeight());
            }

            // A radius of half the height gives fully rounded ends. It is recomputed only when the
            // layout actually changed.
            shapeDrawable.setCornerRadius(getHeight() / 2);
        }
    }

    @Override
    public void onClick(View v) {
        boolean isExpanded = txtExpanded.getVisibility() == View.VISIBLE;
        setState(!isExpanded);
    }

    public void setState(boolean expand) {
        if(expand){
            txtExpanded.setVisibility(VISIBLE);
            txtNotExpanded.setVisibility(GONE);



            // overlay that catches the next touch anywhere to collapse the button
            final View toucher = new View(getContext());
            toucher.setOnTouchListener(new View.OnTouchListener()
            {
                @Override
                public boolean onTouch(View v, MotionEvent event)
                {
                    if(getContext()!= null) {
                        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                        if (windowManager != null) {
                            // The overlay removes itself before collapsing, so each expansion
                            // leaves no overlay behind.
                            windowManager.removeView(toucher);
                        }
                    }
                    setState(false);

                    final int[] xy = new int[2];
                    ConfirmDeleteButtonView.this.getLocationInWindow(xy);

                    // The button's bounds in window coordinates, from its window location plus its
                    // current size, used to test whether the touch fell on the button.
                    final Rect r = new Rect(xy[0], xy[1], xy[0]+ConfirmDeleteButtonView.this.getWidth(), xy[1]+ ConfirmDeleteButtonView.this.getHeight());


                    if(r.contains((int) event.getX(), (int) event.getY())){
                        Toast.makeText(getContext(), "this is remove action", Toast.LENGTH_SHORT).show();
                        if(confirmButtonViewListener != null) {
                        }
                    }




                    // The touch is consumed by the overlay in every case.
                    return true;
                }
            });

            if(getContext() != null) {
                WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                if (windowManager != null) {
                    windowManager.addView(toucher, new WindowManager.LayoutParams(1000));

                }
            }

        }
        else{
            // Collapsing only swaps visibility; the overlay is removed by its own touch handler,
            // not here.
            txtExpanded.setVisibility(GONE);
            txtNotExpanded.setVisibility(VISIBLE);
        }
    }


    /**
     * Set through setConfirmButtonViewListener and may stay null.
     */
    ConfirmButtonViewListener confirmButtonViewListener ;
    public interface ConfirmButtonViewListener{
    }


    public void setConfirmButtonViewListener(ConfirmButtonViewListener confirmButtonViewListener) {
        this.confirmButtonViewListener = confirmButtonViewListener;
    }

    protected ConfirmDeleteButtonView() {
        super(null);
    }
}
