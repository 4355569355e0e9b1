/*
 * Pairs a response payload of any type with the status block that comes with it.
 */
package my.lorlelin.app.data.common;

public final class ApiResponse<T> {
  
  public T response;
  public StatusJson status;
}
