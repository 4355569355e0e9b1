/*
 * Abstract class with no fields or methods; being abstract, it can be used only through
 * subclasses.
 */
package com.obbeza.presto.deals.search.revamp.viewmodel;

abstract public class ViewModelBase {
}
