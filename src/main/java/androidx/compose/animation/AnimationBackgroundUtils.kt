/*
 * Compose helpers: a background modifier chosen by a defaults mask, locale-based lowercasing, and
 * closing a composer's replace group and node before reporting whether tracing is active.
 */
package androidx.compose.animation

import androidx.compose.foundation.background
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import java.util.Locale

// Bit 2 of the defaults mask means the caller left the shape at its default.
fun backgroundWithColor(color: Color?, modifier: Modifier, shape: Shape?, defaultsMask: Int, marker: Any?): Modifier =
    if ((defaultsMask and 2) != 0) modifier.background(color!!) else modifier.background(color!!, shape!!)

/**
 * Uses targetLocale's case rules, so the output can differ by locale, as Turkish does for I.
 */
fun Locale.toLowerCaseChecked(localeMessage: String, text: String, targetLocale: Locale, resultMessage: String): String = text.lowercase(targetLocale)

/**
 * Ends the replace group before the node, then returns whether a trace is running.
 */
fun Composer.endGroupAndCheckTrace(): Boolean {
        endReplaceGroup()
        endNode()
        return isTraceInProgress()
    }
