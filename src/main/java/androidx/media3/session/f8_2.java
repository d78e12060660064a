/*
 * Its get calls SimpleBitmapLoader.a() afresh on every call and returns that result.
 */
package androidx.media3.session;

public final class f8_2 implements d5.p_2 {
    @Override // d5.p_2
    public final Object get() {
        return SimpleBitmapLoader.a();
    }
}
