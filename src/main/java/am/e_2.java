/*
 * Empty extension of kotlin.Function; implementors gain this type but no extra methods.
 */
package am;

public interface e_2 extends kotlin.Function {}
