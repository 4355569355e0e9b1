/*
 * Marker interface over kotlin.Function with no members of its own to implement.
 */
package am;

public interface w_2 extends kotlin.Function {}
