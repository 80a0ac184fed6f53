/*
 * Handles two kinds of click, picked by type: 0 dismisses the exit dialog and finishes its
 * activity, and any other value commits the language picked on the language screen. The language
 * path saves and applies the chosen code. It then opens the main screen when the intent carries
 * KEY_SETTING true, or onboarding otherwise, and closes the language screen's task behind it. If
 * nothing is picked, it shows a toast instead.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import language.Language;
import com.gallanex.voiceeffects.soundchanger.R;
import com.gallanex.voiceeffects.soundchanger.ui.language.LanguageActivity;
import com.gallanex.voiceeffects.soundchanger.ui.main.MainActivity;
import com.gallanex.voiceeffects.soundchanger.ui.on_boarding.OnBoardingActivity;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import media.ringtone.LocaleManager;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick: target must be an ExitAppDialog for 0 and a LanguageActivity
     * for anything else, or the cast throws.
     */
    public final int type;
    public final Object target;

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                ExitAppDialog dialog = (ExitAppDialog) target;
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.dismiss();
                Activity activity = dialog.activity;
                // finishAffinity closes this activity and those below it in the task that share
                // its affinity.
                activity.finishAffinity();
                activity.finish();
                break;

            default:
                LanguageActivity languageActivity = (LanguageActivity) target;
                Intrinsics.checkNotNullParameter(languageActivity, "languageActivity");

                // unit stays null only when no language is selected, and that null is what
                // triggers the toast below.
                Unit unit = null;
                Language selectedLanguage = languageActivity.selectedLanguage;
                if (selectedLanguage != null) {
                    LocaleManager.saveLanguage(languageActivity, selectedLanguage.code);
                    LocaleManager.applySavedLanguage(languageActivity);

                    if (languageActivity.getIntent().getBooleanExtra("KEY_SETTING", false)) {
                        languageActivity.startActivity(new Intent(languageActivity, MainActivity.class));
                    } else {
                        languageActivity.startActivity(new Intent(languageActivity, OnBoardingActivity.class));
                    }
                    // Runs after startActivity, so the next screen is already launched when this
                    // one closes.
                    languageActivity.finishAffinity();

                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    Toast.makeText(languageActivity, languageActivity.getResources().getString(R.string.please_select_language), Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
        }
    }

    public ActionClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
