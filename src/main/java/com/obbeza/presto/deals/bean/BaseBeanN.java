/*
 * An empty abstract class with nothing to inherit but the type itself.
 */
package com.obbeza.presto.deals.bean;

public abstract class BaseBeanN {
}
