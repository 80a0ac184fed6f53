/*
 * Tests analytics parts built around one AnalyticsCore on a plain Application: storing deep-link
 * parameters, handling the deferred deep-link response, handing a pause from the main thread to
 * the worker after a delay, and the event parcel round trip. A listener added before each test
 * collects every logged event into events, so the tests check what was logged by reading that
 * list. onWorker posts a job to the core's scheduler and idles its looper, so the job has finished
 * when onWorker returns. respond runs one DeferredDeepLinkTask directly with a given status,
 * exception and body, without any network.
 */
package app.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The plain Application keeps the app's own application class out of these tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeasurementTest {
    private static final String LINK = "demo://promo/summer";
    private final Application app = RuntimeEnvironment.getApplication();
    private final AnalyticsCore core = new AnalyticsCore(app);
    private final List<EventRecord> events = new ArrayList<>();

    @Before
    public void listen() {
        // Records each logged event with its time, params, name and origin.
        core.eventLogger.callbacks.add((time, params, name, origin) -> events.add(new EventRecord(time, params, name, origin)));
    }

    private void onWorker(Runnable runnable) {
        core.scheduler.post(runnable);
        shadowOf(core.scheduler.thread.getLooper()).idle();
    }

    private void respond(int status, IOException exception, String body) {
        new DeferredDeepLinkTask(new DeferredLinkFetcher(core), status, exception,
                body == null ? null : body.getBytes(), null).run();
    }

    private SharedPreferences deferredPrefs() {
        // The preferences file where a valid deferred link is saved; the tests read it back.
        return app.getSharedPreferences("google.analytics.deferred.deeplink.prefs", 0);
    }

    @Test
    public void storesLinkAsRouteQueryAndExpiresPastFlag() {
        DeepLinkStore store = new DeepLinkStore(core);
        Bundle params = new Bundle();
        // Storing an empty bundle leaves nothing stored.
        onWorker(() -> store.storeDeepLinkParams(params, "promo"));
        assertFalse(store.hasStoredDeepLink());
        params.putString("a", "1");
        // With a null source the stored route is expected to be auto, with the params as its
        // query: a=1 gives auto?a=1.
        onWorker(() -> store.storeDeepLinkParams(params, null));
        assertEquals("auto?a=1", core.prefs.deepLinkUri.get());
        assertTrue(store.hasStoredDeepLink());
        assertFalse(store.isDeepLinkExpired());
        // A 1000 ms expiry set against a link stored 5000 ms ago makes the link expired.
        core.config.metaData.putLong(Flags.DEEP_LINK_EXPIRY.name, 1000L);
        core.prefs.deepLinkTimestamp.set(System.currentTimeMillis() - 5000L);
        assertTrue(store.isDeepLinkExpired());
    }

    @Test
    public void failedResponseMarksNothing() {
        // A 500 status and a thrown IOException both count as failures: nothing is marked fetched,
        // logged or broadcast.
        respond(500, null, "{\"deeplink\":\"" + LINK + "\"}");
        respond(200, new IOException("reset"), "{\"deeplink\":\"" + LINK + "\"}");
        assertFalse(core.prefs.deferredDeepLinkFetched.get());
        assertTrue(events.isEmpty());
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
    }

    @Test
    public void emptyOrInvalidResponseIsFetchedWithoutEvent() {
        // A 204 with no body, an empty link, a body that is not JSON and a link with no viewing
        // activity each mark the fetch done, yet none of them logs, saves or broadcasts anything.
        respond(204, null, null);
        respond(200, null, "{\"deeplink\":\"\"}");
        respond(200, null, "not json");
        respond(304, null, "{\"deeplink\":\"" + LINK + "\"}"); // no activity views it
        assertTrue(core.prefs.deferredDeepLinkFetched.get());
        assertTrue(events.isEmpty());
        assertFalse(deferredPrefs().contains("deeplink"));
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
    }

    @Test
    public void validLinkLogsCmpPersistsAndBroadcasts() {
        ResolveInfo viewer = new ResolveInfo();
        viewer.activityInfo = new ActivityInfo();
        viewer.activityInfo.packageName = app.getPackageName();
        viewer.activityInfo.name = "Viewer";
        // Registers an activity of this app that views the link, so the link can be opened.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(LINK)), viewer);
        String body = "{\"deeplink\":\"" + LINK + "\",\"gclid\":\"g1\",\"gbraid\":\"b1\",\"timestamp\":1.5}";
        respond(200, null, body);
        EventRecord event = events.get(0);
        assertEquals("auto", event.origin);
        assertEquals("_cmp", event.name);
        assertEquals("g1", event.params.getString("gclid"));
        assertEquals("b1", event.params.getString("gbraid"));
        assertEquals("ddp", event.params.getString("_cis"));
        assertFalse(event.params.containsKey("gad_source"));
        assertEquals(LINK, deferredPrefs().getString("deeplink", null));
        // The timestamp is stored as the long bits of the double, so 1.5 is read back through
        // longBitsToDouble.
        assertEquals(1.5, Double.longBitsToDouble(deferredPrefs().getLong("timestamp", 0L)), 0.0);
        assertEquals("android.google.analytics.action.DEEPLINK_ACTION", shadowOf(app).getBroadcastIntents().get(0).getAction());

        // With the gbraid flag off, the next event's params leave gbraid out.
        core.config.metaData.putBoolean(Flags.DEEP_LINK_GBRAID_ENABLED.name, false);
        respond(200, null, body);
        assertFalse(events.get(1).params.containsKey("gbraid"));
    }

    @Test
    public void pauseHandsOffToWorkerAfterTwoSeconds() {
        ActivityTracker tracker = core.activityTracker;
        // Run off the worker thread, the pause task throws and leaves nothing pending.
        assertThrows(IllegalStateException.class, () -> new ActivityPausedTask(tracker, 7L).run());
        assertNull(tracker.pauseTimer.pending);
        // On the worker the task leaves a DelayedTask pending that holds the pause time 7.
        onWorker(new ActivityPausedTask(tracker, 7L));
        DelayedTask task = (DelayedTask) tracker.pauseTimer.pending;
        assertEquals(7L, task.pauseTime);
        // At 1999 ms the delay has not run out, so no event exists even after the worker idles.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        shadowOf(core.scheduler.thread.getLooper()).idle();
        assertTrue(events.isEmpty());
        // One more millisecond reaches 2000 ms; the worker then logs _ab stamped with the task's
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        shadowOf(core.scheduler.thread.getLooper()).idle();
        assertEquals("_ab", events.get(0).name);
        assertEquals(task.time, events.get(0).timestamp);
    }

    @Test
    public void eventParcelRoundTrip() {
        Bundle params = new Bundle();
        params.putDouble("value", 2.5);
        params.putString("item", "x");
        EventRecord record = new EventRecord(42L, params, "purchase", "app");
        EventParcel event = record.toEvent();
        // Adding a key after toEvent leaves the record's bundle unchanged, which shows that
        // toEvent copies the params.
        event.params.params.putString("later", "y");
        assertFalse(record.params.containsKey("later"));

        Parcel parcel = Parcel.obtain();
        event.params.writeToParcel(parcel, 0);
        // Rewinds to the start, since writing leaves the position at the end.
        parcel.setDataPosition(0);
        EventParams read = EventParams.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        EventRecord back = EventRecord.fromEvent(new EventParcel(event.name, read, event.origin, event.timestamp));
        // toString begins with the origin and then the name.
        assertEquals("origin=app,name=purchase", back.toString().substring(0, 24));
        assertEquals(42L, back.timestamp);
        assertEquals(2.5, read.getValue(), 0.0);
        Set<String> keys = new HashSet<>();
        // EventParams iterates over its keys, including the one added after conversion.
        for (String key : read) {
            keys.add(key);
        }
        assertEquals(new HashSet<>(Arrays.asList("value", "item", "later")), keys);
    }
}
