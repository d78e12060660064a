package matchstats

import androidx.annotation.StringRes
import com.weldaria.maker.common.R

/**
 * The player statistics a match preview compares head to head: [key] is the stat's name in the
 * player stats (the keys of the comparison map), [labelRes] the title shown above its row.
 */
enum class StatType(val key: String, @StringRes val labelRes: Int) {
    GOALS("goals", R.string.ch_stats_goals),
    ASSISTS("assists", R.string.ch_stats_assists),
    CLEANSHEETS("cleanSheets", R.string.ch_stats_cleansheets),
    PASSES("passes", R.string.ch_stats_passes),
    TIME_PLAYED("timePlayed", R.string.ch_stats_minutes_played),
    SHOTS("shots", R.string.ch_stats_shots),
    WINS("wins", R.string.ch_stats_wins),
    LOSSES("losses", R.string.losses),
    BALL_POSSESSION("ballPossession", R.string.ch_stats_ball_possession),
    TOP_SPEED("topSpeed", R.string.maximum_speed),
}
