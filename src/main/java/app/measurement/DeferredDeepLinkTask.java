/*
 * Handles the result of the deferred deep link request. A 200, 204 or 304 status with no exception
 * marks the fetch as done. The JSON body is then parsed for a deeplink, which is validated and
 * logged as an "_cmp" event with its click identifiers. Finally it is written to a private
 * SharedPreferences file and announced by a broadcast. Failure paths log and return without
 * throwing, and JSON errors are caught around the whole parse.
 */
package app.measurement;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;


import java.io.IOException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeferredDeepLinkTask implements Runnable {
    public final byte[] responseBody;
    public final Exception exception;
    public final DeferredLinkFetcher owner;
    public final int statusCode;

    public final Map responseHeaders;

    @Override
    public final void run() {
        AnalyticsCore analyticsCore = (AnalyticsCore) this.owner.parent.target;

        analyticsCore.getClass();

        boolean succeeded = true;
        // Because && binds tighter than ||, any exception fails the request even with status 200;
        // status 500 fails, and status 304 with no exception succeeds.
        if (this.statusCode != 200 && this.statusCode != 204 && this.statusCode != 304 || this.exception != null) {
            succeeded = false;
        }
        Logger logger = analyticsCore.logger;
        if (!succeeded) {
            AnalyticsCore.requireInitialized(logger);
            logger.warning.logWithValues(statusCode, exception, "Network Request for Deferred Deep Link failed. response, exception");
        } else {
            AnalyticsCore.requirePresent(analyticsCore.prefs);
            // The fetched flag is set before the body is inspected, so an empty, unparsable or
            // invalid body still counts as fetched.
            analyticsCore.prefs.deferredDeepLinkFetched.set(true);
            if (responseBody != null && responseBody.length != 0) {
                try {
                    // new String(byte[]) decodes the body with the platform default charset.
                    JSONObject response = new JSONObject(new String(responseBody));
                    String deeplink = response.optString("deeplink", "");
                    if (TextUtils.isEmpty(deeplink)) {
                        AnalyticsCore.requireInitialized(logger);
                        logger.debug.log("Deferred Deep Link is empty.");
                        return;
                    }
                    String gclId = response.optString("gclid", "");
                    String gBraid = response.optString("gbraid", "");
                    String source = response.optString("gad_source", "");
                    // Missing fields default to empty strings and a timestamp of 0.0; an empty
                    // deeplink has already stopped processing before any event is logged.
                    double timestamp = response.optDouble("timestamp", 0.0d);
                    Bundle bundle = new Bundle();

                    Config config = analyticsCore.config;
                    // With this flag on, gbraid and gad_source are added only when non-empty and
                    // the validation warning also reports gbraid; with it off, only gclid ends up
                    // in the bundle.
                    if (config.getBoolean(null, Flags.DEEP_LINK_GBRAID_ENABLED)) {
                        AnalyticsCore.requirePresent(analyticsCore.utils);
                        if (!analyticsCore.utils.isValidDeepLink(deeplink)) {
                            AnalyticsCore.requireInitialized(logger);
                            logger.warning.logFormatted("Deferred Deep Link validation failed. gclid, gbraid, deep link", gclId, gBraid, deeplink);
                            return;
                        }
                        if (!TextUtils.isEmpty(gBraid)) {
                            bundle.putString("gbraid", gBraid);
                        }
                        if (!TextUtils.isEmpty(source)) {
                            bundle.putString("gad_source", source);
                        }
                    } else {
                        AnalyticsCore.requirePresent(analyticsCore.utils);
                        if (!analyticsCore.utils.isValidDeepLink(deeplink)) {
                            AnalyticsCore.requireInitialized(logger);
                            logger.warning.logWithValues(gclId, deeplink, "Deferred Deep Link validation failed. gclid, deep link");
                            return;
                        }
                    }

                    config.isFlagEnabled(Flags.DEEP_LINK_GBRAID_ENABLED);
                    // gclid is put even when it is an empty string, and every event logged here
                    // carries _cis set to "ddp".
                    bundle.putString("gclid", gclId);
                    bundle.putString("_cis", "ddp");
                    analyticsCore.eventLogger.logEvent("auto", "_cmp", bundle);
                    AnalyticsCore.requirePresent(analyticsCore.utils);
                    // Persist the deep link and announce it once it is stored.
                    if (!TextUtils.isEmpty(deeplink)) {
                        boolean commit;
                        try {
                            // commit() writes synchronously and returns whether it succeeded; a
                            // RuntimeException is logged and treated as a failed commit, so no
                            // broadcast is sent.
                            SharedPreferences.Editor editor = analyticsCore.utils.getContext()
                                    .getSharedPreferences("google.analytics.deferred.deeplink.prefs", Context.MODE_PRIVATE).edit();
                            editor.putString("deeplink", deeplink);
                            // The double timestamp is stored as its raw bit pattern in a long, so
                            // reading it back needs Double.longBitsToDouble.
                            editor.putLong("timestamp", Double.doubleToRawLongBits(timestamp));
                            commit = editor.commit();
                        } catch (RuntimeException e) {
                            analyticsCore.utils.getLogger().error.logWithValue(e, "Failed to persist Deferred Deep Link. exception");
                            commit = false;
                        }
                        if (commit) {
                            // The intent carries no extras; the link itself exists only in the
                            // preferences file written above.
                            Intent intent = new Intent("android.google.analytics.action.DEEPLINK_ACTION");
                            analyticsCore.utils.getContext().sendBroadcast(intent);
                        }
                    }
                } catch (JSONException e) {
                    AnalyticsCore.requireInitialized(logger);
                    logger.error.logWithValue(e, "Failed to parse the Deferred Deep Link response. exception");
                }
            } else {
                AnalyticsCore.requireInitialized(logger);
                logger.debug.log("Deferred Deep Link response empty.");
            }
        }
    }

    public DeferredDeepLinkTask(DeferredLinkFetcher deferredLinkFetcher, int statusCode, IOException exception, byte[] responseBody, Map responseHeaders) {
        this.owner = deferredLinkFetcher;
        this.statusCode = statusCode;
        this.exception = exception;
        this.responseBody = responseBody;
        this.responseHeaders = responseHeaders;
    }
}
