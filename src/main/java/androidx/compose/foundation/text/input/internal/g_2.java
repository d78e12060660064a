/*
 * Two static shims: one has an InputMethodManager accept stylus handwriting delegated to a view,
 * and the other creates an empty AdData builder.
 */
package androidx.compose.foundation.text.input.internal;

import android.adservices.common.AdData;
import android.view.View;

public final class g_2 {
    public static void b(android.view.inputmethod.InputMethodManager manager, View view) {
        manager.acceptStylusHandwritingDelegation(view);
    }

    public static AdData.Builder a() {
        return new AdData.Builder();
    }
}
