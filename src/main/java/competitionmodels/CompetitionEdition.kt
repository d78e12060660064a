package competitionmodels

import app.navigation.ComparatorNavigation

/** The edition of a competition that a competition skeleton describes. */
data class CompetitionEdition(
    val competition: ComparatorNavigation,
    val id: String,
    val name: String
)
