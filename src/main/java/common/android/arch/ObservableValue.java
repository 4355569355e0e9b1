package common.android.arch;

/**
 * represents a simple way to observe value change, not like live data, we can have a default value set before and
 * deliver it again with invokeDefaults
 */
public abstract class ObservableValue {
  private Object value;

  public ObservableValue(Object value) {
    this.value = value;
  }

  public Object getValue() {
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
  public abstract void onChanged(Object newValue, Object oldValue);

  public void setValue(Object value) {
    // Notifies before storing, so getValue inside onChanged still returns the old value; an equal
    // value still notifies.
    onChanged(value, this.value);
    this.value = value;
  }
}
