/*
 * Holds at most one pending android Uri. Presence checks and consuming reads go through
 * PendingDataUtils, and a consume resets the field to null.
 */
package com.obbeza.presto.deals.ui.nordemex.guest;

import android.net.Uri;

import util.function.ActionCallback;

public class PendingUriData
        implements PendingData
{
    private Uri uri = null;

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
        // A non-Uri value throws ClassCastException; null is accepted and clears the holder, which
        // PendingGuestDataTool.clear depends on.
        store((Uri) data);
    }

    @Override
    public Uri getData()
    {
        return uri;
    }

    public void store(Uri uri)
    {
        this.uri = uri;
    }
}
