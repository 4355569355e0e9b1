package vision;

import java.util.concurrent.Callable;

/** A {@link Callable} that makes sure {@link StaticState} is initialized and returns {@code null}. */
public final class EmptyResultCallable implements Callable {

  /**
   * Single shared instance; the private constructor means no other instance can be created.
   */
  public static final EmptyResultCallable INSTANCE = new EmptyResultCallable();

  private EmptyResultCallable() {}

  @SuppressWarnings("unused")
  @Override
  public final Object call() {
    // Reading the static field forces StaticState to be loaded and initialized.
    int value = StaticState.value;
    return null;
  }
}
