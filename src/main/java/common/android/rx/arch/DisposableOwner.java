/*
 * Contract for types that expose a CompositeDisposable and let callers add to it or clear it.
 */
package common.android.rx.arch;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public interface DisposableOwner {

    CompositeDisposable getDisposables();

    void addDisposable(Disposable disposable);

    void clearDisposable();
}
