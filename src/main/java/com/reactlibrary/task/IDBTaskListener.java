package com.reactlibrary.task;

/**
 * The stages of a DBTask: the first and the last run on the main thread, the middle one off it.
 */
public interface IDBTaskListener {
    void onPreExecute();

    void onDoInBackground();

    void onPostExecute();
}
