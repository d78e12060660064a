/*
 * Delivers one deferred browser result to a MediaBrowser.Listener. When accept receives the
 * listener, it passes the stored browser, id, count and library params with it to the static
 * helper m1.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

public final class BrowserItemConsumer implements Consumer {

    public final MediaBrowserImplBase browser;
    public final int count;

    public final String id;

    public final MediaLibraryService.LibraryParams params;

    /**
     * The constructor takes the id first and the browser last, while accept passes the browser
     * first, so keep both orders in mind when editing either.
     */
    public BrowserItemConsumer(String str, int count, MediaLibraryService.LibraryParams libraryParams, MediaBrowserImplBase mediaBrowserImplBase) {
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
        MediaBrowserImplBase.m1(mediaBrowserImplBase, str, this.count, libraryParams, listener);
    }
}
