package app.comparator

import androidx.compose.runtime.Composable
import app.content2.DataModule
import app.domain.grid.Module
import app.theme.AppColors
import app.ui.components.ComparatorTeamsDrawer

/**
 * The grid's team comparator teaser: the two teams the module's data names, with their shields and
 * colours; a tap anywhere calls [onClick]. A module without data draws nothing.
 */
@Composable
fun ComparatorTeamsModule(module: Module, onClick: () -> Unit) {
    val data = module.moduleData as? DataModule ?: return
    val fallback = AppColors.nextEvents.accent
    ComparatorTeamsDrawer(
        homeColor = data.team.comparatorColor(fallback),
        awayColor = data.team2.comparatorColor(fallback),
        homeShield = data.team?.let { it.shieldUrl ?: it.shield }.orEmpty(),
        awayShield = data.team2?.let { it.shieldUrl ?: it.shield }.orEmpty(),
        homeTeamName = data.team?.displayName.orEmpty(),
        awayTeamName = data.team2?.displayName.orEmpty(),
        onClick = onClick
    )
}
