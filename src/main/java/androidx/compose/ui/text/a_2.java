/*
 * Gathers one-method implementations of eight unrelated callback interfaces in a single class, so
 * one instance can be passed wherever any of them is expected. The int d is set once by the
 * constructor and matters only to fromBundle, where it picks which media type to rebuild. Every
 * other method behaves the same whatever d holds, and most of them forward to a static helper.
 */
package androidx.compose.ui.text;

import android.database.Cursor;
import android.os.Bundle;
import android.util.JsonReader;

import androidx.compose.ui.geometry.Rect;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.Bundleable;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.extractor.metadata.id3.Id3Decoder;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.l_2;
import com.google.firebase.storage.e;
import com.google.firebase.storage.o_2;
import com.google.firebase.storage.s_2;

import persistence.EventStore;

import report.ReportJsonTransform;

public final class a_2 implements TextInclusionStrategy, Interpolator, Bundleable.Creator, Id3Decoder.FramePredicate, EventStore.QueryFunction, ReportJsonTransform.ObjectParser, Continuation, s_2.a_2 {
    public final int d;

    public a_2(int i) {
        this.d = i;
    }

    /**
     * Ignores state; obj must be an e, or the cast throws ClassCastException.
     */
    @Override // com.google.firebase.storage.s_2.a_2
    public final void b(Object obj, o_2.a_2 state) {
        ((e) obj).a();
    }

    /**
     * Ignores the task's outcome and always completes with the boxed integer 403.
     */
    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        Object instance = l_2.c;
        return 403;
    }

    @Override // report.ReportJsonTransform.ObjectParser
    public final Object parse(JsonReader jsonReader) {
        return ReportJsonTransform.parseObject(jsonReader);
    }

    /**
     * Advances the cursor by one row and reports whether that row exists, giving false once the
     * cursor is past the end.
     */
    @Override // persistence.EventStore.QueryFunction
    public final Object apply(Object obj) {
        return Boolean.valueOf(((Cursor) obj).moveToNext());
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public final float getInterpolation(float f) {
        return Transition.c(f);
    }

    @Override // androidx.compose.ui.text.TextInclusionStrategy
    public final boolean isIncluded(Rect rect, Rect rect2) {
        return TextInclusionStrategy.Companion.a(rect, rect2);
    }

    /**
     * Example: a d of 2 rebuilds AudioAttributes, 3 rebuilds TrackSelectionParameters, and any
     * other value, such as 0, goes to ExoPlaybackException.a.
     */
    @Override // androidx.media3.common.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        int i = this.d;
        if (i != 2) {
            return i != 3 ? ExoPlaybackException.a(bundle) : TrackSelectionParameters.fromBundle(bundle);
        }
        return AudioAttributes.fromBundle(bundle);
    }

    @Override // androidx.media3.extractor.metadata.id3.Id3Decoder.FramePredicate
    public final boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        return Id3Decoder.a(i, i2, i3, i4, i5);
    }
}
