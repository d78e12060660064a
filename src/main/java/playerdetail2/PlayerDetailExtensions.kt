package playerdetail2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import app.theme.textColor
import fixtures.MatchweekFixture
import peltarel.PeltaRelContent
import playerdetail.DetailPlayer

// The names the player detail files read on the shared models.

/** The team of the player's first squad: its name, and the url of its shield. */
internal val DetailPlayer.teamName: String? get() = squads.firstOrNull()?.team?.displayName
internal val DetailPlayer.teamShieldUrl: String? get() = squads.firstOrNull()?.teamShieldUrl

/** The editions of a competition, newest first. */
internal val PeltaRelContent.fixtures: List<MatchweekFixture> get() = editions

/** Whether the edition is the competition's current one. */
internal val MatchweekFixture.isCurrent: Boolean get() = selected

/** The colour of the entries of the player's track menu: the theme's primary text. */
@Composable
@ReadOnlyComposable
internal fun menuItemColor(): Color = textColor()
