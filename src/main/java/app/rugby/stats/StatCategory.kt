package app.rugby.stats

/** A rugby player statistic by the key the server names it, with its title (see NameIdEntry). */
typealias StatCategory = app.lookup.NameIdEntry
