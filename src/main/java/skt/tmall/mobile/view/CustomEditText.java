package skt.tmall.mobile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

/**
 * An EditText that tells its listener when the back key is pressed while the keyboard is up
 * (onKeyPreIme), so the screen can close the keyboard and its own input state together.
 */
public class CustomEditText extends EditText {

    public interface CustomEditTextListener {
        void onBackKeyPreIme(CustomEditText customEditText);
    }

    private CustomEditTextListener mListener;

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(CustomEditTextListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && mListener != null) {
            mListener.onBackKeyPreIme(this);
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
