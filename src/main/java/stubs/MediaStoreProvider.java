/*
 * Keeps audio rows as ContentValues in an insertion-ordered map keyed by id, and answers
 * content-resolver calls from that map. Every operation goes through select, which narrows the
 * rows by a trailing numeric id in the uri and then by matches, a small parser for AND-joined
 * terms. The two query forms then copy the chosen rows into a MatrixCursor in projection order.
 * addAudio fills the columns from a File and goes through insert, so its rows get ids the same way
 * as the app's own inserts. update and delete work on the row objects the map holds, so their
 * changes show in later queries.
 */
package stubs;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the platform's media provider (authority "media"), which Robolectric does not have.
 * It keeps audio rows in memory, from the rows a test or the start example adds and from the app's
 * inserts, and answers the queries, inserts, updates, deletes and file opens the app makes. As on a
 * device, renaming a row (_display_name) renames its file, and an inserted row gets a file of its
 * own. Register it with {@code Robolectric.setupContentProvider(MediaStoreProvider.class, "media")}.
 */
public class MediaStoreProvider extends ContentProvider {
    /**
     * LinkedHashMap keeps insertion order, which is the order queries return when no sort is
     * given.
     */
    private final Map<Long, ContentValues> rows = new LinkedHashMap<>();
    /**
     * Ids start at 1 and only go up, so an id is not handed out again after a delete.
     */
    private long nextId = 1;

    @Override
    public boolean onCreate() {
        return true;
    }

    /** Adds a row for a file, as the media scanner would. */
    public Uri addAudio(File file, long durationMillis, String artist) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        // DATE_MODIFIED holds seconds, while lastModified gives milliseconds: 12345 ms becomes 12.
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, file.lastModified() / 1000);
        values.put(MediaStore.Audio.AudioColumns.DURATION, durationMillis);
        values.put(MediaStore.Audio.AudioColumns.ARTIST, artist);
        values.put(MediaStore.Audio.AudioColumns.IS_MUSIC, 1);
        return insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
        // With a null Bundle there is no selection, no arguments and no sort.
        String selection = args == null ? null : args.getString(ContentResolver.QUERY_ARG_SQL_SELECTION);
        String[] selectionArgs = args == null ? null : args.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS);
        List<ContentValues> found = select(uri, selection, selectionArgs);
        String[] sortColumns = args == null ? null : args.getStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS);
        if (sortColumns != null && sortColumns.length > 0) {
            // Sorts by the first sort column only and compares values as text, so 10 comes before
            // 9; a missing value compares as the text null.
            Comparator<ContentValues> order = Comparator.comparing(v -> String.valueOf(v.get(sortColumns[0])));
            // A sort direction of 1 (descending) reverses the order; 0 or an absent direction
            // keeps it ascending.
            found.sort(args.getInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, 0) == 1 ? order.reversed() : order);
        }
        return cursor(projection, found);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<ContentValues> found = select(uri, selection, selectionArgs);
        if (sortOrder != null && !sortOrder.isEmpty()) {
            // Takes the column name before the first space of the sort order, so "title DESC"
            // gives title.
            String column = sortOrder.split(" ")[0];
            found.sort(Comparator.comparing(v -> String.valueOf(v.get(column))));
        }
        return cursor(projection, found);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The id is taken first so that the stored row and the returned uri share it.
        long id = nextId++;
        // Copies the caller's values, so later changes to them do not reach the stored row.
        ContentValues row = new ContentValues(values);
        row.put(MediaStore.MediaColumns._ID, id);
        // A row with no file path gets one in the cache's media folder named id_displayName, or
        // id_title when there is no display name. For example, id 4 with "take.wav" gives
        // 4_take.wav; only the path is set, and the file itself is not created here.
        if (!row.containsKey(MediaStore.MediaColumns.DATA)) {
            String name = row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
            if (name == null) {
                name = row.getAsString(MediaStore.MediaColumns.TITLE);
            }
            File dir = new File(getContext().getCacheDir(), "media");
            dir.mkdirs();
            row.put(MediaStore.MediaColumns.DATA, new File(dir, id + "_" + name).getAbsolutePath());
        }
        rows.put(id, row);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        List<ContentValues> found = select(uri, selection, selectionArgs);
        for (ContentValues row : found) {
            // Without DISPLAY_NAME in values no file is renamed and only the columns are copied.
            String newName = values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
            String path = row.getAsString(MediaStore.MediaColumns.DATA);
            if (newName != null && path != null) {
                File file = new File(path);
                // Keeps the old extension when the new name has none: renaming a.wav to b gives
                // b.wav, while b.mp3 stays b.mp3.
                String extension = file.getName().contains(".")
                        ? file.getName().substring(file.getName().lastIndexOf('.')) : "";
                File renamed = new File(file.getParentFile(), newName.contains(".") ? newName : newName + extension);
                // DATA changes only when the rename on disk succeeds, so the row keeps pointing at
                // the file that actually exists.
                if (file.renameTo(renamed)) {
                    row.put(MediaStore.MediaColumns.DATA, renamed.getAbsolutePath());
                }
            }
            // Runs after the rename step, so a DATA given in values overwrites the renamed path.
            row.putAll(values);
        }
        // Counts the matched rows, whether or not their files were renamed.
        return found.size();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        List<ContentValues> found = select(uri, selection, selectionArgs);
        // Removes the row objects that select returned; their files on disk are left in place.
        rows.values().removeAll(found);
        return found.size();
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Finds the row by the uri's trailing id alone; a uri without an id gets the first row in
        // insertion order.
        List<ContentValues> found = select(uri, null, null);
        if (found.isEmpty()) {
            throw new FileNotFoundException(uri.toString());
        }
        // parseMode turns mode strings such as "r", "w" and "rw" into open flags.
        return ParcelFileDescriptor.open(new File(found.get(0).getAsString(MediaStore.MediaColumns.DATA)),
                ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        // Every uri reports the same audio MIME type.
        return "audio/*";
    }

    /**
     * Rows of the uri (one row when it ends with an id) that meet the selection: terms joined by
     * AND, each "column=?" (or "column=\"value\""), "column != 0" or "column IS NOT NULL".
     */
    private List<ContentValues> select(Uri uri, String selection, String[] selectionArgs) {
        List<ContentValues> found = new ArrayList<>();
        String last = uri.getLastPathSegment();
        for (Map.Entry<Long, ContentValues> entry : rows.entrySet()) {
            // A numeric last path segment limits the scan to that id; any other uri, such as a
            // collection uri, scans every row.
            if (last != null && last.matches("\\d+") && entry.getKey() != Long.parseLong(last)) {
                continue;
            }
            if (matches(entry.getValue(), selection, selectionArgs)) {
                found.add(entry.getValue());
            }
        }
        return found;
    }

    private static boolean matches(ContentValues row, String selection, String[] selectionArgs) {
        // A null or blank selection matches every row.
        if (selection == null || selection.trim().isEmpty()) {
            return true;
        }
        int arg = 0;
        // Splits terms on AND in any letter case. Each ? placeholder takes the next selectionArgs
        // entry, and the arg counter runs across all the terms.
        for (String term : selection.split("(?i)\\s+AND\\s+")) {
            // Splits each term once at the first = or !=, giving the column and the value; a term
            // with neither operator has a null value.
            String[] parts = term.trim().split("\\s*(!=|=)\\s*", 2);
            String value = parts.length > 1 ? parts[1].trim() : null;
            Object actual = row.get(parts[0].trim());
            // Inequality fails on a missing column, on a value equal to the given text, and on a
            // stored false. So "is_music != 0" keeps rows holding 1 or true.
            if (term.contains("!=")) {
                if (actual == null || String.valueOf(actual).equals(value) || "false".equals(String.valueOf(actual))) {
                    return false;
                }
            } else if (value != null) {
                // Values compare as text, with quotes stripped from literals: both duration="5000"
                // and duration=? with the argument "5000" match a stored 5000L.
                String expected = "?".equals(value) ? selectionArgs[arg++] : value.replace("\"", "").replace("'", "");
                if (!expected.equals(String.valueOf(actual))) {
                    return false;
                }
            }
        }
        return true;
    }

    private static Cursor cursor(String[] projection, List<ContentValues> found) {
        // Cursor columns follow the projection; a column the row lacks comes out as null.
        MatrixCursor cursor = new MatrixCursor(projection);
        for (ContentValues row : found) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                values[i] = row.get(projection[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }
}
