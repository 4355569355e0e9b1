/*
 * Tags a kotlin.Function with this type and adds no methods at all.
 */
package am;

public interface f_2 extends kotlin.Function {}
