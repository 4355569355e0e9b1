/*
 * Empty kotlin.Function subtype, so implementing it requires no methods at all.
 */
package am;

public interface k_2 extends kotlin.Function {}
