/*
 * Untyped test that answers true or false for one Object.
 */
package util.function;

public interface Predicate {

    boolean test(Object obj);
}
