/*
 * Captures a legacy library stub, a counter, a future, a list and a result future. When run, it
 * hands all five, unchanged and in that order, to MediaLibraryServiceLegacyStub.g.
 */
package androidx.media3.session;

import e5.a0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class g4_2 implements Runnable {

    public final MediaLibraryServiceLegacyStub d;

    public final AtomicInteger e;
    public final a0_2 f;

    /**
     * Keeps the caller's ArrayList itself rather than a copy, so items added after construction
     * are visible when run executes.
     */
    public final List g;
    public final com.google.common.util.concurrent.p_2 h;

    public g4_2(MediaLibraryServiceLegacyStub stub, AtomicInteger counter, a0_2 sessionFuture, ArrayList list, com.google.common.util.concurrent.p_2 resultFuture) {
        this.d = stub;
        this.e = counter;
        this.f = sessionFuture;
        this.g = list;
        this.h = resultFuture;
    }

    @Override
    public final void run() {
        List list = this.g;
        com.google.common.util.concurrent.p_2 resultFuture = this.h;
        MediaLibraryServiceLegacyStub.g(this.d, this.e, this.f, list, resultFuture);
    }
}
