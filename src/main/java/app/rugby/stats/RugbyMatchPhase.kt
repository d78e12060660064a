package app.rugby.stats

import com.weldaria.maker.common.R

/** The phases of a rugby match, each with its own tabs: the key a screen switches on and its title. */
enum class RugbyMatchPhase : RugbyTabsState {
    PREVIEW {
        override fun tabs() = listOf(
            "preview" to R.string.preview_title,
            "stats" to R.string.stats,
            "headToHead" to R.string.rugby_head_to_head,
            "lineups" to R.string.rugby_lineups
        )
    },
    LIVE {
        override fun tabs() = listOf(
            "summary" to R.string.rugby_summary,
            "comments" to R.string.rugby_comments,
            "stats" to R.string.stats,
            "headToHead" to R.string.rugby_head_to_head,
            "lineups" to R.string.rugby_lineups
        )
    },
    POST {
        override fun tabs() = listOf(
            "summary" to R.string.rugby_summary,
            "comments" to R.string.rugby_comments,
            "stats" to R.string.stats,
            "headToHead" to R.string.rugby_head_to_head,
            "lineups" to R.string.rugby_lineups
        )
    }
}
