/*
 * Callback that takes one typed argument and returns nothing.
 */
package util.function;

public interface ActionCallback<T> {
  void invoke(T arg);
}
