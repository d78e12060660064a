package app.competitions.model

import app.navigation.ComparatorNavigation

/** The competitions the content server lists (the comparator picks one of them), in its order. */
data class PeltaRelData(
    val source: String,
    val navigations: List<ComparatorNavigation>
)
