/*
 * Creates a WebTriggerParams builder for the given registration URI; the caller sets any remaining
 * options on it.
 */
package androidx.compose.foundation.text.input.internal;

import android.adservices.measurement.WebTriggerParams;
import android.net.Uri;

public final class s0 {
    public static WebTriggerParams.Builder a(Uri registrationUri) {
        return new WebTriggerParams.Builder(registrationUri);
    }
}
