/*
 * Receives one event's timestamp, parameters, name and origin.
 */
package app.measurement;

import android.os.Bundle;

public interface EventCallback {
    void onEvent(long timestamp, Bundle params, String name, String origin);
}
