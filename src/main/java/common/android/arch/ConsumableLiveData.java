/*
 * A MutableLiveData whose values can be cleared after use. Observers added through
 * observeConsuming get each non-null value once, and the value is then reset to null so it is not
 * delivered again.
 */
package common.android.arch;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

public class ConsumableLiveData<T> extends MutableLiveData<T> {
  public ConsumableLiveData() {
    super();
  }

  public ConsumableLiveData(T data) {
    super(data);
  }



  /**
   * Sets null through setValue, so it must run on the main thread. Observers added with plain
   * observe also receive the null.
   */
  public void consume() {
    setValue(null);
  }


  public void observeConsuming(LifecycleOwner owner, Observer<? super T> observer) {
    // The lambda wrapper is what LiveData stores, so removing the given observer by reference will
    // not detach it.
    super.observe(owner, data -> deliverConsumable(observer, data));
  }

  private void deliverConsumable(Observer<? super T> observer, T data) {
    // Skips the null that consume itself writes. Without this check, each consume would call the
    // observer again.
    if (data == null) {
      return;
    }

    observer.onChanged(data);
    // Example: value "A" is delivered to the observer, then consume sets null. That null re-enters
    // this method and returns here, so "A" is seen once and not again after a configuration
    // change.
    consume();
  }
}
