/*
 * Defers a single broadcast step. run hands the stored callback, counter, item list, result list
 * and timeline to the static helper a of ControllerLegacyCbForBroadcast, on whatever thread or
 * executor the runnable is given to.
 */
package androidx.media3.session;

import androidx.media3.common.Timeline;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class BroadcastTimelineRunnable implements Runnable {
    public final MediaSessionLegacyStub.ControllerLegacyCbForBroadcast callback;
    /**
     * The counter and both lists are kept by reference. Changes the helper makes to them are
     * therefore seen by any other code holding the same objects.
     */
    public final AtomicInteger counter;
    public final List items;
    /**
     * Declared as a List, but the constructor only accepts an ArrayList for this field.
     */
    public final List results;
    public final Timeline timeline;

    public BroadcastTimelineRunnable(MediaSessionLegacyStub.ControllerLegacyCbForBroadcast controllerLegacyCbForBroadcast, AtomicInteger atomicInteger, List list, ArrayList arrayList, Timeline timeline) {
        this.callback = controllerLegacyCbForBroadcast;
        this.counter = atomicInteger;
        this.items = list;
        this.results = arrayList;
        this.timeline = timeline;
    }

    @Override // java.lang.Runnable
    public final void run() {
        List list = this.results;
        Timeline timeline = this.timeline;
        MediaSessionLegacyStub.ControllerLegacyCbForBroadcast.a(this.callback, this.counter, this.items, list, timeline);
    }
}
