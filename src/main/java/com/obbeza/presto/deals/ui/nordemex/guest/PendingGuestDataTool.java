/*
 * Owns one holder of each pending kind (Uri, String, Pair and AuthenticationType) as public
 * fields. It also keeps them in a list so that clear can empty all four in one loop.
 */
package com.obbeza.presto.deals.ui.nordemex.guest;

import java.util.ArrayList;

public class PendingGuestDataTool
{
    public final PendingUriData uriData = new PendingUriData();
    public final PendingStringData stringData = new PendingStringData();
    public final PendingPairData pairData = new PendingPairData();
    public final PendingAuthenticationTypeData authenticationTypeData = new PendingAuthenticationTypeData();

    // Allows us to easily loop all fields
    private final ArrayList<PendingData> dataSources = new ArrayList<PendingData>()
    {{
        // Field initializers run in declaration order, so the four holders above already exist
        // when this instance initializer adds them; declaring the list above them would add nulls.
        add(uriData);
        add(stringData);
        add(pairData);
        add(authenticationTypeData);
    }};

    public void clear()
    {
        for (PendingData pendingData : dataSources)
        {
            // Through the PendingData type this call resolves to store(Object), whose cast accepts
            // null, so each holder ends up empty.
            pendingData.store(null);
        }
    }
}
