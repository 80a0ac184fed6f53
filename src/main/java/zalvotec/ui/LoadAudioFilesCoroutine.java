/*
 * Scans the device's MediaStore audio for music entries and builds AudioFileItem objects for those
 * that pass the filters. It stores the result on the view model. The loading flag is posted true
 * before the scan and false after it, including after a caught failure. The body contains no
 * suspension point, so one invokeSuspend call runs it to the end.
 */
package zalvotec.ui;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import kotlin.jvm.internal.Intrinsics;

import com.gallanex.voiceeffects.soundchanger.ui.open_file_audio.ZalvoTecViewModel;

import kotlin.coroutines.Continuation;

import media.ringtone.FileExtensions;

import kotlin.jvm.functions.Function2;

import java.io.File;
import java.util.ArrayList;

import model.AudioFileItem;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

@DebugMetadata(c = "com.gallanex.voiceeffects.soundchanger.ui.open_file_audio.ZalvoTecViewModel$getListAudioFromDevice$1", f = "ZalvoTecViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadAudioFilesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Supplies the content resolver used for the query.
    public final Context context;
    // Receives the results and the loading state.
    public final ZalvoTecViewModel viewModel;

    public LoadAudioFilesCoroutine(ZalvoTecViewModel viewModel, Context context, Continuation<? super LoadAudioFilesCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each create makes a fresh instance that carries the same view model and context.
        return (Continuation<Unit>) (Continuation) new LoadAudioFilesCoroutine(this.viewModel, this.context, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Invoking builds a new instance and runs its body immediately.
        return ((LoadAudioFilesCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    // Loads the device's music files that still exist on disk and last longer than one second.
    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine was resumed with a failure, it is rethrown here before any work starts.
        ResultKt.throwOnFailure(result);
        ZalvoTecViewModel viewModel = this.viewModel;
        // postValue may be called off the main thread; observers get the value later on the main
        // thread.
        viewModel.loading.postValue(Boolean.TRUE);
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        ArrayList<AudioFileItem> audioFiles = new ArrayList<>();
        int sdkInt = Build.VERSION.SDK_INT;
        // On Q and above the external volume is named explicitly. Below Q the fixed external URI
        // is used.
        Uri contentUri = sdkInt >= Build.VERSION_CODES.Q ? MediaStore.Audio.Media.getContentUri("external") : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        Intrinsics.checkNotNull(contentUri);
        String[] projection = {"_id", "_data", "duration", "_display_name", "_size", "date_modified", "artist"};
        // Also closed in the catch when a column or row throws before the scan ends.
        Cursor cursor = null;
        try {
            // Only releases strictly above Q pass the query as Bundle arguments, sorted
            // newest-first by date_modified. Q itself and older releases use the SQL form, whose
            // sort string "date_modified" gives ascending order.
            if (sdkInt > Build.VERSION_CODES.Q) {
                Bundle bundle = new Bundle();
                bundle.putStringArray("android:query-arg-sort-columns", new String[]{"date_modified"});
                bundle.putInt("android:query-arg-sort-direction", ContentResolver.QUERY_SORT_DIRECTION_DESCENDING);
                bundle.putString("android:query-arg-sql-selection", "is_music != 0 ");
                cursor = context.getContentResolver().query(contentUri, projection, bundle, null);
            } else {
                cursor = context.getContentResolver().query(contentUri, projection, "is_music != 0", null, "date_modified");
            }
            if (cursor != null) {
                // A missing column throws IllegalArgumentException, which the catch below absorbs,
                // so the list stays empty.
                int idColumn = cursor.getColumnIndexOrThrow("_id");
                int dataColumn = cursor.getColumnIndexOrThrow("_data");
                int durationColumn = cursor.getColumnIndexOrThrow("duration");
                int nameColumn = cursor.getColumnIndexOrThrow("_display_name");
                int sizeColumn = cursor.getColumnIndexOrThrow("_size");
                int dateColumn = cursor.getColumnIndexOrThrow("date_modified");
                int artistColumn = cursor.getColumnIndexOrThrow("artist");
                while (cursor.moveToNext()) {
                    long audioId = cursor.getLong(idColumn);
                    String dataPath = cursor.getString(dataColumn);
                    long duration = cursor.getLong(durationColumn);
                    String displayName = cursor.getString(nameColumn);
                    double size = cursor.getDouble(sizeColumn);
                    cursor.getLong(dateColumn);
                    // The item URI is always built on EXTERNAL_CONTENT_URI with the row id,
                    // whichever URI the query used.
                    Uri itemUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, audioId);
                    Intrinsics.checkNotNullExpressionValue(itemUri, "withAppendedId(...)");
                    String artist = cursor.getString(artistColumn);
                    // Only files still on disk and longer than 1000 ms are kept: 1000 is dropped,
                    // 1001 is kept. A null path makes new File throw, which ends the scan.
                    if (new File(dataPath).exists() && duration > 1000) {
                        Intrinsics.checkNotNull(displayName);
                        Intrinsics.checkNotNull(dataPath);
                        // A null name, path or artist throws here. The exception ends the scan,
                        // but items gathered so far are still published.
                        Intrinsics.checkNotNull(artist);
                        // The narrowing casts change large values. An id of 4294967297 wraps to 1.
                        // A size of 4294967296.0 saturates to 2147483647.
                        audioFiles.add(new AudioFileItem((int) audioId, itemUri, displayName, dataPath, (int) duration, artist, (int) size, FileExtensions.getExtension(displayName)));
                    }
                }
                // On the normal path the cursor is closed after the last row.
                cursor.close();
            }
        } catch (Exception exception) {
            // Errors from the query or from any row are printed and swallowed. Execution continues
            // to publish whatever was collected.
            exception.printStackTrace();
            if (cursor != null) {
                cursor.close();
            }
        }
        // The field is replaced even with an empty list.
        viewModel.audioItems = audioFiles;
        if (!audioFiles.isEmpty()) {
            // Only a non-empty result is posted, so observers keep the previous list when nothing
            // is found.
            viewModel.getAudioItemsState().postValue(viewModel.audioItems);
        }
        // Posted last, after the result, so the loading indicator clears on both success and
        // caught failure.
        viewModel.loading.postValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
