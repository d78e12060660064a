/*
 * Creates an empty measurement DeletionRequest builder whose fields the caller fills in.
 */
package androidx.compose.foundation.text.input.internal;

import android.adservices.measurement.DeletionRequest;

public final class r0 {
    public static DeletionRequest.Builder b() {
        return new DeletionRequest.Builder();
    }
}
