package model;

import android.net.Uri;

/**
 * One audio file of a list: its MediaStore id and content URI, display name, path on disk,
 * duration in milliseconds, artist, size in bytes and file extension.
 */
public final class AudioFileItem {
    public final int id;
    public final Uri uri;
    public final String title;
    public final String filePath;
    public final int duration;
    public final String artist;
    public final int size;
    public final String extension;

    public AudioFileItem(int id, Uri uri, String title, String filePath, int duration, String artist, int size, String extension) {
        this.id = id;
        this.uri = uri;
        this.title = title;
        this.filePath = filePath;
        this.duration = duration;
        this.artist = artist;
        this.size = size;
        this.extension = extension;
    }
}
