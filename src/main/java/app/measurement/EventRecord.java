/*
 * Plain holder for an event's name, origin, parameters and timestamp, converted to and from
 * EventParcel. Both directions copy the parameter bundle, so the record and the parcel never share
 * one.
 */
package app.measurement;

import android.os.Bundle;

public final class EventRecord {

    public final String name;

    public final String origin;

    public final Bundle params;

    public final long timestamp;

    public static EventRecord fromEvent(EventParcel event) {
        String name = event.name;
        String origin = event.origin;
        Bundle bundle = event.params.getParams();
        return new EventRecord(event.timestamp, bundle, name, origin);
    }

    public EventRecord(long timestamp, Bundle params, String name, String origin) {
        this.name = name;
        this.origin = origin;
        this.params = params;
        this.timestamp = timestamp;
    }

    public final String toString() {
        String origin = this.origin;
        String name = this.name;
        String params = String.valueOf(this.params);
        // The capacity is 32 plus the three part lengths, which covers the 21 label characters.
        // For example, origin "app", name "x" and params "{}" give "origin=app,name=x,params={}".
        StringBuilder stringBuilder = new StringBuilder(32 + String.valueOf(origin).length() + String.valueOf(name).length() + params.length());
        stringBuilder.append("origin=");
        stringBuilder.append(origin);
        stringBuilder.append(",name=");
        stringBuilder.append(name);
        stringBuilder.append(",params=");
        stringBuilder.append(params);
        return stringBuilder.toString();
    }

    /**
     * Converts this record to an event parcel.
     * @return the event parcel represented by this record.
     */
    public final EventParcel toEvent() {
        return new EventParcel(this.name, new EventParams(new Bundle(this.params)), this.origin, this.timestamp);
    }
}
