/*
 * Returns the package owning a known string resource, or context.getPackageName() when that
 * resource cannot be resolved.
 */
package app.measurement;

import android.content.Context;
import android.content.res.Resources;

import com.gallanex.voiceeffects.soundchanger.R;

public final class PackageUtils {
    public static String getPackageName(Context context) {
        try {
            // An unknown id throws NotFoundException, which the empty catch turns into the
            // fallback.
            return context.getResources().getResourcePackageName(R.string.common_google_play_services_unknown_issue);
        } catch (Resources.NotFoundException e) {
        }
        // if no resource id, use the getPackageName() result
        return context.getPackageName();
    }

}
