/*
 * Carries no methods beyond kotlin.Function, acting only as a distinct type tag.
 */
package am;

public interface n_2 extends kotlin.Function {}
