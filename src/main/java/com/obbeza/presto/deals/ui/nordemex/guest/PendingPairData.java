/*
 * Holds at most one pending Pair of Boolean and Integer, with PendingDataUtils supplying presence
 * checks and consuming reads. A consume stores null, so hasData is false afterwards.
 */
package com.obbeza.presto.deals.ui.nordemex.guest;

import kotlin.Pair;

import util.function.ActionCallback;

public final class PendingPairData
        implements PendingData
{
    private Pair pair;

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
        // Only the Pair class is checked at runtime; the element types are erased, so a Pair
        // holding other types is stored without error.
        store((Pair<Boolean, Integer>) data);
    }

    @Override
    public Pair<Boolean, Integer> getData()
    {
        return pair;
    }

    public void store(Pair<Boolean, Integer> pair)
    {
        this.pair = pair;
    }
}
