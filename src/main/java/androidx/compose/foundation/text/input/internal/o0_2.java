/*
 * Creates a WebTriggerRegistrationRequest builder, passing the list of web trigger parameters and
 * the destination URI unchanged to its constructor.
 */
package androidx.compose.foundation.text.input.internal;

import android.adservices.measurement.WebTriggerRegistrationRequest;
import android.net.Uri;

import java.util.List;

public final class o0_2 {
    public static WebTriggerRegistrationRequest.Builder b(List webTriggerParams, Uri destination) {
        return new WebTriggerRegistrationRequest.Builder(webTriggerParams, destination);
    }
}
