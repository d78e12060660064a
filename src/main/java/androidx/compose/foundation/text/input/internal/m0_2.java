/*
 * Creates a WebSourceParams builder for the given registration URI; further options are set on the
 * returned builder.
 */
package androidx.compose.foundation.text.input.internal;

import android.adservices.measurement.WebSourceParams;
import android.net.Uri;

public final class m0_2 {
    public static WebSourceParams.Builder a(Uri registrationUri) {
        return new WebSourceParams.Builder(registrationUri);
    }
}
