/*
 * Base class holding one composite. clearDisposables disposes its contents while the composite
 * stays reusable.
 */
package common.android.rx.arch;

import io.reactivex.disposables.CompositeDisposable;

public abstract class DisposableHolder {

    protected final CompositeDisposable disposables = new CompositeDisposable();

    public void clearDisposables() {
        disposables.clear();
    }
}
