/*
 * Keeps a local SQLite table of ringtones keyed by id, with two user-owned columns, favorite and
 * local_path. syncItems merges a fetched list into the table and copies those columns back onto
 * the items; getItems reads the favourites and downloads lists; the set and delete methods each
 * change one row. Writers that may meet a new id first run INSERT OR IGNORE with the id alone, so
 * the UPDATE that follows always has a row to change.
 */
package app.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.model.RingtoneItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps each known ringtone with its favourite flag and the path of its downloaded file. Values
 * always go into the SQL as parameters.
 */
public class DownloadDatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "ringtones.db";
    /**
     * Raising this makes onUpgrade drop the table, with every favourite and download path in it.
     */
    private static final int DATABASE_VERSION = 1;

    public static DownloadDatabaseHelper instance;
    private final Context context;

    public DownloadDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * One helper per application context; a new application (a new process) gets a new one.
     */
    public static synchronized DownloadDatabaseHelper getInstance(Context context) {
        // Normalizing to the application context keeps Activities out of the shared helper and
        // lets calls from different activities reuse it.
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.context != appContext) {
            instance = new DownloadDatabaseHelper(appContext);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // favorite defaults to 0 and local_path to NULL, so a row made from its id alone is
        // neither a favourite nor a download.
        db.execSQL("CREATE TABLE ringtones (id INTEGER PRIMARY KEY, title TEXT, url TEXT, "
                + "duration INTEGER, favorite INTEGER DEFAULT 0, local_path TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS ringtones");
        onCreate(db);
    }

    /**
     * The recorded download path, or null when there is no row or no download.
     */
    public String getLocalPath(int id) {
        // The id is bound as a string; the INTEGER affinity of the id column turns it back into a
        // number for the comparison.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT local_path FROM ringtones WHERE id = ?",
                new String[]{ String.valueOf(id) });
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Records a finished download. A missing row is made first, with the id only.
     */
    public void setLocalPath(int id, String path) {
        SQLiteDatabase db = getWritableDatabase();
        // IGNORE makes this a no-op for an existing row, so its title and favourite flag survive.
        db.execSQL("INSERT OR IGNORE INTO ringtones (id) VALUES (?)", new Object[]{ id });
        db.execSQL("UPDATE ringtones SET local_path = ? WHERE id = ?", new Object[]{ path, id });
    }

    /**
     * Clears the recorded path; the row and its favourite flag stay.
     */
    public void deleteDownload(int id) {
        // No row is created here, so an unknown id changes nothing.
        getWritableDatabase().execSQL("UPDATE ringtones SET local_path = NULL WHERE id = ?",
                new Object[]{ id });
    }

    /**
     * type is what the caller passes (0) and is not used. A missing row is made first.
     */
    public void setFavorite(int id, int type, int favorite) {
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL("INSERT OR IGNORE INTO ringtones (id) VALUES (?)", new Object[]{ id });
        db.execSQL("UPDATE ringtones SET favorite = ? WHERE id = ?", new Object[]{ favorite, id });
    }

    /**
     * Stores each item (title, url and duration are refreshed; favorite and local_path are kept),
     * then reads favorite and local_path back into it. Ad rows are skipped.
     */
    public void syncItems(List<RingtoneItem> items) {
        SQLiteDatabase db = getWritableDatabase();
        // One transaction for the whole list; if any statement throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back the writes for every item.
        db.beginTransaction();
        try {
            for (RingtoneItem item : items) {
                if (item.showAd) {
                    continue;
                }
                // Example: a stored row with id 7 and favorite 1 keeps that flag after a fresh
                // item 7 is synced, since IGNORE skips the row and the UPDATE sets only the
                // fetched fields.
                db.execSQL("INSERT OR IGNORE INTO ringtones (id) VALUES (?)", new Object[]{ item.id });
                db.execSQL("UPDATE ringtones SET title = ?, url = ?, duration = ? WHERE id = ?",
                        new Object[]{ item.title, item.url, item.duration, item.id });

                // Read inside the same transaction, so a brand-new id reads back favorite 0 and
                // localPath null.
                Cursor cursor = db.rawQuery("SELECT favorite, local_path FROM ringtones WHERE id = ?",
                        new String[]{ String.valueOf(item.id) });
                try {
                    if (cursor.moveToFirst()) {
                        item.favorite = cursor.getInt(0);
                        item.localPath = cursor.getString(1);
                    }
                } finally {
                    cursor.close();
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * listType 2 gives the favourites and 3 the recorded downloads; any other type gives every row.
     */
    public ArrayList<RingtoneItem> getItems(int listType) {
        String where = null;
        if (listType == 2) {
            where = "favorite = 1";
        } else if (listType == 3) {
            where = "local_path IS NOT NULL";
        }
        ArrayList<RingtoneItem> items = new ArrayList<>();
        // Sorted by id, so lists come back in id order, not in the order the items were fetched.
        Cursor cursor = getReadableDatabase().query("ringtones",
                new String[]{ "id", "title", "url", "duration", "favorite", "local_path" },
                where, null, null, null, "id");
        try {
            while (cursor.moveToNext()) {
                RingtoneItem item = new RingtoneItem();
                item.id = cursor.getInt(0);
                item.title = cursor.getString(1);
                item.url = cursor.getString(2);
                item.duration = cursor.getInt(3);
                item.favorite = cursor.getInt(4);
                item.localPath = cursor.getString(5);
                items.add(item);
            }
        } finally {
            cursor.close();
        }
        return items;
    }
}
