package com.obbeza.presto.deals.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.obbeza.presto.deals.bean.Friend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the phone's address book for adding friends from contacts (VelneTiaViewModel).
 */
public class ContactUtils {

    /** Field code for the name a friend is saved under. */
    public static final int FIELD_NICK_NAME = 100;
    /** Field code for a friend's mobile number. */
    public static final int FIELD_MOBILE_NUM = 3;

    /**
     * Every phone number of the address book, keyed by the number with spaces, dashes and brackets
     * removed, mapped to its contact's display name. A number listed twice keeps the first name.
     */
    public static HashMap<String, String> getLocalContacts(Context context) {
        HashMap<String, String> contacts = new HashMap<>();
        String[] projection = {
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
        };
        try (Cursor cursor = context.getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, null)) {
            if (cursor == null) {
                return contacts;
            }
            while (cursor.moveToNext()) {
                String number = normalizeNumber(cursor.getString(0));
                if (!TextUtils.isEmpty(number) && !contacts.containsKey(number)) {
                    contacts.put(number, cursor.getString(1));
                }
            }
        }
        return contacts;
    }

    /**
     * One entry per friend whose mobile number is in localContacts, in the friends' order:
     * FIELD_NICK_NAME gives the contact's name (the friend's own name when the contact has none),
     * FIELD_MOBILE_NUM the mobile number. Lists built for both fields line up index by index.
     */
    public static List<String> getFilteredContactFields(Context context, List<Friend> friends, int field,
                                                        Map<String, String> localContacts) {
        List<String> fields = new ArrayList<>();
        for (Friend friend : friends) {
            String mobileNum = friend.getMobileNum();
            if (mobileNum == null || !localContacts.containsKey(mobileNum)) {
                continue;
            }
            if (field == FIELD_NICK_NAME) {
                String name = localContacts.get(mobileNum);
                fields.add(TextUtils.isEmpty(name) ? friend.getConsumerName() : name);
            } else if (field == FIELD_MOBILE_NUM) {
                fields.add(mobileNum);
            }
        }
        return fields;
    }

    /** True when name contains str, ignoring case. */
    public static boolean isMatched(String name, String str) {
        return AppUtils2.isMatched(name, str);
    }

    private static String normalizeNumber(String number) {
        return number == null ? null : number.replaceAll("[\\s\\-()]", "");
    }
}
