/*
 * Stand-in for the device's media store (authority "media"), which Robolectric lacks. It is not in
 * the manifest: the start command and the tests register it. scan() fills its table from a folder;
 * each query is answered with the selection and sort order it is given, narrowed to the URI's
 * collection (video, audio and images by the file's ending, downloads under a "Download" folder,
 * file: all).
 */
package media;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Answers media queries from an in-memory table filled by scan(), picking each collection by
 * file-path pattern.
 */
public class MediaStoreStub extends ContentProvider {
    static final Map<String, List<String>> COLLECTIONS = Map.of(
            "video", List.of("%.mp4", "%.mkv", "%.avi", "%.3gp", "%.webm"),
            "audio", List.of("%.mp3", "%.wav", "%.ogg", "%.m4a", "%.flac"),
            "images", List.of("%.jpg", "%.jpeg", "%.png", "%.gif", "%.webp"),
            "downloads", List.of("%/Download/%"));
    SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_data TEXT, _size INTEGER, date_modified INTEGER)");
        return true;
    }

    /** Adds every file under folder: its path, length and modified time in seconds. */
    public void scan(File folder) {
        for (File file : folder.listFiles()) {
            if (file.isDirectory()) {
                scan(file);
                continue;
            }
            ContentValues values = new ContentValues();
            values.put("_data", file.getAbsolutePath());
            values.put("_size", file.length());
            values.put("date_modified", file.lastModified() / 1000);
            db.insert("files", null, values);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> patterns = COLLECTIONS.getOrDefault(uri.getPathSegments().get(1), List.of());
        List<String> args = new ArrayList<>(patterns);
        String where = patterns.isEmpty() ? "1" : "(" + String.join(" OR ", Collections.nCopies(patterns.size(), "_data LIKE ?")) + ")";
        if (selection != null) {
            where += " AND (" + selection + ")";
            if (selectionArgs != null) {
                args.addAll(Arrays.asList(selectionArgs));
            }
        }
        return db.query("files", projection, where, args.toArray(new String[0]), null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Inserts are dropped with null, unlike the real media store, which adds a row and returns
        // its URI.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Deletes and updates change nothing and report zero rows, unlike the real store.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
