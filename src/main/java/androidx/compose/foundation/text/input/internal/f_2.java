/*
 * Creates an empty LeaveCustomAudienceRequest builder for the custom-audience API; the caller then
 * sets its fields.
 */
package androidx.compose.foundation.text.input.internal;

import android.adservices.customaudience.LeaveCustomAudienceRequest;

public final class f_2 {
    public static LeaveCustomAudienceRequest.Builder a() {
        return new LeaveCustomAudienceRequest.Builder();
    }
}
