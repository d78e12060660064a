/*
 * Marks a UrlRequest builder as allowing a direct executor and returns the same builder for
 * chaining.
 */
package androidx.compose.foundation.text.input.internal;

import android.net.http.UrlRequest;

public final class u_2 {
    public static UrlRequest.Builder b(UrlRequest.Builder builder) {
        return builder.setDirectExecutorAllowed(true);
    }
}
