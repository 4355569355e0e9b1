package com.obbeza.presto.deals.ui.nordemex.guest;

import util.function.ActionCallback;

/**
 * Generify guest data and provide guest data tool utility to handle all pending
 * data in interface aspect perspective.
 * <p>
 * Internal methods, to be shared between our children
 */
interface PendingData
{
    /**
     * True exactly when getData() is non-null. Null means empty, so null itself cannot be held as
     * data.
     */
    boolean hasData();
    /**
     * Storing null empties the holder. Implementations cast to their own type, so a value of the
     * wrong type throws.
     */
    void store(Object data);

    /**
     * Grab the data, and set our internal copy to null
     *
     * @return A stored object or null if there is no data
     */
    Object optionallyGetAndConsume();

    /**
     * Grab the data from the object, pass the data to a callback, and consume the data
     * (This will set the internal copy to null)
     *
     * @param callback the callback to trigger
     */
    void optionallyHandleAndConsume(ActionCallback callback);

    /**
     * Same as 'optionallyGetAndConsume' however doesn't consume the data
     *
     * @return A stored object or null if there is no data
     */
    Object getData();
}
