package util.function;

public final class LazyViewModel {

  private final ScreenRequest supplier;

  private volatile boolean initialized = false;

  private volatile Object value;

  public LazyViewModel(ScreenRequest supplier) {
    this.supplier = supplier;
  }

  /**
   * The supplier runs once, or again after it throws. Later calls, from any thread, wait for its
   * result and return it, even when that result is null.
   */
  public Object get() {
    if (!initialized) {
      synchronized (this) {
        if (!initialized) {
          value = supplier.invoke();
          initialized = true;
        }
      }
    }
    return value;
  }
}
