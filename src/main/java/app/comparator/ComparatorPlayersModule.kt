package app.comparator

import androidx.compose.runtime.Composable
import app.content2.DataModule
import app.domain.grid.Module
import app.theme.AppColors
import app.ui.components.ComparatorPlayersDrawer

/**
 * The grid's player comparator teaser: the two players the module's data names, each tinted with
 * their team's colour; a tap anywhere calls [onClick]. A module without data draws nothing.
 */
@Composable
fun ComparatorPlayersModule(module: Module, onClick: () -> Unit) {
    val data = module.moduleData as? DataModule ?: return
    val fallback = AppColors.nextEvents.accent
    ComparatorPlayersDrawer(
        homeColor = data.team.comparatorColor(fallback),
        awayColor = data.team2.comparatorColor(fallback),
        homeShield = data.player?.teamImage.orEmpty(),
        awayShield = data.player2?.teamImage.orEmpty(),
        homePlayerName = data.player?.name.orEmpty(),
        awayPlayerName = data.player2?.name.orEmpty(),
        homePosition = data.player?.position.orEmpty(),
        awayPosition = data.player2?.position.orEmpty(),
        homeImagePlayer = data.player?.let { it.imagePlayerSquad.ifEmpty { it.imagePlayer } }.orEmpty(),
        awayImagePlayer = data.player2?.let { it.imagePlayerSquad.ifEmpty { it.imagePlayer } }.orEmpty(),
        onClick = onClick
    )
}
