package pj

/** The name the DI module gives [Top10PlayersUseCase]. */
typealias TopScorerUseCase = Top10PlayersUseCase
