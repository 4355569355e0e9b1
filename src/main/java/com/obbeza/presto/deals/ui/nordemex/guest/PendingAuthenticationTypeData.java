/*
 * Holds at most one pending AuthenticationType. Presence checks, consuming reads and callback
 * handling go to PendingDataUtils, which works only through getData and store. A consume calls
 * store(null), so hasData returns false until a new value is stored.
 */
package com.obbeza.presto.deals.ui.nordemex.guest;

import com.obbeza.presto.deals.ui.nordemex.onepresto.authentication.local.AuthenticationType;

import util.function.ActionCallback;

public final class PendingAuthenticationTypeData
        implements PendingData
{
    private AuthenticationType authenticationType;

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
        // The cast throws ClassCastException for any non-null value that is not an
        // AuthenticationType; null passes the cast, which is how a holder is emptied.
        store((AuthenticationType) data);
    }

    @Override
    public AuthenticationType getData()
    {
        return authenticationType;
    }

    public void store(AuthenticationType authenticationType)
    {
        this.authenticationType = authenticationType;
    }
}
