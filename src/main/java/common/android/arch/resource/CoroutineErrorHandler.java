/*
 * A coroutine context element that acts as the exception handler for coroutines that carry it. The
 * exceptions it receives go nowhere. ExceptionHandlerProvider builds it with the standard handler
 * key.
 */
package common.android.arch.resource;

import androidx.annotation.NonNull;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * coroutine exception handler that ignores every exception
 */
public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
  /**
   * The key is the one the context lookup uses. Coroutines find this element as their exception
   * handler only when it is CoroutineExceptionHandler.Key.
   */
  public CoroutineErrorHandler(
      final CoroutineExceptionHandler.Key key) {
    super(key);
  }

  @Override
  public void handleException(@NonNull final CoroutineContext context,
                              @NonNull final Throwable exception) {
  }
}
