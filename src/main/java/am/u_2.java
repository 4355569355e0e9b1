/*
 * Adds no methods to kotlin.Function, so it serves only as a type tag.
 */
package am;

public interface u_2 extends kotlin.Function {}
