/*
 * ViewModel that owns one CompositeDisposable. When the ViewModel is cleared, it clears that
 * composite together with any composites passed to the constructor.
 */
package common.android.rx.arch;

import androidx.lifecycle.ViewModel;

import java.util.Arrays;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

public class CompositeDisposableViewModel extends ViewModel {

    protected final CompositeDisposable compositeDisposable;

    private final List<CompositeDisposable> compositeDisposables;

    public CompositeDisposableViewModel(CompositeDisposable... compositeDisposable) {
        compositeDisposables = Arrays.asList(compositeDisposable);
        this.compositeDisposable = new CompositeDisposable();
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        for (CompositeDisposable compositeDisposable : compositeDisposables) {
            // clear disposes the contents but leaves each composite usable. With no constructor
            // arguments the list is empty, and only the own composite is cleared.
            compositeDisposable.clear();
        }

        compositeDisposable.clear();
    }
}
