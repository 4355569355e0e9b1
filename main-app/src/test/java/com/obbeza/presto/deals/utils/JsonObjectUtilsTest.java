/*
 * Checks JsonObjectUtils against fastjson objects: reading a typed list under a key, the defaults
 * for an absent key, and writing an object to JSON that reads back under the same field names.
 */
package com.obbeza.presto.deals.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import org.junit.Test;

public class JsonObjectUtilsTest {

    /**
     * Public fields whose names match the JSON keys "name" and "amount", used both when parsing
     * and when writing.
     */
    public static class Item {
        public String name;
        public int amount;
    }

    @Test
    public void parsesTheListUnderAKeyAndGivesNullForAMissingKey() {
        JSONObject response = JSON.parseObject(
                "{\"topupConfigs\":[{\"name\":\"a\",\"amount\":1000},{\"name\":\"b\",\"amount\":5000}]}");

        List<Item> items = JsonObjectUtils.parseArray(response, "topupConfigs", Item.class);

        assertEquals(2, items.size());
        assertEquals("b", items.get(1).name);
        assertEquals(5000, items.get(1).amount);
        // An absent key gives null for a list but 0 for an int, so a caller must null-check the
        // list before use.
        assertNull(JsonObjectUtils.parseArray(response, "missing", Item.class));
        assertEquals(0, JsonObjectUtils.getIntValue(response, "missing"));
    }

    @Test
    public void writesARequestWithItsOwnKeys() {
        Item item = new Item();
        item.name = "x";
        item.amount = 12;

        JSONObject json = JSON.parseObject(JsonObjectUtils.toJSON(item, Item.class));

        assertEquals("x", JsonObjectUtils.getStringValue(json, "name"));
        assertEquals(12, JsonObjectUtils.getIntValue(json, "amount"));
    }
}
