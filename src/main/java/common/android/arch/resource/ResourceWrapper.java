/*
 * An immutable resource snapshot of state, data and error. Static factories build each state, and
 * the boolean queries test the state.
 */
package common.android.arch.resource;

import androidx.annotation.Nullable;

public class ResourceWrapper<T> {
  private final ResourceState state;
  private final Throwable error;
  private final T data;

  public ResourceWrapper(ResourceState state) {
    this(null, state, null);
  }

  /**
   * creates an error resource without data
   */
  public static <T> ResourceWrapper<T> error(Throwable error) {
    // The Throwable constructor sets ERROR with null data.
    return new ResourceWrapper<>(error);
  }

  /////////////////
  // static type and transformation operations
  /////////////////
  public static <T> ResourceWrapper<T> loading() {
    return new ResourceWrapper<>(ResourceState.LOADING);
  }

  public static <T> ResourceWrapper<T> loading(T data) {
    return new ResourceWrapper<>(data, ResourceState.LOADING, null);
  }

  /**
   * to launch loading, keeping the data of the previous resource if there is one
   */
  public static <T> ResourceWrapper<T> loading(ResourceWrapper<T> previous) {
    // A null previous gives LOADING with no data. Otherwise the previous data is kept while its
    // error is dropped.
    if (previous == null) {
      return new ResourceWrapper<>(ResourceState.LOADING);
    }
    return new ResourceWrapper<>(previous.data, ResourceState.LOADING, null);
  }

  public static <T> ResourceWrapper<T> ready() {
    return new ResourceWrapper<>(ResourceState.READY);
  }



  public static <T> ResourceWrapper<T> success(T data) {
    // Overloads are chosen at compile time on the static type T, so this always builds SUCCESS,
    // even when data is null.
    return new ResourceWrapper<>(data);
  }

  public ResourceWrapper(T data) {
    this(data, ResourceState.SUCCESS, null);
  }

  public ResourceWrapper(Throwable error) {
    this(null, ResourceState.ERROR, error);
  }

  /**
   * Every other constructor ends here. Fields not passed are null, and the state is never inferred
   * from the data.
   */
  public ResourceWrapper(@Nullable T data, ResourceState state, Throwable error) {
    this.state = state;
    this.error = error;
    this.data = data;
  }

  public T getData() {
    return data;
  }

  public Throwable getError() {
    return error;
  }

  public ResourceState getState() {
    return state;
  }

  public boolean isCompleted() {
    // True for the terminal states SUCCESS and ERROR, false for READY and LOADING.
    return isError() || isSuccessful();
  }

  public boolean isError() {
    return ResourceState.ERROR.equals(getState());
  }

  public boolean isLoading() {
    return ResourceState.LOADING.equals(getState());
  }

  public boolean isReady() {
    return ResourceState.READY.equals(getState());
  }

  public boolean isSuccessful() {
    return ResourceState.SUCCESS.equals(getState());
  }
}
