/*
 * Empty kotlin.Function subtype; implementing classes gain the type and nothing to implement.
 */
package am;

public interface v_2 extends kotlin.Function {}
