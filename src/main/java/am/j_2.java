/*
 * Adds no members to kotlin.Function; implementing it only gives a class this type.
 */
package am;

public interface j_2 extends kotlin.Function {}
