/*
 * Discards the current recording by deleting its output file, if a path is set, then leaves the
 * screen through the normal back handling.
 */
package com.gallanex.voiceeffects.soundchanger.ui.record_audio;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RecordAudioDiscardAction extends Lambda implements Function0 {
    public final RecordAudioActivity activity;

    public RecordAudioDiscardAction(RecordAudioActivity recordAudioActivity) {
        super(0);
        this.activity = recordAudioActivity;
    }

    @Override
    public final Object invoke() {
        RecordAudioActivity recordAudioActivity = this.activity;
        String path = recordAudioActivity.outputFilePath;
        // With a null path there is nothing to delete, but the screen still closes.
        if (path != null) {
            new File(path).delete();
        }
        recordAudioActivity.onBackPressed();
        return Unit.INSTANCE;
    }
}
