/*
 * Turns one lineup player into display data by finding that player's stats and deriving card and
 * substitution icons, counts, a rating and a colour. Because selectedPlayer is shared Compose
 * state, changing it changes the colour and selection flag that later toUiModel calls return.
 */
package football.ui.lineups

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import com.weldaria.maker.common.R
import app.content.getStatValue
import kotlin.math.round
import app.lineup.LineupPlayer
import app.domain.player.PlayerInfo
import app.domain.tabs.StatsItemMatch
import app.domain.tabs.StatsMatch
import app.teamstats.PlayerStatsLineup

class PlayerStatsViewModel : ViewModel() {

    val selectedPlayer = mutableStateOf<PlayerInfo?>(null)

    companion object {
        // True when any home or away player has an indexOptaScore stat; null stats gives false.
        fun hasOptaScore(stats: StatsMatch?): Boolean =
            stats?.let { (it.awayTeam + it.homeTeam).any { p -> getStatValue(p.stats, "indexOptaScore") != null } } == true

    }

    fun toUiModel(element: LineupPlayer, playerList: List<StatsItemMatch>?): PlayerStatsLineup {
        val info = element.info
        val targetName = info.shortName.ifEmpty { info.name }
        // Matches by short name, or by full name when the short name is empty; with no list or no
        // match, every field is null and isSelected is false.
        val stats = playerList?.find { it.player.name == targetName }?.stats ?: return PlayerStatsLineup(null, null, null, null, null, null, null, false)

        // Checked in order, so a red card wins over a second yellow, which wins over a yellow.
        val statusIcon = when {
            getStatValue(stats, "redCard")?.let{it > 0f} == true   -> R.drawable.red_card_bg_black
            getStatValue(stats,"secondYellow")?.let{it > 0f} == true  -> R.drawable.doublecard_bg_black
            getStatValue(stats,"yellowCard")?.let{it > 0f} == true  -> R.drawable.yellow_card_bg_black
            else -> null
        }

        val subIn = getStatValue(stats, "totalSubOn") ?: 0f
        val subOut = getStatValue(stats, "totalSubOff") ?: 0f
        // On and off together is checked first, so it takes the combined icon.
        val subIcon = when {
            subOut > 0f && subIn > 0f -> R.drawable.substitution_bg_black
            subOut > 0f -> R.drawable.player_retired_bg_black
            subIn > 0f -> R.drawable.player_in_bg_dark
            else -> null
        }

        val assists = getStatValue(stats, "goalAssist") ?: 0f
        val goalNumber = getStatValue(stats, "goals") ?: 0f
        val ownGoals = getStatValue(stats, "ownGoals") ?: 0f

        val score = getStatValue(stats,"indexOptaScore") ?: 0f

        val isSelected = selectedPlayer.value?.name == targetName

        // Selection overrides the rating colours; a missing score counts as 0 and gets the last
        // colour.
        val clampedScore = when {
            isSelected -> Color(0xFF15157C)
            score < 70 && score > 0 -> Color(0xFF947200)
            score >= 70 -> Color(0xFF066351)
            else -> Color(0xFFD9DFE3)
        }

        // Score rounded to a whole number and shown on a scale of 10
        val optaBubbleScore = round(score.div(10).times(10)) / 10f

        // For example, a score of 73.4 gives round(73.4) / 10 = 7.3; toInt drops any fraction from
        // the counts.
        return PlayerStatsLineup(
            statusIcon, subIcon, assists.toInt(), goalNumber.toInt(), ownGoals.toInt(), optaBubbleScore, clampedScore, isSelected
        )
    }
}
