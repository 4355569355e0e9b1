/*
 * Shared logic for every PendingData holder, built only on getData and store. A value counts as
 * present when it is non-null, and consuming reads it and then clears the holder by storing null.
 */
package com.obbeza.presto.deals.ui.nordemex.guest;

import util.function.ActionCallback;

public abstract class PendingDataUtils
{
    public static boolean isDataPresent(PendingData pendingData)
    {
        return pendingData.getData() != null;
    }

    public static Object consumeData(PendingData pendingData)
    {
        Object data = pendingData.getData();

        if (data != null)
        {
            pendingData.store(null);
        }
        else
        {
            data = null;
        }

        return data;
    }

    public static void consumeAndHandle(PendingData pendingData, ActionCallback callback)
    {
        // The holder is consumed before the callback runs, so it is already empty inside the
        // callback; an empty holder never triggers the callback.
        Object data = pendingData.optionallyGetAndConsume();
        if (data != null)
        {
            callback.invoke(data);
        }
    }
}
