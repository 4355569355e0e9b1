/*
 * Declares an empty abstract class with no fields or methods, so it cannot be instantiated itself.
 */
package com.obbeza.presto.deals.utils;

public abstract class BaseUtils {

}
