/*
 * Runs a per-controller action on a legacy session stub. Kind 0 calls MediaSessionLegacyStub.v,
 * and every other kind calls MediaSessionLegacyStub.j, each with the stub and the ControllerInfo
 * given to run.
 */
package androidx.media3.session;

public final class LegacyDisconnectTask implements MediaSessionLegacyStub.SessionTask {
    public final int kind;
    public final MediaSessionLegacyStub stub;

    /**
     * Only kind and stub are stored, so one instance can be run for any number of controllers.
     */
    public LegacyDisconnectTask(MediaSessionLegacyStub stub, int kind) {
        this.kind = kind;
        this.stub = stub;
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        int i = this.kind;
        MediaSessionLegacyStub mediaSessionLegacyStub = this.stub;
        switch (i) {
            case 0:
                MediaSessionLegacyStub.v(mediaSessionLegacyStub, controllerInfo);
                return;
            default:
                MediaSessionLegacyStub.j(mediaSessionLegacyStub, controllerInfo);
                return;
        }
    }
}
