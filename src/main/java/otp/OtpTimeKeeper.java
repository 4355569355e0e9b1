package otp;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Counts down the window after an OTP was sent, one tick a second, so the screens can show the
 * seconds left and allow a resend only once the window has run out.
 */
public class OtpTimeKeeper {
    private int otpWindowSeconds;
    private final MutableLiveData<Integer> secondsLeft = new MutableLiveData<>();
    private final CompositeDisposable disposables = new CompositeDisposable();
    // -1 until the first start; the LiveData is posted, so the count is kept here as well.
    private int left = -1;

    public OtpTimeKeeper() {
        this(60);
    }

    public OtpTimeKeeper(int otpWindowSeconds) {
        this.otpWindowSeconds = otpWindowSeconds;
    }

    public int getOtpWindowSeconds() {
        return otpWindowSeconds;
    }

    public void setOtpWindowSeconds(int otpWindowSeconds) {
        this.otpWindowSeconds = otpWindowSeconds;
    }

    public LiveData<Integer> getSecondsLeftLive() {
        return secondsLeft;
    }

    /**
     * True before the first start and once the countdown has reached zero.
     */
    public synchronized boolean isTimeExceeded() {
        return left <= 0;
    }

    private synchronized void tick(int seconds) {
        left = seconds;
        secondsLeft.postValue(seconds);
    }

    /**
     * (Re)starts the countdown from otpWindowSeconds; a running countdown is dropped.
     */
    public void startTimer() {
        disposables.clear();
        final int window = otpWindowSeconds;
        tick(window);
        disposables.add(
            Observable.intervalRange(1, window, 1, 1, TimeUnit.SECONDS, Schedulers.computation())
                .map(t -> window - t.intValue())
                .subscribe(this::tick, Throwable::printStackTrace));
    }
}
