package app.comparator.ui

import app.football.squad.Player
import app.football.squad.Team
import data.format.alternateName as teamAlternateName
import kotlinx.coroutines.launch

/** The team a squad entry of a player belongs to, as the comparison header names it. */
internal val Player.organization: Team? get() = team

/** A theme colour, as the comparator screens read it off a colour group. */
internal val androidx.compose.ui.graphics.Color.color: androidx.compose.ui.graphics.Color get() = this

/** The theme's colours, as the comparator screens reach them through the brand style. */
@androidx.compose.runtime.Composable
internal fun brand.ObjectStyle.palette(): designsystem.DesignSystem = app.theme.LocalDesignSystem.current

/** The theme's surface colours, as the comparator screens reach them through the brand style. */
@androidx.compose.runtime.Composable
internal fun brand.ObjectStyle.surface(): designsystem.ColorSet = app.theme.LocalDesignSystem.current.surface()

/** The theme's content colours, as the comparator screens reach them through the brand style. */
@androidx.compose.runtime.Composable
internal fun brand.ObjectStyle.content(): designsystem.ColorSet = app.theme.LocalDesignSystem.current.content()

/** A theme colour, as the teams' comparator reads it off a colour group. */
internal val androidx.compose.ui.graphics.Color.hex: androidx.compose.ui.graphics.Color get() = this

/** A theme colour, as the comparator's cards read it off a colour group. */
internal val androidx.compose.ui.graphics.Color.background: androidx.compose.ui.graphics.Color get() = this

/** A team's own colour, as the teams' comparator reads it: its accent colour (hex). */
internal val Team.primaryColor: String get() = colorAccent

/** A theme colour, as the comparator's stats read it off a colour group. */
internal val androidx.compose.ui.graphics.Color.base: androidx.compose.ui.graphics.Color get() = this

/** Chooses the item [id] (a player's or team's id) in [scope], as the comparator's lists do on a click. */
internal fun androidx.compose.runtime.MutableState<String>.setSelection(
    id: String,
    scope: kotlinx.coroutines.CoroutineScope,
) {
    scope.launch { value = id }
}

/** A team's own colour (hex), as the players' sticky header reads it: its accent colour. */
internal val Team.color: String get() = colorAccent

/** The theme's colour on surfaces, as the comparator's header reaches it through the brand style. */
@androidx.compose.runtime.Composable
internal fun brand.ObjectStyle.onSurface(): androidx.compose.ui.graphics.Color =
    app.theme.LocalDesignSystem.current.surface().content

/** The theme's text colours, as the comparator's header reads them. */
internal val app.theme.AppTheme.text: designsystem.ColorSet
    @androidx.compose.runtime.Composable get() = app.theme.LocalDesignSystem.current.text

/** The team of a team's edition entry, as the teams' dropdown names it. */
internal val app.football.squad.TeamEdition.name: Team get() = team

/** The name a team's dropdown entry shows ([data.format.alternateName]: nickname, short name, then name). */
internal val Team.alternateName: String get() = teamAlternateName()
