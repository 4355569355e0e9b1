package dialog;

import android.app.ProgressDialog;
import android.content.Context;

import my.lorlelin.app.R;

/**
 * The screens' blocking progress dialog: a spinner with a message ("Loading" unless set),
 * cancellable with back unless told otherwise. Built with pwProgressDialogCreate, then shown and
 * dismissed as often as needed.
 */
public class KycStateObserver extends ProgressDialog {

    public KycStateObserver(Context context) {
        super(context);
    }

    public KycStateObserver pwProgressDialogCreate() {
        setProgressStyle(ProgressDialog.STYLE_SPINNER);
        setIndeterminate(true);
        setMessage(getContext().getString(R.string.app_loading));
        setCanceledOnTouchOutside(false);
        return this;
    }

    public KycStateObserver setPWProgressDialogMessage(String message) {
        setMessage(message == null ? getContext().getString(R.string.app_loading) : message);
        return this;
    }

    public KycStateObserver setPWProgressDialogMessage(int messageRes) {
        setMessage(getContext().getString(messageRes));
        return this;
    }

    public KycStateObserver setPWProgressDialogCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public void pwProgressDialogShow() {
        if (!isShowing()) {
            show();
        }
    }

    public void pwProgressDialogDismiss() {
        if (isShowing()) {
            dismiss();
        }
    }
}
