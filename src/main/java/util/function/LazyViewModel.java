package util.function;

public final class LazyViewModel {

  private final ScreenRequest supplier;

  private volatile boolean initialized = false;

  private volatile Object value;

  public LazyViewModel(ScreenRequest supplier) {
    this.supplier = supplier;
  }

  /**
   * The supplier runs at most once. Later calls return its result, even when that result is null.
   */
  public Object get() {
    if (!initialized) {
      synchronized (this) {
        if (!initialized) {
          initialized = true;
          value = supplier.invoke();
        }
      }
    }
    return value;
  }
}
