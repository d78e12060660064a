/*
 * Immutable value holding a gameweek's identifiers, display names, week number and round.
 */
package app.content.model

data class CommonGameweek(
    val id: String,
    val name: String,
    val shortName: String,
    val week: Int,
    val round: CommonGameWeekRound
)
