/*
 * Wraps the match colour set from MatchColorsLocal in a reader whose Live names map to the set's
 * Active colours. Each read of matchColors builds a fresh wrapper around the current set, and each
 * getter reads the set again, so nothing is cached here.
 */
package app.theme.colors

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import designsystem.ColorSet
import matchcolors.MatchColorsLocal

/**
 * The match-card colours in force (those of [MatchColorsLocal]); a live card takes the set's active
 * colours, read here under their Live names.
 */
object MatchColor {
    /**
     * Reads a composition local, so it can only be used while composing.
     */
    val matchColors: MatchColors
        @Composable get() = MatchColors(MatchColorsLocal.current)

    /**
     * The Live getters read Active fields only, so a live card changes with the set's Active
     * colours.
     */
    class MatchColors(private val set: ColorSet) {
        val cardBackground: Color get() = set.cardBackground
        val cardBackgroundLive: Color get() = set.cardBackgroundActive
        val competitionText: Color get() = set.competitionText
        val competitionTextLive: Color get() = set.competitionTextActive
        val venueText: Color get() = set.venueText
        val venueTextLive: Color get() = set.venueTextActive
        val scoreText: Color get() = set.scoreText
        val scoreTextLive: Color get() = set.scoreTextActive
        val scoreBackground: Color get() = set.scoreBackground
        val scoreBackgroundLive: Color get() = set.scoreBackgroundActive
        val teamText: Color get() = set.teamText
        val teamTextLive: Color get() = set.teamTextActive
    }
}
