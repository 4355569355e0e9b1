package common.android.arch;

import java.util.Objects;

import util.function.ActionCallback;

/**
 * creates observers that run an action for live data values
 */
public abstract class ObserverFactory {
  public static void dispatch(NonNullActionObserver observer, Object data) {
    ObserverDispatch.dispatchNonNull(observer, data);
  }

  public static <T> NonNullActionObserver observerOf(ActionCallback<T> callback) {
    // Fails at creation on a null callback rather than on the first delivered value.
    Objects.requireNonNull(callback);
    return new ActionObserver(callback);
  }

}
