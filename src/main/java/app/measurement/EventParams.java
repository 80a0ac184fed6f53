/*
 * Wraps an event's parameter Bundle as a safe parcelable whose keys can be iterated. writeToParcel
 * writes a copy of the bundle as field 2 inside an object header, and getParams hands each caller
 * a fresh copy.
 */
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Iterator;

public final class EventParams extends AbstractSafeParcelable implements Iterable<String> {
    public static final Parcelable.Creator<EventParams> CREATOR = new EventParamsCreator();
    public final Bundle params;

    public EventParams(Bundle bundle) {
        this.params = bundle;
    }

    public final Double getValue() {
        // Bundle.getDouble returns 0.0 for a missing key, so an absent "value" yields 0.0, never
        // null.
        return this.params.getDouble("value");
    }

    public final Bundle getParams() {
        // The copy is shallow, so callers can add or remove keys without changing the wrapped
        // bundle.
        return new Bundle(this.params);
    }

    @Override
    public final Iterator<String> iterator() {
        return new EventParamsIterator(this);
    }

    @Override
    public final String toString() {
        return this.params.toString();
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeBundle(out, 2, getParams(), false);
        SafeParcelWriter.finishObjectHeader(out, headerPosition);
    }
}
