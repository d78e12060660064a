package statistics

/** A single team's stats widget in a competition (see app.stats.usecase.GetGarroZaUseCase). */
typealias GetStatsSingleUseCase = app.stats.usecase.GetGarroZaUseCase
