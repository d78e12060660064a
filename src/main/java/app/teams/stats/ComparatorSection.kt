package app.teams.stats

/** Keys of the comparator list's players and teams sections. */
object ComparatorSection {
    const val COMPARATOR_PLAYERS = "comparator_players"
    const val COMPARATOR_TEAMS = "comparator_teams"
}
