/*
 * Receives media scanner completion callbacks and only logs the scanned path and its resulting
 * content URI at debug level.
 */
package media.ringtone;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Log.d("dev_pro", "scanFile: path: " + path + " --- uri: " + uri);
    }
}
