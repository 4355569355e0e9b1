package common.android.arch;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

public class ConsumableLiveData extends MutableLiveData {
  public ConsumableLiveData() {
    super();
  }

  public ConsumableLiveData(Object data) {
    super(data);
  }



  public void consume() {
    setValue(null);
  }


  /**
   * Each non-null value reaches the observer once and is then cleared to null, which is skipped.
   */
  public void observeConsuming(LifecycleOwner owner, Observer observer) {
    super.observe(owner, data -> deliverConsumable(observer, data));
  }

  private void deliverConsumable(Observer observer, Object data) {
    if (data == null) {
      return;
    }

    observer.onChanged(data);
    consume();
  }
}
