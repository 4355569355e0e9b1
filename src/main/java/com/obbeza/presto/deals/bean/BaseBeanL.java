/*
 * Abstract and without members, so it adds no state or behaviour to a subclass.
 */
package com.obbeza.presto.deals.bean;

public abstract class BaseBeanL {
}
