package peltarel

/** The competitions the hub's selector offers (see hub.CompetitionHubData.competitions). */
typealias PeltaRelData = hub.CompetitionHubData
