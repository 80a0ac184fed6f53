/*
 * Resets the recording screen to its idle state, but only once at least three seconds have been
 * recorded. Shorter recordings are left as they are, and a toast shows the time_record string. A
 * reset stops the recorder, cancels the animation and deletes the output file. It also puts the
 * timer text, play icon and elapsed count back to their starting values.
 */
package com.gallanex.voiceeffects.soundchanger.ui.record_audio;

import android.view.View;

import com.gallanex.voiceeffects.soundchanger.R;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import utils.ToastHelper;

public final class RecordAudioResetAction extends Lambda implements Function0 {
    public final RecordAudioActivity activity;

    public RecordAudioResetAction(RecordAudioActivity recordAudioActivity) {
        super(0);
        this.activity = recordAudioActivity;
    }

    @Override
    public final Object invoke() {
        RecordAudioActivity recordAudioActivity = this.activity;
        // elapsedSeconds counts whole seconds, so at 2 the toast shows, and at 3 the reset runs.
        if (recordAudioActivity.elapsedSeconds >= 3) {
            recordAudioActivity.stopRecording();
            recordAudioActivity.getBinding().animationView.cancelAnimation();
            String path = recordAudioActivity.outputFilePath;
            if (path != null) {
                new File(path).delete();
            }
            recordAudioActivity.getBinding().ivPlayOrStop.setImageResource(R.drawable.ic_play_70);
            // Timer text and elapsedSeconds are reset together, so the three-second check starts
            // again from zero.
            recordAudioActivity.getBinding().tvTime.setText("00:00:00");
            recordAudioActivity.isIdle = true;
            recordAudioActivity.elapsedSeconds = 0;
            View closeButton = recordAudioActivity.getBinding().ivClose;
            Intrinsics.checkNotNullExpressionValue(closeButton, "ivClose");
            // The close button is hidden until a new recording exists.
            closeButton.setVisibility(View.GONE);
        } else {
            String message = recordAudioActivity.getString(R.string.time_record);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            ToastHelper.show(recordAudioActivity, message);
        }
        return Unit.INSTANCE;
    }
}
