/*
 * Delays one of two five-argument calls. Kind 0 passes a Context, a name, a MediaSessionCompat
 * token, a MediaControllerCompat and a p_2 object to SessionToken.a. Other kinds pass a
 * WorkManagerImpl, a name, an OperationImpl, a Function0 and a WorkRequest to WorkerUpdater.a.
 * Both branches read the slots in the same positional order.
 */
package androidx.media3.session;

import android.content.Context;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.work.WorkRequest;
import androidx.work.impl.OperationImpl;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkerUpdater;

import functions.Function0;

public final class WorkSessionRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final String name;
    public final Object tokenOrOperation;
    public final Object controllerOrCallback;
    public final Object futureOrRequest;

    /**
     * Objects must be given in the parameter order of the call that kind selects. Nothing is
     * checked here, so a mismatch throws ClassCastException in run.
     */
    public WorkSessionRunnable(Object obj, String str, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.owner = obj;
        this.name = str;
        this.tokenOrOperation = obj2;
        this.controllerOrCallback = obj3;
        this.futureOrRequest = obj4;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        String str = this.name;
        Object obj = this.futureOrRequest;
        Object obj2 = this.controllerOrCallback;
        Object obj3 = this.tokenOrOperation;
        Object obj4 = this.owner;
        // 0 selects SessionToken.a, and any other value, for example 1, selects WorkerUpdater.a.
        switch (i) {
            case 0:
                SessionToken.a((Context) obj4, str, (MediaSessionCompat.Token) obj3, (MediaControllerCompat) obj2, (com.google.common.util.concurrent.p_2) obj);
                return;
            default:
                WorkerUpdater.a((WorkManagerImpl) obj4, str, (OperationImpl) obj3, (Function0) obj2, (WorkRequest) obj);
                return;
        }
    }
}
