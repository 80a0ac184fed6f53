package media.ringtone;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Locale;

/**
 * locale holds the last locale applied by applySavedLanguage.
 */
public final class LocaleManager {
    public static Locale locale;

    /**
     * The system language is the default, falling back to "en" when it is unsupported. A stored
     * KEY_LANGUAGE overrides that default. A stored "" re-applies the current default locale. Any
     * other value is applied and saved again.
     */
    public static void applySavedLanguage(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        boolean emptyFallback = false;
        SharedPreferences sharedPreferences = context.getSharedPreferences("MY_PRE", 0);
        String displayLanguage = Locale.getDefault().getDisplayLanguage();
        // On API 24 and above, the first entry of the locale list is used. Older versions expose
        // only a single locale field.
        String language = Build.VERSION.SDK_INT >= 24 ? Resources.getSystem().getConfiguration().getLocales().get(0).getLanguage() : Resources.getSystem().getConfiguration().locale.getLanguage();
        Intrinsics.checkNotNull(language);
        if (!getSupportedLanguages().contains(language)) {
            language = "en";
        }

        // The supported-language check applies only to the fallback. A stored value is used as is.
        String language2 = sharedPreferences.getString("KEY_LANGUAGE", language);

        if (Intrinsics.areEqual(language2, "")) {
            Configuration configuration = new Configuration();
            Locale locale2 = Locale.getDefault();
            Locale.setDefault(locale2);
            configuration.locale = locale2;
            context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
        } else if (language2 != null ? !language2.equalsIgnoreCase("") : !emptyFallback) {
            locale = new Locale(language2);
            // Saving here persists the system-derived language on the first run.
            saveLanguage(context, language2);
            Locale.setDefault(locale);
            Configuration configuration2 = new Configuration();
            configuration2.locale = locale;
            context.getResources().updateConfiguration(configuration2, context.getResources().getDisplayMetrics());
        }
    }

    /**
     * Returns a new list on every call. Entries are compared with Locale.getLanguage(), which
     * reports Indonesian as "in", so "in" is listed rather than "id".
     */
    public static ArrayList getSupportedLanguages() {
        ArrayList arrayList = new ArrayList<>();
        arrayList.add("ar");
        arrayList.add("cs");
        arrayList.add("de");
        arrayList.add("en");
        arrayList.add("es");
        arrayList.add("fil");
        arrayList.add("fr");
        arrayList.add("hi");
        arrayList.add("hr");
        arrayList.add("in");
        arrayList.add("it");
        arrayList.add("ko");
        arrayList.add("ja");
        arrayList.add("ms");
        arrayList.add("nl");
        arrayList.add("pl");
        arrayList.add("pt");
        arrayList.add("ru");
        arrayList.add("sr");
        arrayList.add("sv");
        arrayList.add("tr");
        arrayList.add("vi");
        arrayList.add("zh");
        return arrayList;
    }

    /**
     * A null or empty value is ignored. apply() writes asynchronously.
     */
    public static void saveLanguage(Context context, String str) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (str == null || Intrinsics.areEqual(str, "")) {
            return;
        }
        context.getSharedPreferences("MY_PRE", 0).edit().putString("KEY_LANGUAGE", str).apply();
    }
}
