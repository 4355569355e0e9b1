/*
 * Five-argument function type; its single method is named a, not invoke.
 */
package am;

public interface s_2 extends kotlin.Function {
    Object a(Object p0, Object p1, Object p2, Object p3, Object p4);
}
