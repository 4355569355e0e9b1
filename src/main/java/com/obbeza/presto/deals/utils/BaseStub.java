/*
 * Declares an abstract class that has no fields or methods.
 */
package com.obbeza.presto.deals.utils;

public abstract class BaseStub {
}
