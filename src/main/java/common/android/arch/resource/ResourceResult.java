/*
 * An immutable pair of a resource state and an optional throwable. The single-argument constructor
 * leaves the error null.
 */
package common.android.arch.resource;

public class ResourceResult {
  private final ResourceState state;
  private final Throwable error;

  public ResourceResult(ResourceState state) {
    this(state, null);
  }

  public Throwable getError() {
    return error;
  }

  public ResourceState getState() {
    return state;
  }

  public ResourceResult(ResourceState state, Throwable error) {
    this.state = state;
    this.error = error;
  }
}
