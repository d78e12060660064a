/*
 * Gathers one-method implementations of six callback interfaces in one class; the int d, set by
 * the constructor, matters only to apply. With a d of 4, apply joins all blobs from a cursor into
 * one byte array; with any other d it treats its argument as an EventMessage and serializes it to
 * bytes. The remaining methods ignore d and either forward to fixed helpers or return a constant.
 */
package androidx.compose.ui.text;

import android.database.Cursor;
import android.os.Bundle;

import androidx.compose.ui.geometry.Rect;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.media3.common.Bundleable;
import androidx.media3.common.Tracks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.l_2;
import com.google.firebase.messaging.w_2;

import encoders.StreamEncoder;

import messages.EventMessage;

import persistence.EventStore;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import transport.PayloadEncoding;
import transport.PayloadTransformer;

public final class c_2 implements TextInclusionStrategy, Interpolator, Bundleable.Creator, EventStore.QueryFunction, Continuation, PayloadTransformer {
    public final int d;

    public c_2(int i) {
        this.d = i;
    }

    /**
     * Ignores the task and always completes with the boxed integer -1.
     */
    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        Object instance = l_2.c;
        return -1;
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public final float getInterpolation(float f) {
        return Transition.a(f);
    }

    @Override // androidx.compose.ui.text.TextInclusionStrategy
    public final boolean isIncluded(Rect rect, Rect rect2) {
        return TextInclusionStrategy.Companion.b(rect, rect2);
    }

    @Override // androidx.media3.common.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        return Tracks.fromBundle(bundle);
    }

    @Override // persistence.EventStore.QueryFunction
    public final Object apply(Object obj) {
        switch (this.d) {
            case 4:
                Cursor cursor = (Cursor) obj;
                PayloadEncoding encoding = EventStore.ENCODING;
                ArrayList arrayList = new ArrayList();
                // The first pass stores each column-0 blob and sums their lengths, so the output
                // array can be sized exactly, once.
                int i = 0;
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    arrayList.add(blob);
                    i += blob.length;
                }
                byte[] bArr = new byte[i];
                int i2 = 0;
                // The second pass copies the blobs in cursor order while advancing the write
                // offset. Example: blobs of 3 and 5 bytes give an 8-byte array, with the second
                // blob starting at offset 3. An empty cursor yields a zero-length array.
                for (int i3 = 0; i3 < arrayList.size(); i3++) {
                    byte[] bArr2 = (byte[]) arrayList.get(i3);
                    System.arraycopy(bArr2, 0, bArr, i2, bArr2.length);
                    i2 += bArr2.length;
                }
                return bArr;
            default:
                EventMessage message = (EventMessage) obj;
                // A null message throws NullPointerException here, before any encoding starts.
                Objects.requireNonNull(message);
                StreamEncoder encoder = w_2.a;
                Objects.requireNonNull(encoder);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    encoder.encode(message, byteArrayOutputStream);
                } catch (IOException unused) {
                    // an encoding failure yields whatever was written so far
                }
                return byteArrayOutputStream.toByteArray();
        }
    }
}
