/*
 * Holds one row of a standings table: the team, its gameweek and group, its qualification and
 * caption, and counts for results, goals, points, tries and positions.
 */
package app.content.model

import app.common.model.TeamCommon

/**
 * Only id is non-null, so any column can be missing and callers must handle null; points is a
 * Float, while the other counts are Int.
 */
data class CommonStandingsItem(
    val id: String,
    val gameweek: CommonGameweek?,
    val group: CommonGroup?,
    val qualify: CommonQualify?,
    val qualifyMethod: CommonQualify?,
    val caption: CommonCaption?,
    val team: TeamCommon?,
    val played: Int?,
    val points: Float?,
    val won: Int?,
    val drawn: Int?,
    val lost: Int?,
    val goalsFor: Int?,
    val goalsAgainst: Int?,
    val goalDifference: Int?,
    val pointsFor: Int?,
    val pointsAgainst: Int?,
    val position: Int?,
    val previousPosition: Int?,
    val triesFor: Int?,
    val triesAgainst: Int?,
    val differential: Int?,
)
