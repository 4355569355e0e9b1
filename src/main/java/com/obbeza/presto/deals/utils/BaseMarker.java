/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.obbeza.presto.deals.utils;

public abstract class BaseMarker {
}
