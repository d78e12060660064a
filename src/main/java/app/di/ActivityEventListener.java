/*
 * Implements the m3.c_2 callback; its handler reads MainActivity's static stability version
 * number.
 */
package app.di;

import com.weldaria.maker.core.MainActivity;

public final class ActivityEventListener implements m3.c_2 {
    @Override
    public final void a(m3.b_2 viewProvider) {
        int versionNumber = MainActivity.mainStabilityVersion;
    }
}
