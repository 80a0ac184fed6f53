/*
 * Presents a fixed array of enum constants as a read-only list. The size and index lookups read
 * the array directly. Membership and position checks use each constant's ordinal as its expected
 * index instead of scanning the array.
 */
package dorbetia;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import kotlin.collections.AbstractList;
import kotlin.collections.ArraysKt;

public final class EnumEntriesList<T extends Enum<T>> extends AbstractList<T> implements Serializable {

    public final T[] entries;

    public EnumEntriesList(T[] entries) {
        this.entries = entries;
    }

    @Override
    public final T get(int index) {
        T[] entries = this.entries;
        int length = entries.length;
        if (index < 0 || index >= length) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + length);
        }
        return entries[index];
    }

    @Override
    public final int getSize() {
        return this.entries.length;
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof Enum)) {
            return false;
        }
        Enum element = (Enum) obj;
        Intrinsics.checkNotNullParameter(element, "element");
        // An object counts as a member only when the slot at its ordinal holds that exact
        // instance. For {A, B, C}, contains(B) checks entries[1] and finds B. A constant of
        // another enum with ordinal 1 also lands on B, so it is rejected.
        return ArraysKt.getOrNull(this.entries, element.ordinal()) == element;
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum element = (Enum) obj;
        Intrinsics.checkNotNullParameter(element, "element");
        int ordinal = element.ordinal();
        Enum found = ArraysKt.getOrNull(this.entries, ordinal);
        // An ordinal past the end gives null from getOrNull, and a different instance in that slot
        // also gives -1. For {A, B, C}, indexOf(C) returns 2.
        if (found != element) {
            ordinal = -1;
        }
        return ordinal;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum element = (Enum) obj;
        Intrinsics.checkNotNullParameter(element, "element");
        // The lookup is by ordinal, so there is only one candidate slot, and the last index equals
        // the first.
        return indexOf(element);
    }
}
