/*
 * A singleton factory that hands out coroutine exception handlers registered under the standard
 * handler key.
 */
package common.android.arch.resource;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ExceptionHandlerProvider {
  public static final ExceptionHandlerProvider instance = new ExceptionHandlerProvider();


  private ExceptionHandlerProvider() {
  }

  /**
   * Each call builds a new handler rather than reusing one.
   */
  public final CoroutineExceptionHandler invoke() {
    final CoroutineExceptionHandler.Key key = CoroutineExceptionHandler.Key;
    return new CoroutineErrorHandler(key);
  }
}
