/*
 * Writes contact rows under the app's own account type and checks whether a phone number already
 * has the app's custom transfer row. addContact builds one batch of four inserts: a raw contact, a
 * settings row that makes ungrouped contacts of that account visible, a structured-name row, and a
 * custom-mimetype data row holding the number and two labels. The two data rows find the raw
 * contact through a back reference to the first result in the batch. isMimeTypeAdded finds phone
 * rows whose number contains the given text, then scans every data row of each matching contact
 * for the custom mimetype.
 */
package account;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.ArrayList;

import my.lorlelin.app.R;

public class ContactHelper {

    /**
     * The caller_is_syncadapter=true parameter tells the contacts provider that a sync adapter
     * made the change, so the rows it writes are not marked dirty for a later sync.
     */
    private static Uri withSyncAdapterFlag(Uri uri, boolean syncAdapter) {
        return syncAdapter ? uri.buildUpon().appendQueryParameter("caller_is_syncadapter", "true").build() : uri;
    }

    public static void addContact(Context context, String name, String phoneNumber) {
        ContentResolver resolver = context.getContentResolver();

        ArrayList<ContentProviderOperation> operationList = new ArrayList<>();

        // This is operation 0. Both back references below read the raw contact id this insert
        // produces, so it must stay first in the list.
        operationList.add(
                ContentProviderOperation.newInsert(withSyncAdapterFlag(ContactsContract.RawContacts.CONTENT_URI, true))
                        .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, "PrestoAccount")
                        .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, "my.lorlelin.app.acc.account")
                        .withValue(ContactsContract.RawContacts.CONTACT_ID, 33289)
                        .withValue(ContactsContract.RawContacts.AGGREGATION_MODE, ContactsContract.RawContacts.AGGREGATION_MODE_DEFAULT)
                        .build());

        // Sets UNGROUPED_VISIBLE to 1 for the account, so its contacts appear in contact lists
        // even though they belong to no group.
        operationList.add(
                ContentProviderOperation.newInsert(withSyncAdapterFlag(ContactsContract.Settings.CONTENT_URI, true))
                        .withValue(ContactsContract.Settings.ACCOUNT_NAME, "PrestoAccount")
                        .withValue(ContactsContract.Settings.ACCOUNT_TYPE, "my.lorlelin.app.acc.account")
                        .withValue(ContactsContract.Settings.UNGROUPED_VISIBLE, 1)
                        .build());

        // Back reference index 0 fills RAW_CONTACT_ID with the id returned by the first insert in
        // the batch.
        operationList.add(
                ContentProviderOperation.newInsert(withSyncAdapterFlag(ContactsContract.Data.CONTENT_URI, true))
                        .withValueBackReference(ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID, 0)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, name)
                        .build()
        );

        // In this custom row the mimetype comes from a string resource, DATA1 holds the phone
        // number, and DATA2 and DATA3 hold the app name and the transfer label. isMimeTypeAdded
        // matches this same mimetype string later.
        operationList.add(
                ContentProviderOperation.newInsert(withSyncAdapterFlag(ContactsContract.Data.CONTENT_URI, true))
                        .withValueBackReference(ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID, 0)
                        .withValue(ContactsContract.Data.MIMETYPE, context.getString(R.string.mimetype_transfer_money))
                        .withValue(ContactsContract.CommonDataKinds.StructuredName.MIMETYPE, context.getString(R.string.mimetype_transfer_money))
                        .withValue(ContactsContract.Data.DATA1, phoneNumber)
                        .withValue(ContactsContract.Data.DATA2, context.getString(R.string.app_name))
                        .withValue(ContactsContract.Data.DATA3, context.getString(R.string.presto_transfer))
                        .build()
        );

        // applyBatch sends all four inserts to the provider together. Any exception is only
        // printed, so callers get no signal when nothing was written.
        try {
            resolver.applyBatch(ContactsContract.AUTHORITY, operationList);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static boolean isMimeTypeAdded(Context context, String phoneNumber) {
        ContentResolver contentResolver = context.getContentResolver();

        String[] projection = new String[]{
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.DATA1
        };

        String selection = ContactsContract.CommonDataKinds.Phone.DATA1
                + " LIKE ?";

        // The number is wrapped in % wildcards, so the LIKE matches any stored number that
        // contains it; for example 12345 matches 0012345678. An empty number therefore matches
        // every phone row.
        String[] selectionArgs = new String[]{"%" + phoneNumber + "%"};

        Cursor cur = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                projection,
                selection, selectionArgs, null);

        if (cur != null && cur.moveToFirst()) {
            do {

                // Each phone match gives a contact id, and all data rows of that contact are then
                // fetched to look for the custom mimetype.
                String contactId = cur.getString(
                        cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));

                Cursor cursor = contentResolver.query(ContactsContract.Data.CONTENT_URI, null,
                        ContactsContract.Data.CONTACT_ID + "=?",
                        new String[]{contactId}, null);

                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        String mimeType = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.MIMETYPE));
                        // On the first match both cursors are closed before returning true.
                        // Otherwise the inner cursor is closed after each contact and the outer
                        // one after the loop.
                        if (mimeType.equals(context.getString(R.string.mimetype_transfer_money))) {
                            cursor.close();
                            cur.close();
                            return true;
                        }
                    } while (cursor.moveToNext());
                }

                if (cursor != null) {
                    cursor.close();
                }

            } while (cur.moveToNext());
        }

        if (cur != null) {
            cur.close();
        }

        // Reached when the query returned no cursor, matched no phone row, or none of the matching
        // contacts has the custom row.
        return false;
    }
}
