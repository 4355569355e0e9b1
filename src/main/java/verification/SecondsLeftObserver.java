package verification;

import androidx.lifecycle.Observer;

import com.obbeza.presto.deals.ui.generic.otp.GenericOTPActivity;

/**
 * Hands the seconds left before a new code may be asked for to {@link GenericOTPActivity}.
 */
public final class SecondsLeftObserver implements Observer<Integer> {
    private final GenericOTPActivity activity;

    public SecondsLeftObserver(GenericOTPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Integer value) {
        GenericOTPActivity.onTimerTick(activity, value);
    }
}
