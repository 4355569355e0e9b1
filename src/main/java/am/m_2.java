/*
 * Marker interface extending kotlin.Function; it declares no methods for implementors to supply.
 */
package am;

public interface m_2 extends kotlin.Function {}
