/*
 * Marker subtype of kotlin.Function with no methods of its own to implement.
 */
package am;

public interface d_2 extends kotlin.Function {}
