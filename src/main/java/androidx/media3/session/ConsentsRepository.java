/*
 * Delivers one deferred browser result. accept receives a MediaBrowser.Listener and forwards it,
 * with the stored browser, id, count and library params, to the static helper l1.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

public final class ConsentsRepository implements Consumer {

    public final MediaBrowserImplBase browser;
    public final String id;

    public final int count;

    public final MediaLibraryService.LibraryParams params;

    /**
     * Parameters arrive as id, count, params, browser, but l1 receives them as browser, id, count,
     * params, so a new argument must be placed in both orders.
     */
    public ConsentsRepository(String str, int count, MediaLibraryService.LibraryParams libraryParams, MediaBrowserImplBase mediaBrowserImplBase) {
        this.browser = mediaBrowserImplBase;
        this.id = str;
        this.count = count;
        this.params = libraryParams;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        MediaLibraryService.LibraryParams libraryParams = this.params;
        MediaBrowser.Listener listener = (MediaBrowser.Listener) obj;
        MediaBrowserImplBase mediaBrowserImplBase = this.browser;
        String str = this.id;
        MediaBrowserImplBase.l1(mediaBrowserImplBase, str, this.count, libraryParams, listener);
    }
}
