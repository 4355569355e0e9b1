/*
 * Abstract with no fields or methods; only a subclass can be instantiated.
 */
package com.obbeza.presto.deals.bean;

public abstract class BaseBeanV {
}
