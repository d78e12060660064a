/*
 * Translates the string keys of ContentAlignment, taken from hero configuration values, into
 * Compose text and layout alignments. Each function matches its input against the enum keys, and
 * any unmatched string, including an empty one, falls back to a start or bottom-centre value.
 */
package hero.variants

import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign

fun toTextAlign(heroConfigContentAlignment: String): TextAlign =
    when (heroConfigContentAlignment) {
        ContentAlignment.CENTER.key -> TextAlign.Center
        ContentAlignment.LEFT.key -> TextAlign.Start
        else -> TextAlign.Start
    }

fun toAlignment(heroConfigContentDirection: String): Alignment =
    when (heroConfigContentDirection) {
        ContentAlignment.CENTER.key -> Alignment.Center
        else -> Alignment.BottomCenter
    }

/**
 * Both strings must match for centring: only alignment "center" with direction "center" or
 * "bottomCenter" gives CenterHorizontally, so ("left", "center") falls through to Start.
 */
fun toHorizontalAlignment(heroConfigContentDirection: String, heroConfigContentAlignment: String): Alignment.Horizontal =
    when (Pair(heroConfigContentDirection, heroConfigContentAlignment)) {
        Pair(ContentAlignment.CENTER.key, ContentAlignment.CENTER.key) -> Alignment.CenterHorizontally
        Pair(ContentAlignment.BOTTOM_CENTER.key, ContentAlignment.CENTER.key) -> Alignment.CenterHorizontally
        Pair(ContentAlignment.CENTER.key, ContentAlignment.LEFT.key) -> Alignment.Start
        Pair(ContentAlignment.BOTTOM_CENTER.key, ContentAlignment.LEFT.key) -> Alignment.Start
        else -> Alignment.Start
    }
