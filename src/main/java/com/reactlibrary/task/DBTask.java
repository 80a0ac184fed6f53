/*
 * Runs an IDBTaskListener's callbacks through AsyncTask: onPreExecute, then onDoInBackground, then
 * onPostExecute. Each call is skipped when the listener is null.
 */
package com.reactlibrary.task;

import android.os.AsyncTask;

public class DBTask extends AsyncTask<Void, Void, Void> {
    private IDBTaskListener mListener;

    public DBTask(final IDBTaskListener listener) {
        this.mListener = listener;
    }

    @Override
    public Void doInBackground(Void... voids) {
        if (this.mListener != null) {
            this.mListener.onDoInBackground();
        }
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        if (this.mListener != null) {
            this.mListener.onPostExecute();
        }
    }

    @Override
    public void onPreExecute() {
        if (this.mListener != null) {
            this.mListener.onPreExecute();
        }
    }
}
