package app.http;

import com.obbeza.presto.deals.utils.PrestoNetworkError;
import io.reactivex.observers.DisposableObserver;

/**
 * An observer that hands each item to {@link #_onNext} and turns a failure into the code and
 * message of {@link PrestoNetworkError} for {@link #_onError}.
 */
public abstract class ErrorHandlingSubscriber<T> extends DisposableObserver<T> {

    public abstract void _onNext(T t);

    public abstract void _onError(int code, String message);

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        PrestoNetworkError error = PrestoNetworkError.create(e);
        _onError(error.getCode(), error.getMessage());
    }
}
