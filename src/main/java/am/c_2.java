/*
 * Declares no members beyond kotlin.Function, so implementations carry only this marker type.
 */
package am;

public interface c_2 extends kotlin.Function {}
