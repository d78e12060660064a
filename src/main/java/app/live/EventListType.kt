package app.live

import app.content.model.CategoryModel

/**
 * The phases of a match detail, each with its default tabs (ids the pager pages are keyed by):
 * before the match the preview, line-ups and stats; while it is played and after it the summary,
 * the live feed, line-ups and stats.
 */
enum class EventListType(private val tabIds: List<String>) {
    PREVIEW(listOf("preview", "lineups", "stats")),
    LIVE(listOf("summary", "feed", "lineups", "stats")),
    POST(listOf("summary", "feed", "lineups", "stats"));

    fun items(): List<CategoryModel> = tabIds.map { CategoryModel(it, it, "") }
}
