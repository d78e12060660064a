package app.domain.grid

import app.content2.CustomCollectionCTA
import config.ConfigMode

/**
 * What a module lists, as the page preset sets it: the collections, category, tags and metadata
 * it filters by, how many items ([limit]), their order and source, and which filters the screen
 * offers. [hashKey] tells presets with the same id apart.
 */
data class FormPreset(
    val id: String,
    val hashKey: String,
    val collection: List<String>,
    val category: String?,
    val tagList: List<String>,
    val limit: Int,
    val team: String,
    val order: String?,
    val source: String,
    val latest: Boolean?,
    val customCollection: List<CustomCollectionCTA>,
    val path: String,
    val format: String,
    val mode: ConfigMode?,
    val competition: String?,
    val reload: Boolean?,
    val teamFilter: Boolean?,
    val positionFilter: Boolean?,
    val searcherFilter: Boolean?,
    val nationalityFilter: Boolean?,
    val rankings: List<String>?,
    val edition: String?,
    val round: String?,
    val group: String?,
    val eventTypes: List<String>?,
    val typology: String?,
    val teams: List<String>?,
    /** The season the module's data is for, when the preset names one. */
    val season: String? = null
) {
    /** The competition the stats and current-edition calls put in their competitions/{id} segment. */
    val seasonId: String? get() = competition

    /** The key a module's expanded state is kept under. */
    val key: String get() = hashKey

    /** Which filters a players list offers (position, team, nationality) and whether it has a name search. */
    val primaryFilterEnabled: Boolean? get() = positionFilter
    val secondaryFilterEnabled: Boolean? get() = teamFilter
    val tertiaryFilterEnabled: Boolean? get() = nationalityFilter
    val searchEnabled: Boolean? get() = searcherFilter

    /** Whether the list loads the options of its position, nationality and team (by competition) filters. */
    val extraOptionsEnabled: Boolean? get() = positionFilter
    val filtersRefreshEnabled: Boolean? get() = nationalityFilter
    val competitionOptionsEnabled: Boolean? get() = teamFilter
}
