/*
 * Function type whose one invoke method takes no arguments and returns an Object.
 */
package am;

public interface a_2 extends kotlin.Function {
    Object invoke();
}
