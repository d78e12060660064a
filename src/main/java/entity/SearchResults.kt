package entity

import matchsummary.PlayerSearchItem
import search.SearchElement
import search.tabs.SearchGroup

/** The "all" tab's search results: the first results of each type with their totals. */
data class SearchResults(
    val news: SearchGroup<SearchElement>,
    val galleries: SearchGroup<SearchElement>,
    val videos: SearchGroup<SearchElement>,
    val players: SearchGroup<PlayerSearchItem>,
)
