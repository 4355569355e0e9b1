/*
 * Marker interface over kotlin.Function that requires no methods from its implementors.
 */
package am;

public interface h_2 extends kotlin.Function {}
