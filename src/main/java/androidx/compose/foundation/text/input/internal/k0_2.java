/*
 * Creates a WebSourceRegistrationRequest builder, passing the list of web source parameters and
 * the top-origin URI straight to its constructor.
 */
package androidx.compose.foundation.text.input.internal;

import android.adservices.measurement.WebSourceRegistrationRequest;
import android.net.Uri;

import java.util.List;

public final class k0_2 {
    public static WebSourceRegistrationRequest.Builder a(List webSourceParams, Uri topOriginUri) {
        return new WebSourceRegistrationRequest.Builder(webSourceParams, topOriginUri);
    }
}
