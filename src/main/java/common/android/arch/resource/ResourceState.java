package common.android.arch.resource;

/**
 * The four stages a resource status or wrapper can be in, from READY through LOADING to SUCCESS or
 * ERROR.
 */
public enum ResourceState {
  READY,
  LOADING,
  SUCCESS,
  ERROR;

  public boolean isLoading() {
    return LOADING.equals(this);
  }

  /**
   * SUCCESS and ERROR end an operation, while READY and LOADING do not.
   */
  public boolean isTerminalState() {
    return SUCCESS.equals(this) || ERROR.equals(this);
  }
}
