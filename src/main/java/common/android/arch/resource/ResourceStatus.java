/*
 * An immutable resource status with an optional throwable and an optional display text. The text
 * is what ResourceLiveData shows in its error toast. Every constructor delegates to the
 * three-argument one, and any field not passed stays null.
 */
package common.android.arch.resource;

public class ResourceStatus {
  private final ResourceState state;
  private final String errorText;
  private final Throwable error;

  public ResourceStatus(ResourceState state) {
    this(state, null, null);
  }

  public Throwable getError() {
    return error;
  }

  public String getErrorText() {
    return errorText;
  }

  public ResourceState getState() {
    return state;
  }

  public ResourceStatus(ResourceState state, Throwable error) {
    this(state, error, null);
  }

  /**
   * This overload stores the text only, which is what postError uses for the toast.
   */
  public ResourceStatus(ResourceState state, String errorText) {
    this(state, null, errorText);
  }

  public ResourceStatus(ResourceState state, Throwable error, String errorText) {
    this.state = state;
    this.error = error;
    this.errorText = errorText;
  }
}
