/*
 * Checks which fields the migration form may edit for a given login reply. Each case parses a JSON
 * reply into InitLoginResponse and compares the result of EditableField.editableFieldsOf with an
 * expected EnumSet.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.migration.edit;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.obbeza.presto.deals.ui.nordemex.rpc.InitLoginResponse;
import com.obbeza.presto.deals.utils.JsonObjectParser;

import java.util.EnumSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.obbeza.presto.deals.AppTestRunner;

/**
 * The login reply that asks for a migration decides which fields the migration form lets the
 * user change.
 */
@RunWith(AppTestRunner.class)
public class EditableFieldTest {

    private static EnumSet fieldsOf(String json) {
        // Parses in two steps, first into a fastjson JSONObject and then through JsonObjectParser,
        // so the reply is mapped as the app maps it.
        InitLoginResponse response = JsonObjectParser.parseObject(JSONObject.parseObject(json), InitLoginResponse.class);
        return EditableField.editableFieldsOf(response);
    }

    @Test
    public void identityProviderDecidesEditableFields() {
        assertEquals(EnumSet.noneOf(EditableField.class), fieldsOf("{\"accountBound\":true,\"idpName\":\"Presto\"}"));
        // Bound with "Presto" gives nothing. Unbound, the two idpName values give different
        // fields.
        assertEquals(EnumSet.of(EditableField.EMAIL), fieldsOf("{\"accountBound\":false,\"idpName\":\"presto\"}"));
        assertEquals(EnumSet.of(EditableField.MOBILE), fieldsOf("{\"accountBound\":false,\"idpName\":\"PrestoMall\"}"));
    }
}
