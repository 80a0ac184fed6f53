/*
 * Checks EnumEntriesList over TimeUnit's seven constants. Lookups go by ordinal, so SECONDS is
 * found at 3 by both indexOf and lastIndexOf. A constant of another enum, or a string, is absent
 * with index -1, and get out of range throws IndexOutOfBoundsException naming the index and size.
 */
package dorbetia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class EnumEntriesListTest {
    private final EnumEntriesList<TimeUnit> list = new EnumEntriesList<>(TimeUnit.values());

    @Test
    public void lookupsGoByOrdinalAndRejectOtherEnums() {
        assertEquals(TimeUnit.values().length, list.size());
        assertEquals(TimeUnit.SECONDS, list.get(3));
        assertEquals(3, list.indexOf(TimeUnit.SECONDS));
        assertEquals(3, list.lastIndexOf(TimeUnit.SECONDS));
        assertTrue(list.contains(TimeUnit.DAYS));
        assertFalse(list.contains(Thread.State.NEW));
        assertEquals(-1, list.indexOf(Thread.State.NEW));
        assertEquals(-1, list.indexOf("SECONDS"));
        // 7 equals the size, the first index out of range.
        IndexOutOfBoundsException e = assertThrows(IndexOutOfBoundsException.class, () -> list.get(7));
        assertEquals("index: 7, size: 7", e.getMessage());
    }
}
