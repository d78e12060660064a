/*
 * Draws the header of a rugby player detail screen, picking one of two drawer layouts from
 * headerType. Type A finds the player's stats entry for the given competition, reads points,
 * appearances and tries from its "scoring" group, and passes each through g_2.c before handing
 * them to PlayerDetailHeaderDrawerA. Type B shows the name, subtitle and team caption with a
 * rounded image. Both layouts share the image URL, tint and visibility callback.
 */
package rugby.playerdetail.ui

import androidx.compose.animation.g_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.content.getPlaceholderPlayerByTheme
import app.content.getPlaceholderRugbyPlayerByTheme
import app.content.toNestedFloatMap
import player.model.Player2
import header.HeaderType
import player.detail.PlayerDetailHeaderDrawerB
import player.detail.PlayerDetailHeaderDrawerA
import androidx.compose.foundation.shape.RoundedCornerShape

/**
 * Componente Player Detail Header Drawer
 */
@Composable
fun RugbyPlayerDetailHeaderDrawer(
    rugbyPlayer: Player2,
    competitionId: String,
    teamName: String?,
    subtitle: String?,
    onClick: ((Boolean) -> Unit)? = null,
    color: Color?,
    accentColor: Color?,
    headerType: HeaderType?
) {
    val r = rugbyPlayer.image
    // Only the type B header uses this, as the corner radius of its image.
    val vMargin = 8.dp

    // Each branch wraps its drawer in a Column aligned to the top start, with no extra modifier.
    when (headerType) {
        HeaderType.A -> {
            androidx.compose.foundation.layout.Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Only the first stats entry whose competition id equals competitionId is used;
                // with no stats list or no matching entry, curAg is null and all three figures
                // below stay null.
                val curAg = rugbyPlayer.stats?.firstOrNull() {
                    it.competition.id == competitionId
                }

                val stats = curAg?.stats
                // A missing "scoring" group, a missing key, or a value that is not a Number gives
                // null rather than an error; for example, if scoring holds points but no
                // tryScored, only tries is passed as null.
                val points = (
                        toNestedFloatMap(stats)?.get("scoring")
                            ?.get("points") as? Number
                        )
                val appearances = (
                        toNestedFloatMap(stats)?.get("scoring")
                            ?.get("appearances") as? Number
                        )
                val tryScored = (
                        toNestedFloatMap(stats)?.get("scoring")
                            ?.get("tryScored") as? Number
                        )

                // Null figures are passed on as null, and a null subtitle becomes an empty
                // position string.
                PlayerDetailHeaderDrawerA(
                    name = rugbyPlayer.firstName,
                    surname = rugbyPlayer.lastName,
                    position = subtitle ?: "",
                    photoUrl = r.url,
                    teamLogoUrl = teamName,
                    points = points?.let { g_2.c(it) },
                    matches = appearances?.let { g_2.c(it) },
                    tries = tryScored?.let { g_2.c(it) },
                    tint = color,
                    onVisibilityChanged = onClick,
                    statColor = accentColor,
                    placeholder = getPlaceholderRugbyPlayerByTheme(),
                )
            }

        }

        HeaderType.B -> {
            androidx.compose.foundation.layout.Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // No stats are read for this layout, and flagUrl is always null.
                PlayerDetailHeaderDrawerB(
                    name = rugbyPlayer.firstName,
                    surname = rugbyPlayer.lastName,
                    subtitle = subtitle ?: "",
                    imageUrl = r.url,
                    flagUrl = null,
                    caption = teamName,
                    tint = color,
                    imageShape = RoundedCornerShape(vMargin),
                    placeholderRes = getPlaceholderPlayerByTheme(),
                    onVisibilityChanged = onClick,
                )
            }
        }

        // No header type: not supported
        null -> {
            TODO()
        }
    }
}
