/*
 * Gathers one-method implementations of nine callback interfaces in one class, so a single
 * instance can serve as any of them. The int d is fixed by the constructor and selects a branch in
 * apply and fromBundle; the other methods ignore it. The more involved methods turn a token task
 * into a TokenResult, parse a binary image record from JSON, and read event contexts or a single
 * long out of a database cursor.
 */
package androidx.compose.ui.text;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import androidx.compose.ui.geometry.Rect;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.Bundleable;
import androidx.media3.common.FlagSet;
import androidx.media3.common.MediaItem;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.session.LibraryResult;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.storage.d_2;
import com.google.firebase.storage.o_2;
import com.google.firebase.storage.s_2;

import encoding.DataEncoder;

import errors.TokenException;

import events.EventContext;
import events.EventContexts;

import model.BinaryImage;
import model.TextEncoding;

import persistence.EventStore;

import priority.PriorityMapping;

import report.ReportJsonTransform;

import result.TokenResult;

import token.Token;

import transport.PayloadEncoding;

import java.io.IOException;
import java.util.ArrayList;

public final class b_2 implements TextInclusionStrategy, Interpolator, EventStore.QueryFunction, Continuation, s_2.a_2, Bundleable.Creator, ListenerSet.IterationFinishedEvent, Consumer, ReportJsonTransform.ObjectParser {
    public final int d;

    public b_2(int i) {
        this.d = i;
    }

    /**
     * Ignores state; obj must be a d_2, or the cast fails.
     */
    @Override // com.google.firebase.storage.s_2.a_2
    public final void b(Object obj, o_2.a_2 state) {
        ((d_2) obj).a();
    }

    /**
     * Always returns an already-completed task, so a failed token task never surfaces as a failed
     * task; the error travels inside the TokenResult instead.
     */
    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        TokenResult tokenResult;
        if (task.isSuccessful()) {
            tokenResult = TokenResult.fromToken((Token) task.getResult());
        } else {
            // On failure the result pairs the fixed encoded token string with a TokenException
            // that carries the original exception and its message.
            tokenResult = new TokenResult("eyJlcnJvciI6IlVOS05PV05fRVJST1IifQ==", new TokenException(task.getException().getMessage(), task.getException()));
        }
        return Tasks.forResult(tokenResult);
    }

    /**
     * Reads one JSON object field by field, so key order does not matter, and unknown keys are
     * skipped instead of causing an error.
     */
    @Override // report.ReportJsonTransform.ObjectParser
    public final Object parse(JsonReader jsonReader) throws IOException {
        DataEncoder encoder = ReportJsonTransform.ENCODER;
        jsonReader.beginObject();
        String uuid = null;
        Long baseAddress = null;
        Long size = null;
        String name = null;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            switch (nextName) {
                case "baseAddress":
                    baseAddress = Long.valueOf(jsonReader.nextLong());
                    break;
                case "name":
                    String nextString = jsonReader.nextString();
                    if (nextString != null) {
                        name = nextString;
                        break;
                    } else {
                        throw new NullPointerException("Null name");
                    }
                case "size":
                    size = Long.valueOf(jsonReader.nextLong());
                    break;
                case "uuid":
                    // The uuid arrives Base64-encoded and is decoded to bytes, then to a String in
                    // TextEncoding.CHARSET; it is the only field that may stay null.
                    uuid = new String(Base64.decode(jsonReader.nextString(), 2), TextEncoding.CHARSET);
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // Builds a list of absent required fields. Example: with baseAddress present, size absent
        // and name set, missing becomes " size" and the exception reads "Missing required
        // properties: size".
        String missing = baseAddress == null ? " baseAddress".concat("") : "";
        if (size == null) {
            missing = missing.concat(" size");
        }
        if (name == null) {
            missing = androidx.compose.runtime.changelist.c_2.b(missing, " name");
        }
        // An empty list means baseAddress and size are both set, so unboxing them below cannot
        // meet null.
        if (missing.isEmpty()) {
            return new BinaryImage(baseAddress.longValue(), size.longValue(), name, uuid);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }

    /**
     * A d of 2 gathers all remaining rows into EventContext objects; any other d returns column 0
     * of the next row as a Long, or null when no row is left.
     */
    @Override // persistence.EventStore.QueryFunction
    public final Object apply(Object obj) {
        int i = this.d;
        switch (i) {
            case 2:
                Cursor cursor2 = (Cursor) obj;
                PayloadEncoding encoding = EventStore.ENCODING;
                ArrayList arrayList = new ArrayList();
                while (cursor2.moveToNext()) {
                    EventContext.Builder builder = EventContexts.builder();
                    // Columns 1, 2 and 3 hold the name, the priority value converted by
                    // PriorityMapping.fromValue, and the Base64 extras; column 0 is not read here.
                    builder.setName(cursor2.getString(1));
                    builder.setPriority(PriorityMapping.fromValue(cursor2.getInt(2)));
                    String string = cursor2.getString(3);
                    // A null extras column stays null instead of becoming an empty array.
                    builder.extras = string == null ? null : Base64.decode(string, 0);
                    arrayList.add(builder.build());
                }
                return arrayList;
            default:
                Cursor cursor = (Cursor) obj;
                PayloadEncoding encoding2 = EventStore.ENCODING;
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : null;
        }
    }

    /**
     * Example: a d of 0 rebuilds an AdPlaybackState, 1 a MediaItem.LocalConfiguration, 2 a
     * TrackSelectionOverride, and any other value, such as 3, a LibraryResult through
     * fromVoidBundle.
     */
    @Override // androidx.media3.common.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        switch (this.d) {
            case 0:
                return AdPlaybackState.fromBundle(bundle);
            case 1:
                return MediaItem.LocalConfiguration.fromBundle(bundle);
            case 2:
                return TrackSelectionOverride.fromBundle(bundle);
            default:
                return LibraryResult.fromVoidBundle(bundle);
        }
    }

    /**
     * Forwards each finished listener iteration, together with its FlagSet, to a static helper on
     * DefaultAnalyticsCollector.
     */
    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public final void invoke(Object listener, FlagSet flagSet) {
        DefaultAnalyticsCollector.q0((AnalyticsListener) listener, flagSet);
    }

    @Override // androidx.compose.ui.text.TextInclusionStrategy
    public final boolean isIncluded(Rect rect, Rect rect2) {
        return TextInclusionStrategy.Companion.c(rect, rect2);
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public final float getInterpolation(float f) {
        return Transition.d(f);
    }

    /**
     * Tells the given DRM event dispatcher that keys were loaded; a listener of any other type
     * fails the cast.
     */
    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object listener) {
        ((DrmSessionEventListener.EventDispatcher) listener).drmKeysLoaded();
    }
}
