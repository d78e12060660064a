/*
 * Defers a call on a controller implementation: run passes the stored int, the item list and then
 * the controller it is given to the static helper H0.
 */
package androidx.media3.session;

import collection.ItemList;

import java.util.List;

public final class ControllerListTask implements MediaControllerStub.ControllerTask {
    public final int value;
    public final List items;

    /**
     * The ItemList is stored in a plain List field, so it has to be a List for this assignment to
     * compile.
     */
    public ControllerListTask(int value, ItemList itemList) {
        this.value = value;
        this.items = itemList;
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public final void run(MediaControllerImplBase mediaControllerImplBase) {
        MediaControllerStub.H0(this.value, this.items, mediaControllerImplBase);
    }
}
