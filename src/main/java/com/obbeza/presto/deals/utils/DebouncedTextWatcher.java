package com.obbeza.presto.deals.utils;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import util.function.ActionCallback;

/**
 * implements TextWatcher Debounce
 */
public class DebouncedTextWatcher implements TextWatcher, DefaultLifecycleObserver {

    /**
     * The only field compared by equals and hashCode. Two watchers with the same id count as
     * equal, so removing one also matches the other.
     */
    private final int watcherId;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Non-null only between onStart and onStop. afterTextChanged uses it unguarded, which is why
     * the text listener is attached only in onResume and removed in onPause.
     */
    @Nullable
    private PublishSubject textChangeSubject;

    @Nullable
    private final AppCompatEditText editText;
    @Nullable
    private final ActionCallback onChange;


    /**
     * @param lifecycle  used to attach and detach the watcher along the lifecycle.
     * @param editText   to which the watcher will be attached to.
     * @param watcherId  an id used for comparison between two watcher instances.
     * @param onChange   callback when text is changed.
     */
    public DebouncedTextWatcher(@NonNull Lifecycle lifecycle,
                         @Nullable AppCompatEditText editText,
                         int watcherId,
                         @Nullable ActionCallback onChange) {
        this.editText = editText;
        this.watcherId = watcherId;
        this.onChange = onChange;

        // Register lifecycle observer.
        lifecycle.addObserver(this);
    }

    //region lifecycle methods

    @Override
    public /*internal*/ void onCreate(LifecycleOwner owner) {
        // Nothing to do.
    }

    /**
     * The subject must exist before emitCurrentText, because emitText drops text while it is null.
     * onChange gets a value only after 100 ms without a new change: typing "a", "ab", "abc" within
     * 100 ms delivers only "abc".
     */
    @Override
    public /*internal*/ void onStart(LifecycleOwner owner) {
        // Subscribe.
        subscribeToChanges();

        // Initial state.
        emitCurrentText();
    }

    /**
     * Emits the current text again. distinctUntilChanged suppresses it if the string equals the
     * last one delivered since onStart.
     */
    @Override
    public /*internal*/ void onResume(LifecycleOwner owner) {
        if (editText != null) {
            emitCurrentText();

            // Safe remove first to prevent duplicate watchers.
            // Note that we use 'this' for comparison (we implement equals as well).
            editText.removeTextChangedListener(this);
            editText.addTextChangedListener(this);
        }
    }

    @Override
    public /*internal*/ void onPause(LifecycleOwner owner) {
        if (editText != null) {
            editText.removeTextChangedListener(this);
        }
    }

    @Override
    public /*internal*/ void onStop(LifecycleOwner owner) {
        // Unsubscribe.
        compositeDisposable.clear();
        // Posted emits that run after onStop are dropped by emitText's null check. onStart creates
        // a new subject, so the distinct check starts fresh.
        textChangeSubject = null;
    }

    @Override
    public /*internal*/ void onDestroy(LifecycleOwner owner) {
        // Nothing to do.
    }

    //endregion

    //region TextWatcher

    @Override
    public void afterTextChanged(Editable editable) {
        // noinspection unchecked
        textChangeSubject.onNext(editable);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    //endregion

    //region helpers

    private void subscribeToChanges() {
        // Proxy changes.
        textChangeSubject = PublishSubject.create();

        // Apply simple required chain:
        // Mapping to string, debouncing, distinctUntilChanged, and main thread.
        Disposable disposable = textChangeSubject
                .map(editable -> editable.toString())
                .debounce(100, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(text -> {
                    if (onChange != null) {
                        onChange.invoke(text);
                    }
                })
                .subscribeOn(Schedulers.computation())
                .subscribe();

        // Add to disposables for clean onStop.
        compositeDisposable.add(disposable);
    }

    /**
     * Text arriving outside onStart..onStop is dropped.
     */
    private void emitText(Editable text) {
        if (textChangeSubject != null) {
            // noinspection unchecked
            textChangeSubject.onNext(text);
        }
    }

    private void emitCurrentText() {
        if (editText != null) {
            final Editable txt = editText.getText();
            // Empty text is never emitted on start or resume. A later edit down to empty text is
            // still delivered through afterTextChanged.
            if (txt != null && txt.length() > 0) {
                // post defers the emit to the view's message queue. The Editable is live, and
                // toString runs when the posted emit runs, so the text read is the text at that
                // later moment.
                editText.post(() -> emitText(txt));
            }
        }
    }

    //endregion

    //region equals & hashCode

    @Override
    public boolean equals(@Nullable Object obj) {
        // Only the class and watcherId are compared. editText and onChange are ignored.
        boolean result = true;
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        DebouncedTextWatcher that = (DebouncedTextWatcher) obj;
        if (watcherId != that.watcherId) {
            result = false;
        }

        return result;
    }

    @Override
    public int hashCode() {
        // Only watcherId varies, so the hash stays consistent with equals.
        return Objects.hash("RxTextWatcher", watcherId);
    }

    //endregion
}
