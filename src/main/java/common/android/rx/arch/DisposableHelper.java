/*
 * Static helpers that add to, or clear, the composite an owner exposes through getDisposables, so
 * owners share one implementation.
 */
package common.android.rx.arch;

import io.reactivex.disposables.Disposable;

public abstract class DisposableHelper {

    public static void addDisposableTo(DisposableOwner owner,
                                       Disposable disposable) {

        owner.getDisposables().add(disposable);
    }

    public static void clearDisposablesOf(DisposableOwner owner) {
        owner.getDisposables().clear();
    }
}
