/*
 * Models the entries of a rugby match commentary as a closed set: a scoring comment with the
 * player, time, score type and both teams' scores, or a period marker that holds only its period
 * type. Each nested enum pairs a string resource for its label with a plain string icon key, which
 * getIcon returns.
 */
package app.rugby.events

import androidx.annotation.StringRes
import app.teamscore.TeamScoreData
import com.weldaria.maker.common.R
import rugby.player.image.PlayerImage

/**
 * Because the class is sealed, an exhaustive when over RugbyComment has only ScoreComment and
 * PeriodDefaultComment to cover, so adding a subclass here makes every such when need a new
 * branch.
 */
sealed class RugbyComment {
    /**
     * As a data class, two score comments are equal only when all seven fields match, including
     * both team scores.
     */
    data class ScoreComment(
        val playerName: String,
        val image: PlayerImage.PlayerUrlImage,
        val description: String,
        val scoreTime: String,
        val type: ScoreType,
        val homeTeamScore: TeamScoreData,
        val awayTeamScore: TeamScoreData
    ) : RugbyComment() {
        /**
         * Only MAIN_TRY carries the MAIN prefix and the other four are SECONDARY; icon values are
         * snake_case strings rather than Int resource ids.
         */
        enum class ScoreType(
            @StringRes private val titleResId: Int,
            private val iconResId: String
        ) {
            MAIN_TRY(
                titleResId = R.string.rugby_try_title,
                iconResId = "try"
            ),
            SECONDARY_CONVERSION(
                titleResId = R.string.rugby_conversion_title,
                iconResId = "conversion"
            ),
            SECONDARY_PENALTY(
                titleResId = R.string.rugby_penalty_title,
                iconResId = "penalty"
            ),
            SECONDARY_DROP_GOAL(
                titleResId = R.string.rugby_drop_goal_title,
                iconResId = "drop_goal"
            ),
            SECONDARY_PENALTY_TRY(
                titleResId = R.string.rugby_penalty_try_title,
                iconResId = "penalty_try"
            );

            fun getIcon(): String {
                return iconResId
            }

            fun getTitleResId(): Int {
                return titleResId
            }
        }
    }

    data class PeriodDefaultComment(
        val type: PeriodType
    ) : RugbyComment() {
        /**
         * Several periods share an icon key, so the icon alone cannot tell apart, for example,
         * FIRST_HALF_BEGINS and MATCH_ENDS, which both use "whistle".
         */
        enum class PeriodType(
            @StringRes private val stringResId: Int,
            private val iconResId: String
        ) {
            LINEUPS_ANNOUNCED(
                stringResId = R.string.rugby_lineups_announced,
                iconResId = "rugby_lineups"
            ),
            FIRST_HALF_BEGINS(
                stringResId = R.string.rugby_first_half_begins,
                iconResId = "whistle"
            ),
            SECOND_HALF_BEGINS(
                stringResId = R.string.rugby_second_half_ends,
                iconResId = "whistle"
            ),
            FIRST_EXTRA_TIME_BEGINS(
                stringResId = R.string.rugby_first_extra_time_begins,
                iconResId = "whistle"
            ),
            SECOND_EXTRA_TIME_BEGINS(
                stringResId = R.string.rugby_second_extra_time_begins,
                iconResId = "timer"
            ),
            PENALTY_SHOOTOUT(
                stringResId = R.string.rugby_penalty_shootout,
                iconResId = "timer"
            ),
            MATCH_ENDS(
                stringResId = R.string.rugby_match_ends,
                iconResId = "whistle"
            );

            fun getIcon(): String {
                return iconResId
            }
        }
    }
}
