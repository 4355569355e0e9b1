/*
 * An empty abstract type that declares no members or behaviour.
 */
package com.obbeza.presto.deals.bean;

public abstract class ShowcaseBase {

}
