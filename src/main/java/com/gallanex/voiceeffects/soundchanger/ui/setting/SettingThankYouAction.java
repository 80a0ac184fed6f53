/*
 * Shows a short thank-you toast on the settings screen when invoked. It takes no arguments and
 * always returns Unit.
 */
package com.gallanex.voiceeffects.soundchanger.ui.setting;

import android.content.Context;
import android.widget.Toast;

import com.gallanex.voiceeffects.soundchanger.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SettingThankYouAction extends Lambda<Unit> implements Function0<Unit> {
    public final SettingActivity activity;

    public SettingThankYouAction(SettingActivity settingActivity) {
        // Arity 0 matches Function0: invoke takes no arguments.
        super(0);
        this.activity = settingActivity;
    }

    @Override
    public final Unit invoke() {
        Context context = this.activity;
        // The message is read from resources at call time, so it follows the current locale.
        Toast.makeText(context, context.getString(R.string.thank_you_very_much), Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
