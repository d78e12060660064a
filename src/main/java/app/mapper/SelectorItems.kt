package app.mapper

import app.content.model.SelectorOption
import app.mapper.DtoMapper.Companion.toCompetitionSummaries
import app.navigation.ComparatorNavigation

/** The competitions as a selector lists them (see toCompetitionSummaries). */
fun List<ComparatorNavigation>.toSelectorItems(): List<SelectorOption> = toCompetitionSummaries()
