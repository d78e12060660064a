/*
 * Mapper that rebuilds a MediaItem from its Bundle; any input that is not a Bundle makes the cast
 * throw.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.MediaItem;

public final class x7 implements function.Mapper {
    @Override
    public final Object apply(Object obj) {
        return MediaItem.fromBundle((Bundle) obj);
    }
}
