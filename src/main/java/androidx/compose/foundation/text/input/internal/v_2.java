/*
 * Adds one request header with the given name and value to a UrlRequest builder.
 */
package androidx.compose.foundation.text.input.internal;

import android.net.http.UrlRequest;

public final class v_2 {
    public static void b(UrlRequest.Builder builder, String name, String value) {
        builder.addHeader(name, value);
    }
}
