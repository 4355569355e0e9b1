/*
 * Null-fallback helpers. The supplier variants call the supplier only when the value is null and
 * cast its Object result unchecked, so a wrong type fails later, where the caller uses it. The
 * nullable variants behave the same as the plain ones.
 */
package util.function;

public class Defaults {
	public static <T> T getOrDefault(T object, T def) {
		return object == null ? def : object;
	}

	public static <T> T getOrDefault(T object, ScreenRequest supplier) {
		return object == null ? (T) supplier.invoke() : object;
	}

	public static <T> T getOrNullableDefault(T object, T def) {
		return object == null ? def : object;
	}

	public static <T> T getOrNullableDefault(T object, ScreenRequest supplier) {
		return object == null ? (T) supplier.invoke() : object;
	}
}
