/*
 * Picks the editable migration fields: none for a bound account, email only when the idp name
 * equals "Presto" ignoring case, and mobile only otherwise.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.migration.edit;

import com.obbeza.presto.deals.ui.nordemex.rpc.InitLoginResponse;

import java.util.EnumSet;

enum EditableField
{
    MOBILE, EMAIL;
    
    static EnumSet editableFieldsOf(InitLoginResponse loginResponse)
    {
        if (loginResponse.getAccountBound()) return EnumSet.noneOf(EditableField.class);
        if ("Presto".equalsIgnoreCase(loginResponse.getIdpName())) return EnumSet.of(EMAIL);
        return EnumSet.of(MOBILE);
    }
}
