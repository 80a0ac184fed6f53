/*
 * Builds a deep-link URI from a parameter bundle and a route, then persists it with the current
 * time in preferences. It also answers whether a stored link exists and whether it has outlived
 * the configured expiry. storeDeepLinkParams must run on the worker thread after initialization,
 * and the two query methods read the timestamp it writes.
 */
package app.measurement;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

public final class DeepLinkStore {
    public final AnalyticsCore core;
    public DeepLinkStore(final AnalyticsCore analyticsCore) {
        core = analyticsCore;
    }

    public final void storeDeepLinkParams(final Bundle deeplinkParams, String route) {
        AnalyticsCore.requireInitialized(core.scheduler);
        core.scheduler.checkOnWorkerThread();
        if (core.isDisabled()) {
            return;
        }
        String deepLinkUri;
        // Handle Google Analytics DeepLink params.
        if (deeplinkParams.isEmpty()) {
            deepLinkUri = null;
        } else {
            String routeNoNull = route;
            // A null or empty route falls back to "auto", so params {a=1} with route null give
            // "auto?a=1".
            if (routeNoNull == null || routeNoNull.isEmpty()) {
                routeNoNull = "auto";
            }
            Uri.Builder builder = new Uri.Builder();
            builder.path(routeNoNull);
            for (String key : deeplinkParams.keySet()) {
                builder.appendQueryParameter(key, deeplinkParams.getString(key));
            }
            deepLinkUri = builder.build().toString();
        }
        // With empty params deepLinkUri stays null, so nothing is written and any earlier stored
        // link and timestamp are kept.
        boolean isEmpty = TextUtils.isEmpty(deepLinkUri);
        if (!isEmpty) {
            AnalyticsCore.requirePresent(core.prefs);
            core.prefs.deepLinkUri.set(deepLinkUri);
            AnalyticsCore.requirePresent(core.prefs);
            core.clock.getClass();
            core.prefs.deepLinkTimestamp.set(System.currentTimeMillis());
        }
    }

    public final boolean hasStoredDeepLink() {
        AnalyticsCore.requirePresent(core.prefs);
        // A timestamp of zero or less counts as nothing stored.
        return core.prefs.deepLinkTimestamp.get() > 0L;
    }

    public final boolean isDeepLinkExpired() {
        boolean hasStoredDeepLink = hasStoredDeepLink();
        boolean expired = false;
        if (hasStoredDeepLink) {
            core.clock.getClass();
            AnalyticsCore.requirePresent(core.prefs);
            Flag<Long> expiryFlag = Flags.DEEP_LINK_EXPIRY;
            // The link is expired only when elapsed milliseconds strictly exceed the flag value;
            // for example, stored at 1000, now 5000, expiry 3000 gives 4000 > 3000, so true.
            if (System.currentTimeMillis() - core.prefs.deepLinkTimestamp.get() > core.config.getLong(null, expiryFlag)) {
                expired = true;
            }
        }
        return expired;
    }
}
