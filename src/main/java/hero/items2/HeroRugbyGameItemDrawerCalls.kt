/*
 * Gives the hero list a draw entry point. It forwards every argument, in the same order, to the
 * HeroRugbyGameItemDrawer composable and returns that composable's result.
 */
package hero.items2

import androidx.compose.runtime.Composable
import app.config.Config as AppConfig
import app.content.model.HeroVariant
import rugby.RugbyMatch

/** [HeroRugbyGameItemDrawer] under the parameter names the hero list calls it with. */
object HeroRugbyGameItemDrawer {
    @Composable
    fun draw(
        rugbyMatch: RugbyMatch,
        heroVariant: HeroVariant,
        config: AppConfig,
        onStadiumClick: (stadiumId: String) -> Unit,
        visibilityUpdater: (Boolean) -> Unit,
        onMatchClick: (RugbyMatch) -> Unit,
        accessibilityConfig: String,
    ) = HeroRugbyGameItemDrawer(rugbyMatch, heroVariant, config, onStadiumClick, visibilityUpdater, onMatchClick, accessibilityConfig)
}
