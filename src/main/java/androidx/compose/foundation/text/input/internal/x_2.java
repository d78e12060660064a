/*
 * Adds a User-Agent header carrying the caller's value to a UrlRequest builder.
 */
package androidx.compose.foundation.text.input.internal;

import android.net.http.UrlRequest;

public final class x_2 {
    public static void c(UrlRequest.Builder builder, String value) {
        builder.addHeader("User-Agent", value);
    }
}
