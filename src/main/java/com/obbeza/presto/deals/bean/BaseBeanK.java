/*
 * An empty abstract class; being abstract, it cannot be instantiated directly.
 */
package com.obbeza.presto.deals.bean;

public abstract class BaseBeanK {
}
