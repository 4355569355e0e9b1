/*
 * An immutable result that pairs the data with the source it came from. The static cache and
 * network factories set the flag, so callers need not pass a bare boolean.
 */
package common.android.arch.resource;

public class CacheOrNetworkResult<T> {
  private final boolean fromCache;
  private final T data;

  public CacheOrNetworkResult(T data, boolean fromCache) {
    this.data = data;
    this.fromCache = fromCache;
  }

  public static <T> CacheOrNetworkResult<T> cache(T data) {
    return new CacheOrNetworkResult<>(data, true);
  }

  public static <T> CacheOrNetworkResult<T> network(T data) {
    return new CacheOrNetworkResult<>(data, false);
  }

  public T getData() {
    return data;
  }

  public boolean isFromCache() {
    return fromCache;
  }

  /**
   * This is always the negation of isFromCache, so the result has exactly one of the two sources.
   */
  public boolean isFromNetwork() {
    return !fromCache;
  }
}
