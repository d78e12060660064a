package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.Dp;

import palette.ThemeColors;

import app.theme.AppTheme;

public final class c_2 {
    /**
     * Closes the open replaceable group before reading the accent color, keeping the group calls
     * balanced for the caller.
     */
    public static long b(Composer composer, ThemeColors themeColors) {
        composer.endReplaceableGroup();
        return themeColors.scheme().accentColor();
    }

    public static long a(Composer composer, int it) {
        return AppTheme.current(composer, it).colors().foreground();
    }

    /**
     * Appends the four parts in argument order. For example, (3, "x", 4, "y") appends "3x4y".
     */
    public static void d(StringBuilder sb, int i, String str, int i2, String str2) {
        sb.append(i);
        sb.append(str);
        sb.append(i2);
        sb.append(str2);
    }

    public static void c(float f, StringBuilder sb, String str) {
        sb.append(Dp.toString_impl(f));
        sb.append(str);
    }
}
