// Stand-in for the phone's image store (MediaStore, authority "media"), which Robolectric lacks:
// the external images table (content://media/external/images/media) in an in-memory SQLite
// database, each row naming its image file by _data. A test registers it as the device's provider
// and puts a picture in it with add(), as the phone's camera or gallery would; the program's own
// inserts (MediaStore.Images.Media.insertImage) get a new file that openFile hands out for writing.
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

public class ImagesProvider extends ContentProvider {
    public static final String AUTHORITY = "media";
    private static final List<String> COLUMNS = List.of("_data", "_display_name", "title", "description", "mime_type",
            "date_added", "date_modified", "datetaken");

    private SQLiteDatabase db;

    /** Puts an image file in the phone's image store, as the camera app does after a shot. */
    public static Uri add(ContentResolver resolver, File image) {
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DATA, image.getAbsolutePath());
        row.put(MediaStore.Images.Media.DISPLAY_NAME, image.getName());
        row.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        row.put(MediaStore.Images.Media.DATE_MODIFIED, image.lastModified() / 1000);
        return resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT, title TEXT, "
                + "description TEXT, mime_type TEXT, date_added INTEGER, date_modified INTEGER, datetaken INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String where = where(uri, selection);
        String columns = projection == null ? "*" : String.join(", ", projection);
        return db.rawQuery("SELECT " + columns + " FROM images"
                + (where == null ? "" : " WHERE " + where)
                + (sortOrder == null ? "" : " ORDER BY " + sortOrder), selectionArgs);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        where(uri, null);
        ContentValues row = new ContentValues();
        for (String key : values.keySet()) {
            if (COLUMNS.contains(key)) row.putObject(key, values.get(key));
        }
        long id = db.insertOrThrow("images", null, row);
        if (!row.containsKey(MediaStore.Images.Media.DATA)) {
            // an image the program adds: a new file in the store's folder, written through openFile
            File folder = new File(getContext().getCacheDir(), "media");
            folder.mkdirs();
            ContentValues data = new ContentValues();
            data.put(MediaStore.Images.Media.DATA, new File(folder, id + ".jpg").getAbsolutePath());
            db.update("images", data, "_id = ?", new String[] {String.valueOf(id)});
        }
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor c = query(uri, new String[] {MediaStore.Images.Media.DATA}, null, null, null)) {
            if (!c.moveToFirst()) throw new FileNotFoundException("No such image: " + uri);
            return ParcelFileDescriptor.open(new File(c.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update("images", values, where(uri, selection), selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete("images", where(uri, selection), selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    /** The rows a URI names: the whole external images table, or one image by its id. */
    private static String where(Uri uri, String selection) {
        List<String> path = uri.getPathSegments();
        if (path.size() < 3 || !path.subList(0, 3).equals(List.of("external", "images", "media")) || path.size() > 4) {
            throw new IllegalArgumentException("Not served by the image store stand-in: " + uri);
        }
        String one = path.size() == 4 ? "_id = " + Long.parseLong(path.get(3)) : null;
        if (one == null) return selection;
        return selection == null ? one : one + " AND (" + selection + ")";
    }
}
