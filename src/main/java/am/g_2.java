/*
 * Declares nothing beyond kotlin.Function; it exists only as a distinct interface type.
 */
package am;

public interface g_2 extends kotlin.Function {}
