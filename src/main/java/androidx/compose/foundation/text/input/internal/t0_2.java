/*
 * Casts an object to SegmentFinder, throwing ClassCastException for any other type, and also holds
 * an empty method.
 */
package androidx.compose.foundation.text.input.internal;

import android.text.SegmentFinder;

public final class t0_2 {
    public static void c() {
    }

    public static SegmentFinder b(Object obj) {
        return (SegmentFinder) obj;
    }
}
