/*
 * Shared null filter that observers call from their onChanged methods.
 */
package common.android.arch;

public abstract class ObserverDispatch {
  public static void dispatchNonNull(NonNullObserver observer, Object data) {
    // A null value is dropped without calling the observer.
    if (data != null) {
      observer.onValueChanged(data);
    }
  }
}
