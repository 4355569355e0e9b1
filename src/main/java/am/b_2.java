/*
 * Adds no methods to kotlin.Function, so it serves only as a type tag.
 */
package am;

public interface b_2 extends kotlin.Function {}
