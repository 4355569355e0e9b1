// Stand-in for the phone's media store downloads table (MediaStore.Downloads, authority "media",
// content://media/external/downloads), which Robolectric lacks: rows in an in-memory SQLite
// database, each naming its file by _data in a Download folder of the app's cache; the program's
// own inserts get a new file that openFile hands out for writing. A test registers it as the
// device's provider (Robolectric.setupContentProvider(DownloadsProvider.class, AUTHORITY)) and reads
// what was saved with file(resolver, displayName).
package stubs.media;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

public class DownloadsProvider extends ContentProvider {
    public static final String AUTHORITY = "media";
    private static final List<String> COLUMNS = List.of("_data", "_display_name", "mime_type", "is_pending");

    private SQLiteDatabase db;

    /** The file saved in Downloads under that name, or null when there is none. */
    public static File file(ContentResolver resolver, String displayName) {
        try (Cursor c = resolver.query(MediaStore.Downloads.EXTERNAL_CONTENT_URI, new String[] {"_data"}, "_display_name = ?",
                new String[] {displayName}, null)) {
            return c != null && c.moveToFirst() ? new File(c.getString(0)) : null;
        }
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE downloads (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT, mime_type TEXT, is_pending INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String where = where(uri, selection);
        String columns = projection == null ? "*" : String.join(", ", projection);
        return db.rawQuery("SELECT " + columns + " FROM downloads" + (where == null ? "" : " WHERE " + where)
                + (sortOrder == null ? "" : " ORDER BY " + sortOrder), selectionArgs);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        where(uri, null);
        ContentValues row = new ContentValues();
        for (String key : values.keySet()) {
            if (COLUMNS.contains(key)) row.putObject(key, values.get(key));
        }
        long id = db.insertOrThrow("downloads", null, row);
        File folder = new File(getContext().getCacheDir(), "Download");
        folder.mkdirs();
        ContentValues data = new ContentValues();
        data.put("_data", new File(folder, id + "-" + values.getAsString("_display_name")).getAbsolutePath());
        db.update("downloads", data, "_id = ?", new String[] {String.valueOf(id)});
        return ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, id);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor c = query(uri, new String[] {"_data"}, null, null, null)) {
            if (!c.moveToFirst()) throw new FileNotFoundException("No such download: " + uri);
            return ParcelFileDescriptor.open(new File(c.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update("downloads", values, where(uri, selection), selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete("downloads", where(uri, selection), selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return "application/pdf";
    }

    /** The rows a URI names: the whole downloads table, or one download by its id. */
    private static String where(Uri uri, String selection) {
        List<String> path = uri.getPathSegments();
        if (path.size() < 2 || !path.subList(0, 2).equals(List.of("external", "downloads")) || path.size() > 3) {
            throw new IllegalArgumentException("Not served by the downloads stand-in: " + uri);
        }
        String one = path.size() == 3 ? "_id = " + Long.parseLong(path.get(2)) : null;
        if (one == null) return selection;
        return selection == null ? one : one + " AND (" + selection + ")";
    }
}
