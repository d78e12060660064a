package stats.domain

/** A football team's stats widget: its players' statistics and its group's standings (garroza.StatsDto). */
typealias StatsDto = garroza.StatsDto
