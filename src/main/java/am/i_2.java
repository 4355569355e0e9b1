/*
 * Subtype of kotlin.Function with an empty body, adding no methods to implement.
 */
package am;

public interface i_2 extends kotlin.Function {}
