/*
 * Attaches an upload data provider to a UrlRequest builder, together with the executor on which
 * the provider's callbacks run.
 */
package androidx.compose.foundation.text.input.internal;

import android.net.http.UploadDataProvider;
import android.net.http.UrlRequest;

import java.util.concurrent.Executor;

public final class z_2 {
    public static void c(UrlRequest.Builder builder, UploadDataProvider uploadDataProvider, Executor executor) {
        builder.setUploadDataProvider(uploadDataProvider, executor);
    }
}
