/*
 * Wraps a player as a composable lambda that draws a 40 dp PickPlayer image with horizontal
 * padding from the theme spacings.
 */
package app.ui.teamstats

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.content.model.CommonPlayer
import app.theme.MakerTheme
import rugby.player.image.PlayerImage
import ui.pickplayer.PickPlayer

class StatsTabItemContent(private val item:CommonPlayer): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val paddingModifier = Modifier.padding(horizontal = MakerTheme.LocalSpacings.current.size40)
        PickPlayer(
            modifier = paddingModifier,
            data = PlayerImage.PlayerUrlImage(item.imagePlayerSquad.ifEmpty { item.imagePlayer }),
            size = 40.dp
        )
    }
}
