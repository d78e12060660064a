package rugby.teamdetail

import com.weldaria.maker.common.R

/** The team detail tabs: each tab's key and the string resource of its title, in display order. */
enum class StatsTab(val items: List<Pair<String, Int>>) {
    TABS(
        listOf(
            "squad" to R.string.rugby_squad,
            "stats" to R.string.stats,
            "fixturesresult" to R.string.rugby_fixtures_results,
            "overview" to R.string.rugby_overview
        )
    )
}
