/*
 * Maps a match comment's type string to a drawable resource id for its icon, and tells the caller
 * through the tintIcon callback whether that icon should be tinted. Most types resolve through
 * IconResourceUtils with the current AppTheme icon variant, so the returned id depends on theme
 * state at call time. Card, substitution and retirement types use fixed drawables from the common
 * R class instead.
 */
package app.domain.match

import androidx.compose.runtime.Composable
import app.content.IconResourceUtils
import app.theme.AppTheme
import com.weldaria.maker.common.R

@Composable
fun getIconResByType(
    type: String, tintIcon: (Boolean) -> Unit
): Int {
    // Branches are tested top to bottom and the first match wins, so if two CommentType entries
    // shared a type string, the earlier branch would decide the icon. tintIcon is invoked at most
    // once per call, and always before the id is returned.
    return when {
        // Nineteen types share the tinted whistle icon, so adding a type to this list changes only
        // which icon it gets.
        type == CommentType.END_SECOND_EXTENSION_STOP.type ||
                type == CommentType.CONTENTIOUS_REFEREE_DECISIONS.type ||
                type == CommentType.PENALTY_WON.type ||
                type == CommentType.END_PENALTY_SHOOTOUT.type ||
                type == CommentType.END_FIRST_HALF.type ||
                type == CommentType.POSTPONED.type ||
                type == CommentType.FREE_KICK_WON.type ||
                type == CommentType.PENALTY_MISS.type ||
                type == CommentType.VAR_CANCELLED_GOAL.type ||
                type == CommentType.FREE_KICK_LOST.type ||
                type == CommentType.END_FIRST_EXTENSION_STOP.type ||
                type == CommentType.END_PRE_MATCH.type ||
                type == CommentType.END_SECOND_HALF_STOP.type ||
                type == CommentType.END_MATCH.type ||
                type == CommentType.END_SECOND_HALF.type ||
                type == CommentType.PENALTY_LOST.type ||
                type == CommentType.DELETED_AFTER_REVIEW.type ||
                type == CommentType.END_FIRST_HALF_STOP.type ||
                type == CommentType.START.type -> {
            tintIcon(true)
            IconResourceUtils.getIconResourceId("whistle", AppTheme.objectStyle.iconVariant)
        }

        // Extra-time icons leave the tint untouched
        type == CommentType.END_EXTRA_FIRST_HALF.type ||
                type == CommentType.END_EXTRA_SECOND_HALF.type ||
                type == CommentType.EXTRAFIRSTHALF.type ||
                type == CommentType.EXTRASECONDHALF.type -> {
            // The timer icon still follows the theme's icon variant, like the tinted branches.
            IconResourceUtils.getIconResourceId("timer", AppTheme.objectStyle.iconVariant)
        }

        type == CommentType.OFFSIDE.type -> {
            tintIcon(true)
            IconResourceUtils.getIconResourceId("offside", AppTheme.objectStyle.iconVariant)
        }

        type == CommentType.POST.type || type == CommentType.MISS.type -> {
            tintIcon(true)
            IconResourceUtils.getIconResourceId("missed_comment", AppTheme.objectStyle.iconVariant)
        }

        type == CommentType.CORNER.type -> {
            tintIcon(true)
            IconResourceUtils.getIconResourceId("corner", AppTheme.objectStyle.iconVariant)
        }

        type == CommentType.LINEUP.type -> {
            tintIcon(true)
            IconResourceUtils.getIconResourceId("lineups", AppTheme.objectStyle.iconVariant)
        }

        // Goals take their base name from AppTheme.themeMode instead of a fixed string, so the
        // goal icon can differ between theme modes while still using the current icon variant.
        type == CommentType.GOL.type || type == CommentType.PENALTY_GOAL.type -> {
            tintIcon(true)
            IconResourceUtils.getIconResourceId(
                IconResourceUtils.themeIconBaseName(AppTheme.themeMode),
                AppTheme.objectStyle.iconVariant
            )
        }

        type == CommentType.ATTEMPT_SAVED.type || type == CommentType.PENALTY_SAVED.type || type == CommentType.ATTEMPT_BLOCKED.type -> {
            tintIcon(true)
            IconResourceUtils.getIconResourceId("saved_comment", AppTheme.objectStyle.iconVariant)
        }

        // Fixed drawables report tintIcon(false), so the caller is told not to tint them, and they
        // ignore the theme's icon variant.
        type == CommentType.YELLOW_CARD.type -> {
            tintIcon(false)
            R.drawable.yellow_card
        }

        type == CommentType.SUBSTITUTION.type -> {
            tintIcon(false)
            R.drawable.substitution
        }

        type == CommentType.PLAYER_RETIRED.type -> {
            tintIcon(false)
            R.drawable.player_retired
        }

        type == CommentType.RED_CARD.type -> {
            tintIcon(false)
            R.drawable.red_card
        }

        type == CommentType.SECOND_YELLOW_CARD.type -> {
            tintIcon(false)
            R.drawable.double_card
        }

        // Produces the same id and tint as the GOL branch above, so changing one without the other
        // makes own goals look different from goals.
        type == CommentType.OWN_GOAL.type -> {
            tintIcon(true)
            IconResourceUtils.getIconResourceId(
                IconResourceUtils.themeIconBaseName(AppTheme.themeMode),
                AppTheme.objectStyle.iconVariant
            )
        }

        else -> {
            // Fallback for any unrecognised string. For example, type "xyz" gives tintIcon(false)
            // and R.drawable.empty, so unknown types fall through without error.
            tintIcon(false)
            R.drawable.empty
        }
    }
}
