/*
 * Declares an empty kotlin.Function subtype with nothing further for implementors to provide.
 */
package am;

public interface o_2 extends kotlin.Function {}
