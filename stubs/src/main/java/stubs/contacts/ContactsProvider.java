// Stand-in for the phone's contacts provider (authority com.android.contacts), which Robolectric
// lacks: raw contacts and their data rows (names, phone numbers, an app's own rows) in an in-memory
// SQLite database, served through the ContactsContract URIs the main app reads and writes
// (data/phones, data, raw_contacts, settings). A test registers it as the device's provider and
// fills the address book with add(), as the phone's own contacts app would.
package stubs.contacts;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.util.List;

public class ContactsProvider extends ContentProvider {
    public static final String AUTHORITY = "com.android.contacts";
    private static final String PHONE = "vnd.android.cursor.item/phone_v2";
    private static final String NAME = "vnd.android.cursor.item/name";
    /** A data row with its raw contact's contact id and the contact's display name. */
    private static final String DATA_VIEW = "SELECT d.*, r.contact_id AS contact_id, "
            + "COALESCE((SELECT n.data1 FROM data n WHERE n.raw_contact_id = r._id AND n.mimetype = '" + NAME + "' AND n.data1 IS NOT NULL), "
            + "(SELECT n.data2 FROM data n WHERE n.raw_contact_id = r._id AND n.mimetype = '" + NAME + "')) AS display_name "
            + "FROM data d JOIN raw_contacts r ON d.raw_contact_id = r._id";

    private SQLiteDatabase db;

    /** Adds a contact with one phone number to the address book, as the phone's contacts app does. */
    public static void add(ContentResolver resolver, String name, String number) {
        ContentValues raw = new ContentValues();
        raw.put("account_name", "Phone");
        long rawId = ContentUris.parseId(resolver.insert(Uri.parse("content://" + AUTHORITY + "/raw_contacts"), raw));
        ContentValues nameRow = new ContentValues();
        nameRow.put("raw_contact_id", rawId);
        nameRow.put("mimetype", NAME);
        nameRow.put("data1", name);
        resolver.insert(Uri.parse("content://" + AUTHORITY + "/data"), nameRow);
        ContentValues phoneRow = new ContentValues();
        phoneRow.put("raw_contact_id", rawId);
        phoneRow.put("mimetype", PHONE);
        phoneRow.put("data1", number);
        resolver.insert(Uri.parse("content://" + AUTHORITY + "/data"), phoneRow);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, contact_id INTEGER, "
                + "account_name TEXT, account_type TEXT, aggregation_mode INTEGER)");
        db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, raw_contact_id INTEGER, mimetype TEXT, "
                + "data1 TEXT, data2 TEXT, data3 TEXT)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> path = uri.getPathSegments();
        String from;
        if (path.equals(List.of("data", "phones"))) {
            from = "(" + DATA_VIEW + " WHERE d.mimetype = '" + PHONE + "')";
        } else if (path.equals(List.of("data"))) {
            from = "(" + DATA_VIEW + ")";
        } else if (path.equals(List.of("raw_contacts"))) {
            from = "raw_contacts";
        } else {
            throw new IllegalArgumentException("Not served by the contacts stand-in: " + uri);
        }
        String columns = projection == null ? "*" : String.join(", ", projection);
        return db.rawQuery("SELECT " + columns + " FROM " + from
                + (selection == null ? "" : " WHERE " + selection)
                + (sortOrder == null ? "" : " ORDER BY " + sortOrder), selectionArgs);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        List<String> path = uri.getPathSegments();
        if (path.equals(List.of("settings"))) {
            return uri; // account visibility: every contact shows here
        }
        String table = path.equals(List.of("raw_contacts")) ? "raw_contacts" : path.equals(List.of("data")) ? "data" : null;
        if (table == null) {
            throw new IllegalArgumentException("Not served by the contacts stand-in: " + uri);
        }
        ContentValues row = new ContentValues();
        for (String key : values.keySet()) {
            if (table.equals("data") ? key.matches("raw_contact_id|mimetype|data[123]")
                    : key.matches("contact_id|account_name|account_type|aggregation_mode")) {
                row.put(key, values.getAsString(key));
            }
        }
        long id = db.insert(table, null, row);
        if (table.equals("raw_contacts") && !row.containsKey("contact_id")) {
            db.execSQL("UPDATE raw_contacts SET contact_id = _id WHERE _id = ?", new Object[] {id});
        }
        return ContentUris.withAppendedId(Uri.parse("content://" + AUTHORITY + "/" + table), id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new IllegalArgumentException("Not served by the contacts stand-in: " + uri);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new IllegalArgumentException("Not served by the contacts stand-in: " + uri);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
