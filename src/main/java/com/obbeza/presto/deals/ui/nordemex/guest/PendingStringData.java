/*
 * Holds at most one pending String. PendingDataUtils provides presence checks and consuming reads
 * through getData and store, and any consume leaves the value null.
 */
package com.obbeza.presto.deals.ui.nordemex.guest;

import util.function.ActionCallback;

public class PendingStringData
        implements PendingData
{
    private String value = null;

    @Override
    public boolean hasData()
    {
        return PendingDataUtils.isDataPresent(this);
    }

    @Override
    public Object optionallyGetAndConsume()
    {
        return PendingDataUtils.consumeData(this);
    }

    @Override
    public void optionallyHandleAndConsume(ActionCallback callback)
    {
        PendingDataUtils.consumeAndHandle(this, callback);
    }

    @Override
    public void store(Object data)
    {
        // A non-null value that is not a String throws ClassCastException here; null passes the
        // cast and empties the holder.
        store((String) data);
    }

    @Override
    public String getData()
    {
        return value;
    }

    public void store(String value)
    {
        this.value = value;
    }
}
