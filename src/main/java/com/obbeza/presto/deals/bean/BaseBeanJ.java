/*
 * An abstract class with no fields or methods, so it can only be subclassed, never instantiated.
 */
package com.obbeza.presto.deals.bean;

public abstract class BaseBeanJ {
}
