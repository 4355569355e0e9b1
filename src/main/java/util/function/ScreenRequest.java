/*
 * No-argument supplier of an Object, used for lazy values, fallbacks and messages in this package.
 */
package util.function;

public interface ScreenRequest {
    Object invoke();
}
