package common.android.arch;

/**
 * represents a simple way to observe value change, not like live data, we can have a default value set before and
 * deliver it again with invokeDefaults
 */
public abstract class ObservableValue<T> {
  private T value;

  public ObservableValue(T value) {
    this.value = value;
  }

  public T getValue() {
    return value;
  }

  /**
   * Passes the current value as both the new and the old value.
   */
  public void invokeDefaults() {
    onChanged(value, value);
  }

  /**
   * called with the new value and the value before it
   */
  public abstract void onChanged(T newValue, T oldValue);

  public void setValue(T value) {
    // Notifies before storing, so getValue inside onChanged still returns the old value; an equal
    // value still notifies.
    onChanged(value, this.value);
    this.value = value;
  }
}
