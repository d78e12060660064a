/*
 * Adds a Range header carrying the caller's value to a UrlRequest builder.
 */
package androidx.compose.foundation.text.input.internal;

import android.net.http.UrlRequest;

public final class w_2 {
    public static void c(UrlRequest.Builder builder, String value) {
        builder.addHeader("Range", value);
    }
}
