/*
 * Delegates hasNext and next to an iterator over the params Bundle's key set, which is taken once
 * at construction; remove falls back to Iterator's default, which throws.
 */
package app.measurement;

import java.util.Iterator;

/**
 * Walks the keys of an event's params.
 */
public final class EventParamsIterator implements Iterator<String> {
    private final Iterator<String> keys;

    public EventParamsIterator(EventParams eventParams) {
        this.keys = eventParams.params.keySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return keys.hasNext();
    }

    @Override
    public String next() {
        return keys.next();
    }
}
