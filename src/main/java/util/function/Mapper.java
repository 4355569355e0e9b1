/*
 * Maps one untyped Object to another.
 */
package util.function;

public interface Mapper {

    Object map(Object obj);
}
