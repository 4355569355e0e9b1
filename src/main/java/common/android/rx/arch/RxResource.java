/*
 * Resource LiveData that holds Rx subscriptions in its own composite. Adding and clearing go
 * through DisposableHelper, which works on the composite that getDisposables returns.
 */
package common.android.rx.arch;

import common.android.arch.resource.ResourceLiveData;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class RxResource<T>
    extends ResourceLiveData<T>
    implements DisposableOwner {

    /**
     * One composite per instance, created with the object and never replaced, so clearing it does
     * not stop later additions.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void addDisposable(Disposable disposable) {
        DisposableHelper.addDisposableTo(this, disposable);
    }

    @Override
    public void clearDisposable() {
        DisposableHelper.clearDisposablesOf(this);
    }

    @Override
    public CompositeDisposable getDisposables() {
        return disposables;
    }
}
