package app.competition

/** A competition's season (id and name). */
typealias Season = competitionmodels.Season
