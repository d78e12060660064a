package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.internal.InlineClassHelperKt;

import functions.Function2;

import app.theme.AppTheme;

import values.InlineValue;

/**
 * Static helpers for composable code. Each one runs a fixed sequence of calls, and that order must
 * be kept.
 */
public final class b_2 {
    public static long a(Composer composer, int it) {
        return AppTheme.current(composer, it).colors().primary();
    }

    public static InlineValue b(String str) {
        InlineClassHelperKt.throwIllegalStateExceptionForNullCheck(str);
        return new InlineValue();
    }

    /**
     * Runs the content first and closes the node afterwards, so the node wraps what the content
     * emitted. Then reports whether composition tracing is active.
     */
    public static boolean c(int i, Function2 function2, Composer composer) {
        function2.invoke(composer, i);
        composer.endNode();
        return ComposerKt.isTraceInProgress();
    }
}
