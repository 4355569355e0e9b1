/*
 * Declares an interface with no members.
 */
package com.obbeza.presto.deals.ui.o2o;

public interface O2OHelper {

}
