/*
 * Resource LiveData that keeps its Rx subscriptions in one composite. refresh disposes everything
 * held, including disposables added through addDisposable, and then keeps only the Disposable
 * returned by the new fetch call.
 */
package common.android.rx.arch;

import common.android.arch.RefreshableResourceLiveData;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class DisposableArch<T>
    extends RefreshableResourceLiveData<T>
    implements DisposableOwner {

    private final CompositeDisposable disposables = new CompositeDisposable();

    public abstract Disposable fetch();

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

    @Override
    public void refresh() {
        disposables.clear();
        // fetch runs after the clear, so the new subscription survives this refresh.
        disposables.add(fetch());
    }
}
