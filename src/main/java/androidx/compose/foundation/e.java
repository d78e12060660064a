package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.Dp;

import app.format.ButtonColorsKt;

import app.theme.AppTheme;

import com.google.android.gms.internal.ads.zzff;

import palette.ThemeColors;

public final class e {
    /**
     * Hash-combining step, (hash of f + i) * i2. For example, with i = 7 and i2 = 31, a hash of 10
     * gives 527. Overflow wraps as int arithmetic.
     */
    public static int a(float f, int i, int i2) {
        return (Dp.hashCode_impl(f) + i) * i2;
    }

    public static String c(Composer composer, int it) {
        return ButtonColorsKt.colorToHexString(AppTheme.current(composer, it).colors().primary());
    }

    /**
     * The message is str2 followed by str. A null str becomes "null" through String.valueOf.
     */
    public static void e(String str, String str2, String str3) {
        zzff.zzf(str3, str2.concat(String.valueOf(str)));
    }

    public static long b(Composer composer, ThemeColors themeColors) {
        composer.endReplaceableGroup();
        return themeColors.scheme().textUnit();
    }

    /**
     * Appends obj's string form to str. A null obj appends "null".
     */
    public static String d(String str, Object obj) {
        return new StringBuilder(str).append(obj).toString();
    }
}
