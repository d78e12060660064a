/*
 * Static helpers: one reads an IMediaController binder from a Parcel after checking its interface
 * token, the other mixes a TextStyle hash with two ints.
 */
package androidx.compose.foundation.text.input.internal;

import android.os.Parcel;

import androidx.compose.ui.text.TextStyle;
import androidx.media3.session.IMediaController;

public final class d1_2 {
    public static IMediaController b(Parcel parcel, String interfaceName) {
        parcel.enforceInterface(interfaceName);
        return IMediaController.Stub.asInterface(parcel.readStrongBinder());
    }

    public static int a(TextStyle style, int i, int i2) {
        // Example: a style hash of 10, i of 2 and i2 of 31 gives (10 + 2) * 31 = 372.
        return (style.hashCode() + i) * i2;
    }
}
