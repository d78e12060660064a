/*
 * Fills three callback roles in one object. As a Consumer it moves a PlayerWrapper to the next
 * item. As a ListenerSet.Event it passes each Player.Listener to MediaControllerImplBase.n. As a
 * Bundleable.Creator it rebuilds a type that kind chooses.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class CommandBundleCreator implements Bundleable.Creator, ListenerSet.Event, Consumer {
    /**
     * Only fromBundle reads this. 0 gives ConnectionState, 3 gives LibraryParams, and every other
     * value, such as 1 or 2, gives SessionCommands.
     */
    public final int kind;

    public CommandBundleCreator(int i) {
        this.kind = i;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        ((PlayerWrapper) obj).seekToNext();
    }

    @Override // androidx.media3.common.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        switch (this.kind) {
            case 0:
                return ConnectionState.fromBundle(bundle);
            case 3:
                return MediaLibraryService.LibraryParams.fromBundle(bundle);
            default:
                return SessionCommands.fromBundle(bundle);
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        MediaControllerImplBase.n((Player.Listener) obj);
    }
}
