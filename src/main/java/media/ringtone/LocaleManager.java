/*
 * Applies the app's interface language to a Context from a value kept in private shared
 * preferences. When nothing is stored, it falls back to the device's first system language if that
 * language is in the supported list, and to "en" otherwise. applySavedLanguage reads the choice,
 * writes it back through saveLanguage, and sets the Locale both as the JVM default and in the
 * context's resource configuration.
 */
package media.ringtone;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Locale;

public final class LocaleManager {
    /**
     * Holds the Locale last built by applySavedLanguage. It stays null until a non-empty language
     * has been applied, and the empty-string branch leaves it unchanged.
     */
    public static Locale locale;

    public static void applySavedLanguage(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        boolean emptyFallback = false;
        SharedPreferences sharedPreferences = context.getSharedPreferences("MY_PRE", Context.MODE_PRIVATE);
        // From API 24 (N) the first entry of the system locale list is used, and older versions
        // read the single locale field. Only the language code is kept, so a "pt-BR" locale
        // reduces to "pt".
        String language = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Resources.getSystem().getConfiguration().getLocales().get(0).getLanguage() : Resources.getSystem().getConfiguration().locale.getLanguage();
        Intrinsics.checkNotNull(language);
        if (!getSupportedLanguages().contains(language)) {
            language = "en";
        }

        // The detected language is the default. On a first run with no stored value, that language
        // reaches the else-if branch and is then persisted, while a stored "" selects the first
        // branch instead.
        String savedLanguage = sharedPreferences.getString("KEY_LANGUAGE", language);

        if (Intrinsics.areEqual(savedLanguage, "")) {
            Configuration configuration = new Configuration();
            Locale defaultLocale = Locale.getDefault();
            Locale.setDefault(defaultLocale);
            configuration.locale = defaultLocale;
            context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
        } else if (savedLanguage != null ? !savedLanguage.equalsIgnoreCase("") : !emptyFallback) {
            locale = new Locale(savedLanguage);
            saveLanguage(context, savedLanguage);
            Locale.setDefault(locale);
            Configuration configuration = new Configuration();
            configuration.locale = locale;
            context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
        }
    }

    /**
     * contains compares codes exactly and case-sensitively, and a new list is built on every call.
     */
    public static ArrayList getSupportedLanguages() {
        ArrayList languages = new ArrayList<>();
        languages.add("ar");
        languages.add("cs");
        languages.add("de");
        languages.add("en");
        languages.add("es");
        languages.add("fil");
        languages.add("fr");
        languages.add("hi");
        languages.add("hr");
        languages.add("in");
        languages.add("it");
        languages.add("ko");
        languages.add("ja");
        languages.add("ms");
        languages.add("nl");
        languages.add("pl");
        languages.add("pt");
        languages.add("ru");
        languages.add("sr");
        languages.add("sv");
        languages.add("tr");
        languages.add("vi");
        languages.add("zh");
        return languages;
    }

    public static void saveLanguage(Context context, String language) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Null or empty input leaves the stored preference untouched, so this method never writes
        // "".
        if (language == null || Intrinsics.areEqual(language, "")) {
            return;
        }
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        context.getSharedPreferences("MY_PRE", Context.MODE_PRIVATE).edit().putString("KEY_LANGUAGE", language).apply();
    }
}
