package com.reactlibrary.task;

import android.os.AsyncTask;

/**
 * Forwards each stage to the listener. A null listener makes every stage do nothing.
 */
public class DBTask extends AsyncTask<Void, Void, Void> {
    private IDBTaskListener mDownloadListener;

    public DBTask(final IDBTaskListener downloadListener) {
        this.mDownloadListener = downloadListener;
    }

    /**
     * Runs off the main thread. The pre and post callbacks run on it.
     */
    @Override
    public Void doInBackground(Void... voids) {
        if (this.mDownloadListener != null) {
            this.mDownloadListener.onDoInBackground();
        }
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        if (this.mDownloadListener != null) {
            this.mDownloadListener.onPostExecute();
        }
    }

    @Override
    public void onPreExecute() {
        if (this.mDownloadListener != null) {
            this.mDownloadListener.onPreExecute();
        }
    }
}
