/*
 * Turns each CommandButton it receives into a Bundle through toBundle; g_2 does the reverse.
 */
package androidx.media3.session;

public final class f_2 implements d5.e {
    @Override // d5.e
    public final Object apply(Object button) {
        return ((CommandButton) button).toBundle();
    }
}
