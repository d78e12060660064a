/*
 * Picks a header layout from the module's configured layout variant and draws the team header only
 * when a team is present.
 */
package teamheader

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.common.model.TeamCommon
import app.domain.grid.Module

@Composable
fun RugbyTeamDetailHeaderScreen(
    module: Module,
    team: TeamCommon?,
    onToggle: ((Boolean) -> Unit)? = null,
    openLink: (String) -> Unit
)
{
    // With no remember keys, the variant is computed once and later changes to the module config
    // are ignored while this stays in composition.
    val headerVariant = remember {
        val layoutVariant: String? = module.moduleConfig.layoutVariant
        mutableStateOf(
            if (layoutVariant != null) {
                // An unknown key matches no entry and falls back to VARIANT_A, the same as a null
                // key.
                HeaderVariant.entries.firstOrNull { variant -> variant.key == layoutVariant }
                    ?: HeaderVariant.VARIANT_A
            } else {
                HeaderVariant.VARIANT_A
            }
        )
    }

    // A null team draws nothing, and onToggle is passed on as onScrolledPastHeader.
    if (team != null) {
        RugbyTeamDetailHeaderDrawer(team, headerVariant.value, onScrolledPastHeader = onToggle, openLink = openLink)
    }
}
