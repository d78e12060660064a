/*
 * Per-player lineup display data; every field except hasStar may be null.
 */
package app.teamstats

import androidx.compose.ui.graphics.Color

data class PlayerStatsLineup(
    val cardIcon: Int?,
    val substitutionIcon: Int?,
    val assistantNumber: Int?,
    val goals: Int?,
    val ownGoals: Int?,
    val optaScore: Float?,
    val scoreColor: Color?,
    val hasStar: Boolean
)
