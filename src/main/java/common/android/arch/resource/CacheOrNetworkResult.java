package common.android.arch.resource;

/**
 * Tags data with its source; isFromNetwork is always the negation of isFromCache, and data may be
 * null.
 */
public class CacheOrNetworkResult {
  private final boolean fromCache;
  private final Object data;

  public CacheOrNetworkResult(Object data, boolean fromCache) {
    this.data = data;
    this.fromCache = fromCache;
  }

  public static <T> CacheOrNetworkResult cache(T data) {
    return new CacheOrNetworkResult(data, true);
  }

  public static <T> CacheOrNetworkResult network(T data) {
    return new CacheOrNetworkResult(data, false);
  }

  public Object getData() {
    return data;
  }

  public boolean isFromCache() {
    return fromCache;
  }

  public boolean isFromNetwork() {
    return !fromCache;
  }
}
