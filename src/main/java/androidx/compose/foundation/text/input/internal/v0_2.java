/*
 * Builds a GraphemeClusterSegmentFinder over the given text and paint, so callers can step through
 * the text by grapheme cluster.
 */
package androidx.compose.foundation.text.input.internal;

import android.text.GraphemeClusterSegmentFinder;
import android.text.TextPaint;

public final class v0_2 {
    public static GraphemeClusterSegmentFinder c(CharSequence text, TextPaint textPaint) {
        return new GraphemeClusterSegmentFinder(text, textPaint);
    }
}
