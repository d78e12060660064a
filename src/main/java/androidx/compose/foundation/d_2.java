package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;

import app.content.ColorContrast;

import app.theme.AppTheme;

import com.google.android.gms.internal.ads.zzff;

public final class d_2 {
    /**
     * The message is str followed by i. For example, ("count=", 5) gives "count=5". It is passed
     * to zzff.zzf together with str2.
     */
    public static void d(String str, int i, String str2) {
        zzff.zzf(str2, new StringBuilder(str).append(i).toString());
    }

    /**
     * Picks a text color that contrasts with the theme foreground, passing str and str2 through
     * unchanged.
     */
    public static long b(Composer composer, int it, String str, String str2) {
        return ColorContrast.chooseContrastTextColor(AppTheme.current(composer, it).colors().foreground(), str, str2);
    }

    /**
     * Records z under the name str, then hands back the inspector's property sequence for further
     * entries.
     */
    public static ValueElementSequence c(boolean z, ValueElementSequence valueElementSequence, String str, InspectorInfo inspectorInfo) {
        valueElementSequence.set(str, z);
        return inspectorInfo.getProperties();
    }

    public static long a(Composer composer, int it) {
        return AppTheme.current(composer, it).typography().textSize();
    }
}
