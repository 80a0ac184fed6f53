/*
 * Shares one saved audio file through the system chooser. The file path is turned into a content
 * Uri by the app's FileProvider, so receiving apps get the file through that authority instead of
 * a raw path.
 */
package com.gallanex.voiceeffects.soundchanger.ui.my_voice_effect;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.gallanex.voiceeffects.soundchanger.R;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import model.AudioFileItem;

public final class MySolviRioShareAction extends Lambda implements Function0 {
    public final MySolviRioActivity activity;
    public final AudioFileItem item;

    public MySolviRioShareAction(AudioFileItem audioFileItem, MySolviRioActivity mySolviRioActivity) {
        super(0);
        this.activity = mySolviRioActivity;
        this.item = audioFileItem;
    }

    @Override
    public final Object invoke() {
        String filePath = this.item.filePath;
        Context context = this.activity;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths
        // configured for this provider authority.
        Uri uriForFile = FileProvider.getUriForFile(context, "com.gallanex.voiceeffects.soundchanger.provider", new File(filePath));
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The wildcard audio type lets any app that accepts audio appear in the chooser.
        intent.setType("audio/*");
        intent.putExtra(Intent.EXTRA_STREAM, uriForFile);
        intent.putExtra(Intent.EXTRA_EMAIL, uriForFile);
        // The chooser title comes from the share string resource.
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)));
        return Unit.INSTANCE;
    }
}
